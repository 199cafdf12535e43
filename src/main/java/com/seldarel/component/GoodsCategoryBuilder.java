package com.seldarel.component;

import com.seldarel.di.factory.GoodsModule;

public final class GoodsCategoryBuilder {
  GoodsModule categoryModule;

  GoodsCategoryBuilder() {}

  /**
   * When no module was set, a default GoodsModule is created, so the component never gets
   * a null module.
   */
  public GoodsCategoryComponent build() {
    if (categoryModule == null) {
      this.categoryModule = new GoodsModule();
    }
    return new GoodsCategoryComponentImpl(this);
  }

  /**
   * Null is rejected here instead of being treated as unset and replaced by the default in
   * build().
   */
  public GoodsCategoryBuilder setCategoryModule(GoodsModule categoryModule) {
    if (categoryModule == null) {
      throw new NullPointerException("categoryModule");
    }
    this.categoryModule = categoryModule;
    return this;
  }
}

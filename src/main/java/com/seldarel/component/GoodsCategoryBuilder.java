package com.seldarel.component;

import com.seldarel.di.factory.GoodsCategoryModule;

public final class GoodsCategoryBuilder {
  GoodsCategoryModule categoryModule;

  GoodsCategoryBuilder() {}

  /**
   * When no module was set, a default GoodsCategoryModule is created, so the component never gets
   * a null module.
   */
  public GoodsCategoryComponent build() {
    if (categoryModule == null) {
      this.categoryModule = new GoodsCategoryModule();
    }
    return new GoodsCategoryComponentImpl(this);
  }

  /**
   * Null is rejected here instead of being treated as unset and replaced by the default in
   * build().
   */
  public GoodsCategoryBuilder setCategoryModule(GoodsCategoryModule categoryModule) {
    if (categoryModule == null) {
      throw new NullPointerException("categoryModule");
    }
    this.categoryModule = categoryModule;
    return this;
  }
}

/*
 * Builds a GoodsListSpecialComponentImpl, returned as a GoodsListHComponent, from a GoodsModule.
 * build() creates a new module when none was set, and the chained setter throws
 * NullPointerException on null.
 */
package com.seldarel.component;

import com.seldarel.di.factory.GoodsModule;

public final class GoodsListSpecialBuilder {
  GoodsModule goodsListSpecialModule;

  GoodsListSpecialBuilder() {}

  public GoodsListHComponent build() {
    if (goodsListSpecialModule == null) {
      this.goodsListSpecialModule = new GoodsModule();
    }
    return new GoodsListSpecialComponentImpl(this);
  }

  public GoodsListSpecialBuilder setGoodsListSpecialModule(GoodsModule goodsListSpecialModule) {
    if (goodsListSpecialModule == null) {
      throw new NullPointerException("goodsListSpecialModule");
    }
    this.goodsListSpecialModule = goodsListSpecialModule;
    return this;
  }
}

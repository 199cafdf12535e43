/*
 * Builds a GoodsListComponentImpl, returned as a SearchComponent, with the GoodsListModule that
 * was set or with a new one when none was set. The chained setter rejects null.
 */
package com.seldarel.component;

import com.seldarel.di.factory.GoodsListModule;

public final class GoodsListBuilder {
  GoodsListModule goodsListModule;

  GoodsListBuilder() {}

  public SearchComponent build() {
    if (goodsListModule == null) {
      this.goodsListModule = new GoodsListModule();
    }
    return new GoodsListComponentImpl(this);
  }

  public GoodsListBuilder setGoodsListModule(GoodsListModule goodsListModule) {
    if (goodsListModule == null) {
      throw new NullPointerException("goodsListModule");
    }
    this.goodsListModule = goodsListModule;
    return this;
  }
}

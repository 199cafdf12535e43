package com.seldarel.component;

import com.seldarel.di.factory.AdvertListModule;

public final class GoodsActivityBuilder {
  AdvertListModule advertListModule;

  GoodsActivityBuilder() {}

  /**
   * A new AdvertListModule is used when none was set; a second build() reuses that same module.
   */
  public GoodsActivityComponent build() {
    if (advertListModule == null) {
      this.advertListModule = new AdvertListModule();
    }
    return new GoodsActivityComponentImpl(this);
  }

  /**
   * Null throws here instead of falling back to the default module.
   */
  public GoodsActivityBuilder setAdvertListModule(AdvertListModule advertListModule) {
    if (advertListModule == null) {
      throw new NullPointerException("advertListModule");
    }
    this.advertListModule = advertListModule;
    return this;
  }
}

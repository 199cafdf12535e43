package com.seldarel.component;

import com.seldarel.di.factory.AdvertModule;

public final class GoodsActivityBuilder {
  AdvertModule advertListModule;

  GoodsActivityBuilder() {}

  /**
   * A new AdvertModule is used when none was set; a second build() reuses that same module.
   */
  public GoodsActivityComponent build() {
    if (advertListModule == null) {
      this.advertListModule = new AdvertModule();
    }
    return new GoodsActivityComponentImpl(this);
  }

  /**
   * Null throws here instead of falling back to the default module.
   */
  public GoodsActivityBuilder setAdvertListModule(AdvertModule advertListModule) {
    if (advertListModule == null) {
      throw new NullPointerException("advertListModule");
    }
    this.advertListModule = advertListModule;
    return this;
  }
}

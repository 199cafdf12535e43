/*
 * Adapts GoodsListModule's second presenter method to Dagger's Factory interface, so a component
 * can ask for GoodsListPresenter2 on demand. Each get() resolves the service, calls the module and
 * refuses a null.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.GoodsListService;
import com.seldarel.presenter.GoodsListPresenter2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GoodsListPresenter2 of GoodsListModule around the GoodsListService the provider returns.
 */
public final class GoodsListModule_ShopProvideGoodsListPresenter2Factory implements Factory<GoodsListPresenter2> {
  private final GoodsListModule module;

  private final Provider<GoodsListService> provider;

  public GoodsListModule_ShopProvideGoodsListPresenter2Factory(GoodsListModule module,
      Provider<GoodsListService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GoodsListPresenter2 get() {
    // Each call reaches the module, which constructs a new GoodsListPresenter2, so any
    // single-instance rule must come from whatever holds this factory.
    GoodsListPresenter2 result = module.provideShopGoodsListPresenter2(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GoodsListPresenter2> create(GoodsListModule module,
      Provider<GoodsListService> provider) {
    return new GoodsListModule_ShopProvideGoodsListPresenter2Factory(module, provider);
  }
}

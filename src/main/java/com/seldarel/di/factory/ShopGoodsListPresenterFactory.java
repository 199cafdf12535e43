/*
 * Supplies GoodsListPresenter objects from GoodsListModule: createInstance() takes a
 * GoodsListService from the provider and passes it to provideShopGoodsListPresenter, and get()
 * forwards there.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.GoodsListService;
import com.seldarel.presenter.GoodsListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopGoodsListPresenterFactory implements Factory<GoodsListPresenter> {
  private final GoodsListModule module;

  private final Provider<GoodsListService> provider;

  @Override
  public GoodsListPresenter get() {
    return createInstance();
  }

  public ShopGoodsListPresenterFactory(GoodsListModule module,
                                       Provider<GoodsListService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public GoodsListPresenter createInstance() {
    // The provider runs first; the module method's result is returned as is unless it is null,
    // which becomes a NullPointerException.
    GoodsListPresenter result = module.provideShopGoodsListPresenter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static shortcut that only wraps the two arguments in a new factory.
   */
  public static Factory<GoodsListPresenter> create(GoodsListModule module,
                                                   Provider<GoodsListService> provider) {
    return new ShopGoodsListPresenterFactory(module, provider);
  }
}

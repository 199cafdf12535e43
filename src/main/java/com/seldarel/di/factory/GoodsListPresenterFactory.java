/*
 * Supplies GoodsListPresenter2 instances: get() calls createInstance(), which obtains a
 * GoodsListService from the provider and passes it to GoodsModule.provideGoodsListPresenter.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.GoodsListService;
import com.seldarel.presenter.GoodsListPresenter2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsListPresenterFactory implements Factory<GoodsListPresenter2> {
  private final GoodsModule module;

  /**
   * Source of the GoodsListService argument; it is read on each createInstance() call rather than
   * once at construction.
   */
  private final Provider<GoodsListService> provider;

  @Override
  public GoodsListPresenter2 get() {
    return createInstance();
  }

  public GoodsListPresenterFactory(GoodsModule module,
                                   Provider<GoodsListService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public GoodsListPresenter2 createInstance() {
    GoodsListPresenter2 result = module.provideGoodsListPresenter(provider.get());
    // Rejects a null result with the message Dagger uses for non-@Nullable @Provides methods, so a
    // null never reaches the injection site.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GoodsListPresenter2> create(GoodsModule module,
                                                    Provider<GoodsListService> provider) {
    return new GoodsListPresenterFactory(module, provider);
  }
}

/*
 * Creates a GoodsCategoryPresenter on demand. createInstance() takes a GoodsCategoryService from
 * its provider and passes it to GoodsModule.provideGoodsCategoryPresenter, and get() is a direct
 * alias so Dagger can use the class as a Provider.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.GoodsCategoryService;
import com.seldarel.presenter.GoodsCategoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsCategoryPresenterFactory implements Factory<GoodsCategoryPresenter> {
  private final GoodsModule module;

  private final Provider<GoodsCategoryService> provider;

  @Override
  public GoodsCategoryPresenter get() {
    return createInstance();
  }

  public GoodsCategoryPresenterFactory(GoodsModule module,
                                       Provider<GoodsCategoryService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public GoodsCategoryPresenter createInstance() {
    // Each call queries the provider again and builds a fresh presenter, so two get() calls on
    // this factory yield two distinct GoodsCategoryPresenter objects.
    GoodsCategoryPresenter result = module.provideGoodsCategoryPresenter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GoodsCategoryPresenter> create(GoodsModule module,
                                                       Provider<GoodsCategoryService> provider) {
    return new GoodsCategoryPresenterFactory(module, provider);
  }
}

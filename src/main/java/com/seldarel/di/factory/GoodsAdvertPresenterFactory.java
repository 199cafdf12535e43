/*
 * Supplies an AdvertListPresenter from GoodsModule instead of AdvertModule. get() delegates to
 * createInstance(), which asks the AdvertListService provider for a service and hands it to
 * GoodsModule.provideAdvertPresenter.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.AdvertListService;
import com.seldarel.presenter.AdvertListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsAdvertPresenterFactory implements Factory<AdvertListPresenter> {
  private final GoodsModule module;

  private final Provider<AdvertListService> provider;

  @Override
  public AdvertListPresenter get() {
    return createInstance();
  }

  public GoodsAdvertPresenterFactory(GoodsModule module,
                                     Provider<AdvertListService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public AdvertListPresenter createInstance() {
    // provider.get() runs before the module method, so a failure while obtaining the service means
    // no presenter is built; otherwise each call constructs a new presenter.
    AdvertListPresenter result = module.provideAdvertPresenter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AdvertListPresenter> create(GoodsModule module,
                                                Provider<AdvertListService> provider) {
    return new GoodsAdvertPresenterFactory(module, provider);
  }
}

/*
 * Turns CouponMallModule's presenter method into a Factory. Each get() pulls a CouponMallService
 * from the provider, hands it to the module, and rejects a null result. Nothing is cached here, so
 * two calls build two presenters unless whatever holds this factory reuses one.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.CouponMallService;
import com.seldarel.presenter.CouponMallPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponMallModule_ProvideCouponMallPresenterFactory implements Factory<CouponMallPresenter> {
  private final CouponMallModule module;

  private final Provider<CouponMallService> provider;

  public CouponMallModule_ProvideCouponMallPresenterFactory(CouponMallModule module,
      Provider<CouponMallService> provider) {
    // assert runs only when assertions are enabled; otherwise a null module is accepted here and
    // shows up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CouponMallPresenter get() {
    CouponMallPresenter presenter = module.provideCouponMallPresenter(provider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<CouponMallPresenter> create(CouponMallModule module,
      Provider<CouponMallService> provider) {
    return new CouponMallModule_ProvideCouponMallPresenterFactory(module, provider);
  }
}

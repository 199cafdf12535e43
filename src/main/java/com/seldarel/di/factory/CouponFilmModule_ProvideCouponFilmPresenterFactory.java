/*
 * Dagger Factory for CouponFilmPresenter. get() takes a CouponFilmService from the provider, hands
 * it to module.provideCouponFilmPresenter and throws NullPointerException on a null result.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.CouponFilmService;
import com.seldarel.presenter.CouponFilmPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponFilmModule_ProvideCouponFilmPresenterFactory implements Factory<CouponFilmPresenter> {
  private final CouponFilmModule module;

  private final Provider<CouponFilmService> provider;

  public CouponFilmModule_ProvideCouponFilmPresenterFactory(CouponFilmModule module,
      Provider<CouponFilmService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CouponFilmPresenter get() {
    // provider.get() runs on every call, so whether presenters share a service is decided by the
    // provider given to create, not here.
    CouponFilmPresenter presenter = module.provideCouponFilmPresenter(provider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<CouponFilmPresenter> create(CouponFilmModule module,
      Provider<CouponFilmService> provider) {
    return new CouponFilmModule_ProvideCouponFilmPresenterFactory(module, provider);
  }
}

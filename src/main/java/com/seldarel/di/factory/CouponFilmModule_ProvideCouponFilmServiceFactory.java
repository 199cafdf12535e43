/*
 * Dagger Factory for CouponFilmService. Each get() pulls a NetworkClient from the provider, builds
 * the service through the module and rejects a null service with a NullPointerException.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.CouponFilmService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponFilmModule_ProvideCouponFilmServiceFactory implements Factory<CouponFilmService> {
  private final CouponFilmModule module;

  private final Provider<NetworkClient> provider;

  public CouponFilmModule_ProvideCouponFilmServiceFactory(CouponFilmModule module,
      Provider<NetworkClient> provider) {
    // Neither assert runs unless assertions are enabled, so a null argument shows up only in
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CouponFilmService get() {
    CouponFilmService service = module.provideCouponFilmService(provider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<CouponFilmService> create(CouponFilmModule module,
      Provider<NetworkClient> provider) {
    return new CouponFilmModule_ProvideCouponFilmServiceFactory(module, provider);
  }
}

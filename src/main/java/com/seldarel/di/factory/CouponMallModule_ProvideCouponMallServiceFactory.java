/*
 * Builds the CouponMallService from CouponMallModule on each get(), after asking the provider for
 * the NetworkClient it wraps. A null from the module becomes a NullPointerException instead of
 * being returned.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.CouponMallService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponMallModule_ProvideCouponMallServiceFactory implements Factory<CouponMallService> {
  private final CouponMallModule module;

  private final Provider<NetworkClient> provider;

  public CouponMallModule_ProvideCouponMallServiceFactory(CouponMallModule module,
      Provider<NetworkClient> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CouponMallService get() {
    // The provider is asked first, so any failure building the NetworkClient surfaces here before
    // the module runs.
    CouponMallService service = module.provideCouponMallService(provider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<CouponMallService> create(CouponMallModule module,
      Provider<NetworkClient> provider) {
    return new CouponMallModule_ProvideCouponMallServiceFactory(module, provider);
  }
}

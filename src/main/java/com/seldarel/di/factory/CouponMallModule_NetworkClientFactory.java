/*
 * Dagger Factory that calls CouponMallModule.provideNetworkClient() on every get(), with nothing
 * cached here. A null result is turned into a NullPointerException, since the provider method is
 * not @Nullable.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class CouponMallModule_NetworkClientFactory implements Factory<NetworkClient> {
  private final CouponMallModule module;

  public CouponMallModule_NetworkClientFactory(CouponMallModule module) {
    // Only checked when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    NetworkClient networkClient = module.provideNetworkClient();
    if (networkClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return networkClient;
  }

  public static Factory<NetworkClient> create(CouponMallModule module) {
    return new CouponMallModule_NetworkClientFactory(module);
  }
}

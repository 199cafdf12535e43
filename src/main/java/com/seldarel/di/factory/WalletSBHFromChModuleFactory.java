/*
 * Supplies a WalletSBHService from WalletSbhAltModule. On each get() the provider yields a
 * NetworkClient, the module's provideWalletSbhAltService wraps it, and a null is rejected. Nothing
 * is kept between calls, so the provider is consulted every time, and any reuse of one client
 * depends on that provider.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletSBHService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the WalletSBHService of WalletSbhAltModule, pulling a NetworkClient from the provider on
 * each get().
 */
public final class WalletSBHFromChModuleFactory implements Factory<WalletSBHService> {
  private final WalletSbhAltModule module;

  private final Provider<NetworkClient> provider;

  public WalletSBHFromChModuleFactory(WalletSbhAltModule module, Provider<NetworkClient> provider) {

    // These assert checks vanish when assertions are off, leaving a null to fail later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WalletSBHService get() {
    WalletSBHService service = module.provideWalletSbhAltService(provider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<WalletSBHService> create(WalletSbhAltModule module,
      Provider<NetworkClient> provider) {
    return new WalletSBHFromChModuleFactory(module, provider);
  }
}

/*
 * Supplies WalletSBHService by passing the provider's NetworkClient to
 * WalletSbhModule.provideWalletSbhService; the resulting service is the input type for both
 * presenters that module declares.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletSBHService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletSbhServiceFactory implements Factory<WalletSBHService> {
  private final WalletSbhModule module;

  private final Provider<NetworkClient> provider;

  public WalletSbhServiceFactory(WalletSbhModule module, Provider<NetworkClient> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WalletSBHService get() {
    // The provider is called on every get(), so which client is reused depends on how that
    // provider is scoped.
    WalletSBHService service = module.provideWalletSbhService(provider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<WalletSBHService> create(WalletSbhModule module,
      Provider<NetworkClient> provider) {
    return new WalletSbhServiceFactory(module, provider);
  }
}

/*
 * Supplies WalletService by giving the provider's NetworkClient to
 * WalletModule.provideWalletService, producing the type WalletHandlerFactory takes.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletServiceFactory implements Factory<WalletService> {
  private final WalletModule module;

  private final Provider<NetworkClient> provider;

  public WalletServiceFactory(WalletModule module, Provider<NetworkClient> provider) {

    // The asserts state that neither argument may be null, but they run only with assertions
    // enabled.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WalletService get() {
    WalletService service = module.provideWalletService(provider.get());
    // A null service is refused with NullPointerException.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<WalletService> create(WalletModule module, Provider<NetworkClient> provider) {
    return new WalletServiceFactory(module, provider);
  }
}

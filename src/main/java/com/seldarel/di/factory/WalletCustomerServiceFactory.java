/*
 * Wraps WalletCustomerModule's service method as a Factory. get() pulls a NetworkClient, lets the
 * module build WalletCustomerService around it, and throws instead of returning null. Its output
 * type is the one WalletCustomerPresenterFactory's provider delivers.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WalletCustomerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletCustomerServiceFactory implements Factory<WalletCustomerService> {
  private final WalletCustomerModule module;

  private final Provider<NetworkClient> provider;

  public WalletCustomerServiceFactory(WalletCustomerModule module, Provider<NetworkClient> provider) {
    // With assertions disabled, a null module is accepted here and fails only at the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WalletCustomerService get() {
    WalletCustomerService provided = module.provideWalletCustomerService(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WalletCustomerService> create(WalletCustomerModule module, Provider<NetworkClient> provider) {
    return new WalletCustomerServiceFactory(module, provider);
  }
}

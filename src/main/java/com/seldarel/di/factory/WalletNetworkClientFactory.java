/*
 * Supplies NetworkClient from WalletModule.provideNetworkClient, which has no dependencies, so the
 * module is the only field.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class WalletNetworkClientFactory implements Factory<NetworkClient> {
  private final WalletModule module;

  public WalletNetworkClientFactory(WalletModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    // Each call yields a fresh client from the module, and null triggers the exception below.
    NetworkClient networkClient = module.provideNetworkClient();
    if (networkClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return networkClient;
  }

  public static Factory<NetworkClient> create(WalletModule module) {
    return new WalletNetworkClientFactory(module);
  }
}

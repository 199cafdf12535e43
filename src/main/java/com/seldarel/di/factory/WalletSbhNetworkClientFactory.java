/*
 * Supplies NetworkClient from WalletSbhModule.provideNetworkClient, the base of that module's
 * chain, so only the module is stored.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class WalletSbhNetworkClientFactory implements Factory<NetworkClient> {
  private final WalletSbhModule module;

  public WalletSbhNetworkClientFactory(WalletSbhModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    // Each get() builds through the module again, and null is turned into NullPointerException
    // below.
    NetworkClient networkClient = module.provideNetworkClient();
    if (networkClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return networkClient;
  }

  public static Factory<NetworkClient> create(WalletSbhModule module) {
    return new WalletSbhNetworkClientFactory(module);
  }
}

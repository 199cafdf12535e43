/*
 * Supplies NetworkClient from WalletSbhAltModule.provideNetworkClient; with no inputs to resolve,
 * the factory keeps only the module.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class WalletSbhAltNetworkClientFactory implements Factory<NetworkClient> {
  private final WalletSbhAltModule module;

  public WalletSbhAltNetworkClientFactory(WalletSbhAltModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    // The module is asked anew each time, and a null result is refused instead of returned.
    NetworkClient networkClient = module.provideNetworkClient();
    if (networkClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return networkClient;
  }

  public static Factory<NetworkClient> create(WalletSbhAltModule module) {
    return new WalletSbhAltNetworkClientFactory(module);
  }
}

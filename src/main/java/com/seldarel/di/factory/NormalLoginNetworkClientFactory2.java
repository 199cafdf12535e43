/*
 * Supplies NetworkClient from NormalLoginModule2.provideNetworkClient; with no upstream
 * dependency, the factory needs only the module reference.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class NormalLoginNetworkClientFactory2 implements Factory<NetworkClient> {
  private final NormalLoginModule2 module;

  public NormalLoginNetworkClientFactory2(NormalLoginModule2 module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    // The module builds a new client from ResourceStrings.baseUrl on each call, and a null result
    // is refused below.
    NetworkClient networkClient = module.provideNetworkClient();
    if (networkClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return networkClient;
  }

  public static Factory<NetworkClient> create(NormalLoginModule2 module) {
    return new NormalLoginNetworkClientFactory2(module);
  }
}

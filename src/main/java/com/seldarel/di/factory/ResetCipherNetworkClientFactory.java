/*
 * Exposes ResetCipherModule.provideNetworkClient as a Dagger Factory with no further dependencies;
 * each get() returns a new client from the module.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class ResetCipherNetworkClientFactory implements Factory<NetworkClient> {
  private final ResetCipherModule module;

  @Override
  public NetworkClient get() {
    return createInstance();
  }

  public ResetCipherNetworkClientFactory(ResetCipherModule module) {  assert module != null;
    this.module = module;
  }

  public NetworkClient createInstance() {
    NetworkClient result = module.provideNetworkClient();
    // Reachable only through a module override returning null, since the shown method returns a
    // new object.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NetworkClient> create(ResetCipherModule module) {
    return new ResetCipherNetworkClientFactory(module);
  }
}

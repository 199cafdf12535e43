/*
 * Adapts NormalLoginModule.provideNetworkClient to Dagger's Factory interface; with no
 * dependencies it holds only the module, and each get() asks the module for a new client.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class NormalLoginNetworkClientFactory implements Factory<NetworkClient> {
  private final NormalLoginModule module;

  @Override
  public NetworkClient get() {
    return createInstance();
  }

  public NormalLoginNetworkClientFactory(NormalLoginModule module) {  assert module != null;
    this.module = module;
  }

  public NetworkClient createInstance() {
    NetworkClient result = module.provideNetworkClient();
    // Only an overriding module could reach this, as the shown method returns a new object.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NetworkClient> create(NormalLoginModule module) {
    return new NormalLoginNetworkClientFactory(module);
  }
}

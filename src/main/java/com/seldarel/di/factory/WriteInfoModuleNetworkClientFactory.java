/*
 * Exposes WriteInfoModule's NetworkClient method as a Factory with no providers, since building
 * the client takes no inputs. Every get() calls the module anew and fails with a
 * NullPointerException rather than pass on a null client.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class WriteInfoModuleNetworkClientFactory implements Factory<NetworkClient> {
  private final WriteInfoModule module;

  public WriteInfoModuleNetworkClientFactory(WriteInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    NetworkClient networkClient = module.provideNetworkClient();
    if (networkClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return networkClient;
  }

  public static Factory<NetworkClient> create(WriteInfoModule module) {
    return new WriteInfoModuleNetworkClientFactory(module);
  }
}

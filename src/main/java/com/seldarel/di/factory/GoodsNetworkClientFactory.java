/*
 * Wraps GoodsModule.provideNetworkClient as a Dagger Factory; it takes no provider because the
 * client has no injected dependencies, and each get() returns whatever a fresh module call
 * produces.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class GoodsNetworkClientFactory implements Factory<NetworkClient> {
  private final GoodsModule module;

  @Override
  public NetworkClient get() {
    return createInstance();
  }

  public GoodsNetworkClientFactory(GoodsModule module) {  assert module != null;
    this.module = module;
  }

  public NetworkClient createInstance() {
    NetworkClient result = module.provideNetworkClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Only wraps the module; no client is built until get().
   */
  public static Factory<NetworkClient> create(GoodsModule module) {
    return new GoodsNetworkClientFactory(module);
  }
}

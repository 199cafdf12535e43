/*
 * Wraps GoodsListModule.provideNetworkClient as a Dagger Factory; it holds only the module because
 * that method takes no arguments, and get() delegates to createInstance().
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class ShopNetworkClientFactory implements Factory<NetworkClient> {
  private final GoodsListModule module;

  @Override
  public NetworkClient get() {
    return createInstance();
  }

  public ShopNetworkClientFactory(GoodsListModule module) {  assert module != null;
    this.module = module;
  }

  public NetworkClient createInstance() {
    // Whatever the module returns is passed through, except that null becomes a
    // NullPointerException.
    NetworkClient result = module.provideNetworkClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NetworkClient> create(GoodsListModule module) {
    return new ShopNetworkClientFactory(module);
  }
}

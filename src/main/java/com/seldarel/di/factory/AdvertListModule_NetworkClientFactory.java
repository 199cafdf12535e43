/*
 * Dagger Factory over AdvertModule. Every get() calls provideNetworkClient() again without caching
 * the result, and rejects a null result with a NullPointerException because the provider method is
 * not marked @Nullable.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

/**
 * Provides the NetworkClient of AdvertModule (the advert list module) to GoodsActivityComponentImpl.
 */
public final class AdvertListModule_NetworkClientFactory implements Factory<NetworkClient> {
  private final AdvertModule module;

  public AdvertListModule_NetworkClientFactory(AdvertModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails later, in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    NetworkClient result = module.provideNetworkClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NetworkClient> create(AdvertModule module) {
    return new AdvertListModule_NetworkClientFactory(module);
  }
}

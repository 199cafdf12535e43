/*
 * Builds GoodsListService objects by taking a NetworkClient from its provider and passing it to
 * GoodsModule.provideGoodsListService; get() just forwards to createInstance().
 */
package com.seldarel.di.factory;

import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsListServiceFactory implements Factory<GoodsListService> {
  private final GoodsModule module;

  private final Provider<NetworkClient> provider;

  @Override
  public GoodsListService get() {
    return createInstance();
  }

  public GoodsListServiceFactory(GoodsModule module,
                                 Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public GoodsListService createInstance() {
    // The client is fetched first; if the provider throws, the module method is never called and
    // no service is created.
    GoodsListService result = module.provideGoodsListService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Only allocates the factory; no client or service is built here.
   */
  public static Factory<GoodsListService> create(GoodsModule module,
                                                 Provider<NetworkClient> provider) {
    return new GoodsListServiceFactory(module, provider);
  }
}

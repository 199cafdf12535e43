/*
 * Produces GoodsListService objects through GoodsListModule.provideShopGoodsListService, feeding
 * it a NetworkClient from the provider; get() is an alias for createInstance().
 */
package com.seldarel.di.factory;

import com.seldarel.networking.GoodsListService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopGoodsListServiceFactory implements Factory<GoodsListService> {
  private final GoodsListModule module;

  private final Provider<NetworkClient> provider;

  @Override
  public GoodsListService get() {
    return createInstance();
  }

  /**
   * With assertions off, null arguments pass here and fail only at the first get().
   */
  public ShopGoodsListServiceFactory(GoodsListModule module,
      Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public GoodsListService createInstance() {
    // A failure in provider.get() means the module method is never called.
    GoodsListService result = module.provideShopGoodsListService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GoodsListService> create(GoodsListModule module,
      Provider<NetworkClient> provider) {
    return new ShopGoodsListServiceFactory(module, provider);
  }
}

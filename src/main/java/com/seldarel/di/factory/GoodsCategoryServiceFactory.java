/*
 * Produces the GoodsCategoryService for GoodsModule's graph by feeding a NetworkClient from its
 * provider into provideGoodsCategoryService; get() and createInstance() give the same result.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.GoodsCategoryService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsCategoryServiceFactory implements Factory<GoodsCategoryService> {
  private final GoodsModule module;

  private final Provider<NetworkClient> provider;

  @Override
  public GoodsCategoryService get() {
    return createInstance();
  }

  /**
   * Both arguments are required, but the asserts check them only when the JVM runs with assertions
   * enabled; otherwise a null shows up as a NullPointerException on the first get().
   */
  public GoodsCategoryServiceFactory(GoodsModule module,
                                     Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public GoodsCategoryService createInstance() {
    GoodsCategoryService result = module.provideGoodsCategoryService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GoodsCategoryService> create(GoodsModule module,
                                                     Provider<NetworkClient> provider) {
    return new GoodsCategoryServiceFactory(module, provider);
  }
}

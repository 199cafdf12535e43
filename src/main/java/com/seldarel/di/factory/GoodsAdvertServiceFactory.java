/*
 * Builds the AdvertListService for the goods screen. get() defers to createInstance(), which
 * fetches a NetworkClient from the injected provider and passes it to
 * GoodsModule.provideAdvertListService.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.AdvertListService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsAdvertServiceFactory implements Factory<AdvertListService> {
  private final GoodsModule module;

  private final Provider<NetworkClient> provider;

  @Override
  public AdvertListService get() {
    return createInstance();
  }

  public GoodsAdvertServiceFactory(GoodsModule module,
                                   Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public AdvertListService createInstance() {
    AdvertListService result = module.provideAdvertListService(provider.get());
    // The shown module method returns a new object, so this branch is reached only if a
    // GoodsModule subclass overrides it to return null, enforcing Dagger's non-@Nullable contract.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AdvertListService> create(GoodsModule module,
                                                  Provider<NetworkClient> provider) {
    return new GoodsAdvertServiceFactory(module, provider);
  }
}

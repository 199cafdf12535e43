/*
 * Supplies AdvertListService instances to the dependency graph by feeding a NetworkClient from the
 * injected provider into AdvertModule.provideAdvertListService.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.AdvertListService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AdvertListService from AdvertModule, taking a NetworkClient from the provider on each
 * get(). This class keeps no instance.
 */
public final class AdvertListServiceFactory implements Factory<AdvertListService> {
  private final AdvertModule module;

  private final Provider<NetworkClient> provider;

  public AdvertListServiceFactory(AdvertModule module, Provider<NetworkClient> provider) {

    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AdvertListService get() {
    AdvertListService service = module.provideAdvertListService(provider.get());
    // A null from the module becomes a NullPointerException here, so callers never receive null.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<AdvertListService> create(AdvertModule module, Provider<NetworkClient> provider) {
    return new AdvertListServiceFactory(module, provider);
  }
}

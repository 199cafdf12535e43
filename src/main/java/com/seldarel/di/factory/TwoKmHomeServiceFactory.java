/*
 * Supplies TwoKmHomeService by feeding the provider's NetworkClient to
 * TwoKmHomeModule.provideTwoKmHomeService, yielding the type TwoKmHomeHandlerFactory takes.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.TwoKmHomeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoKmHomeServiceFactory implements Factory<TwoKmHomeService> {
  private final TwoKmHomeModule module;

  private final Provider<NetworkClient> provider;

  public TwoKmHomeServiceFactory(TwoKmHomeModule module, Provider<NetworkClient> provider) {

    // With assertions enabled, a null module or provider fails here; without them, the null
    // surfaces on the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public TwoKmHomeService get() {
    TwoKmHomeService service = module.provideTwoKmHomeService(provider.get());
    // Null service results are refused with NullPointerException.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<TwoKmHomeService> create(TwoKmHomeModule module, Provider<NetworkClient> provider) {
    return new TwoKmHomeServiceFactory(module, provider);
  }
}

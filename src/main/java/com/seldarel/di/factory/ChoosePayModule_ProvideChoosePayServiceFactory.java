/*
 * Dagger Factory for ChoosePayService. get() asks the NetworkClient provider for a client, passes
 * it to module.provideChoosePayService and rejects a null service with a NullPointerException.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.ChoosePayService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePayModule_ProvideChoosePayServiceFactory implements Factory<ChoosePayService> {
  private final ChoosePayModule module;

  private final Provider<NetworkClient> provider;

  /**
   * Neither argument is checked unless assertions are enabled, so a null one fails only later, in
   * get().
   */
  public ChoosePayModule_ProvideChoosePayServiceFactory(ChoosePayModule module, Provider<NetworkClient> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChoosePayService get() {
    ChoosePayService provided = module.provideChoosePayService(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChoosePayService> create(ChoosePayModule module, Provider<NetworkClient> provider) {
    return new ChoosePayModule_ProvideChoosePayServiceFactory(module, provider);
  }
}

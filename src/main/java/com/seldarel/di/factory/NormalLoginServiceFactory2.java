/*
 * Supplies NormalLoginService for the NormalLoginModule2 graph: a NetworkClient pulled from the
 * provider goes into provideNormalLoginService, and its output is the type
 * NormalLoginHandlerFactory takes as input.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalLoginServiceFactory2 implements Factory<NormalLoginService> {
  private final com.seldarel.di.factory.NormalLoginModule2 module;

  private final Provider<NetworkClient> provider;

  public NormalLoginServiceFactory2(NormalLoginModule2 module,
      Provider<NetworkClient> provider) {

    // The asserts are skipped unless assertions are enabled, so they document the non-null
    // precondition rather than enforce it.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public NormalLoginService get() {
    NormalLoginService service = module.provideNormalLoginService(provider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<NormalLoginService> create(NormalLoginModule2 module,
      Provider<NetworkClient> provider) {
    return new NormalLoginServiceFactory2(module, provider);
  }
}

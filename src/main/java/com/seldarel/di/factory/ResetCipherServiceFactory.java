/*
 * Builds ResetCipherService objects by taking a NetworkClient from its provider and passing it to
 * ResetCipherModule.provideResetCipherService; get() forwards to createInstance().
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.ResetCipherService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetCipherServiceFactory implements Factory<ResetCipherService> {
  private final ResetCipherModule module;

  private final Provider<NetworkClient> provider;

  @Override
  public ResetCipherService get() {
    return createInstance();
  }

  /**
   * Stores both arguments without using them; with assertions disabled a null one is only noticed
   * as a NullPointerException in createInstance().
   */
  public ResetCipherServiceFactory(ResetCipherModule module,
      Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public ResetCipherService createInstance() {
    // Fetching the client comes first, so a provider failure stops before the service is built.
    ResetCipherService result = module.provideResetCipherService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ResetCipherService> create(ResetCipherModule module,
      Provider<NetworkClient> provider) {
    return new ResetCipherServiceFactory(module, provider);
  }
}

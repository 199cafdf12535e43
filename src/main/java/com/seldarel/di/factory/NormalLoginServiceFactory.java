/*
 * Builds the NormalLoginService for the login graph: createInstance() obtains a NetworkClient from
 * its provider and passes it to NormalLoginModule.provideNormalLoginService, and get() forwards
 * there.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalLoginServiceFactory implements Factory<NormalLoginService> {
  private final NormalLoginModule module;

  private final Provider<NetworkClient> provider;

  @Override
  public NormalLoginService get() {
    return createInstance();
  }

  public NormalLoginServiceFactory(NormalLoginModule module,
      Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public NormalLoginService createInstance() {
    // Client first, service second; if the provider fails the service is never constructed, and a
    // null from the module becomes a NullPointerException.
    NormalLoginService result = module.provideNormalLoginService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NormalLoginService> create(NormalLoginModule module,
      Provider<NetworkClient> provider) {
    return new NormalLoginServiceFactory(module, provider);
  }
}

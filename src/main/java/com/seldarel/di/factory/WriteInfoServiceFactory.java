/*
 * Builds WriteInfoService from WriteInfoModule. Each get() takes a NetworkClient from the
 * provider, passes it to the module, and throws rather than return null. Its output type matches
 * the provider that WriteInfoPresenterFactory consumes.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.WriteInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteInfoServiceFactory implements Factory<WriteInfoService> {
  private final WriteInfoModule module;

  private final Provider<NetworkClient> provider;

  public WriteInfoServiceFactory(WriteInfoModule module, Provider<NetworkClient> provider) {
    // When assertions are disabled, a null module passes here and fails at the first get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WriteInfoService get() {
    WriteInfoService provided = module.provideWriteInfoService(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WriteInfoService> create(WriteInfoModule module, Provider<NetworkClient> provider) {
    return new WriteInfoServiceFactory(module, provider);
  }
}

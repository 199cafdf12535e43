/*
 * Supplies SetInfoService by giving the NetworkClient from the provider to
 * SetInfoModule.provideSetInfoService; its output is the input SetInfoHandlerFactory expects.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.SetInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetInfoServiceFactory implements Factory<SetInfoService> {
  private final SetInfoModule module;

  private final Provider<NetworkClient> provider;

  public SetInfoServiceFactory(SetInfoModule module, Provider<NetworkClient> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SetInfoService get() {
    // The provider is called every time, so whether the same client is reused depends on that
    // provider, not on this class.
    SetInfoService service = module.provideSetInfoService(provider.get());
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<SetInfoService> create(SetInfoModule module, Provider<NetworkClient> provider) {
    return new SetInfoServiceFactory(module, provider);
  }
}

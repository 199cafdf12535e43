/*
 * Supplies SettingService by handing the provider's NetworkClient to
 * SettingModule.provideSettingService, producing the type SettingHandlerFactory consumes.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.SettingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingServiceFactory implements Factory<SettingService> {
  private final SettingModule module;

  private final Provider<NetworkClient> provider;

  public SettingServiceFactory(SettingModule module, Provider<NetworkClient> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SettingService get() {
    // The client is obtained first, so an exception there means the module is never called.
    SettingService service = module.provideSettingService(provider.get());
    // Null is refused because the binding is not @Nullable.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<SettingService> create(SettingModule module, Provider<NetworkClient> provider) {
    return new SettingServiceFactory(module, provider);
  }
}

/*
 * Supplies NormalLoginService by taking a NetworkClient from the provider and passing it to
 * LoginRecordModule.provideNormalLoginService, forming the middle link between the client and the
 * login presenter.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NormalLoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.seldarel.networking.NetworkClient;

public final class LoginRecordServiceFactory implements Factory<NormalLoginService> {
  private final LoginRecordModule module;

  private final Provider<NetworkClient> provider;

  public LoginRecordServiceFactory(LoginRecordModule module, Provider<NetworkClient> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public NormalLoginService get() {
    // provider.get() runs on every call, so which client instance is used depends on how the
    // provider was scoped.
    NormalLoginService service = module.provideNormalLoginService(provider.get());
    // A null service is turned into NullPointerException rather than returned.
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }

  public static Factory<NormalLoginService> create(LoginRecordModule module,
      Provider<NetworkClient> provider) {
    return new LoginRecordServiceFactory(module, provider);
  }
}

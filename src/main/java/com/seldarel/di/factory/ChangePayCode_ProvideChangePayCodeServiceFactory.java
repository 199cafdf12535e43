/*
 * Dagger Factory that builds a ChangePayCodeService from the module and a NetworkClient provider.
 * get() asks the provider for a client every time and throws NullPointerException if the module
 * returns null.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.ChangePayCodeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePayCode_ProvideChangePayCodeServiceFactory implements Factory<ChangePayCodeService> {
  private final ChangePayCodeModule module;

  private final Provider<NetworkClient> provider;

  public ChangePayCode_ProvideChangePayCodeServiceFactory(ChangePayCodeModule module, Provider<NetworkClient> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChangePayCodeService get() {
    // Whether services share one client depends on the provider given to create, not on this
    // class.
    ChangePayCodeService provided = module.provideChangePayCodeService(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChangePayCodeService> create(ChangePayCodeModule module, Provider<NetworkClient> provider) {
    return new ChangePayCode_ProvideChangePayCodeServiceFactory(module, provider);
  }
}

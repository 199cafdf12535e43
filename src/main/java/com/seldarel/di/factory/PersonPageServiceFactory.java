/*
 * Produces PersonPageService objects by passing a NetworkClient from its provider to
 * PersonPageModule.providePersonPageService; get() just calls createInstance().
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.PersonPageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonPageServiceFactory implements Factory<PersonPageService> {
  private final PersonPageModule module;

  private final Provider<NetworkClient> provider;

  @Override
  public PersonPageService get() {
    return createInstance();
  }

  public PersonPageServiceFactory(PersonPageModule module,
      Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public PersonPageService createInstance() {
    // The provider is read on every call, so two calls build two services even if they share one
    // client.
    PersonPageService result = module.providePersonPageService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static form of the constructor; no client or service is created here.
   */
  public static Factory<PersonPageService> create(PersonPageModule module,
      Provider<NetworkClient> provider) {
    return new PersonPageServiceFactory(module, provider);
  }
}

/*
 * Produces the HomePageService by obtaining a NetworkClient from its provider and passing it to
 * HomePageModule.provideHomePageService; get() is the same as createInstance().
 */
package com.seldarel.di.factory;

import com.seldarel.networking.HomePageService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageServiceFactory implements Factory<HomePageService> {
  private final HomePageModule module;

  /**
   * Supplier of the client handed to the module method.
   */
  private final Provider<NetworkClient> provider;

  @Override
  public HomePageService get() {
    return createInstance();
  }

  public HomePageServiceFactory(HomePageModule module,
                                Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public HomePageService createInstance() {
    // The provider is consulted on every call, so whether services share a client depends on what
    // that provider returns, not on this factory.
    HomePageService result = module.provideHomePageService(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HomePageService> create(HomePageModule module,
                                                Provider<NetworkClient> provider) {
    return new HomePageServiceFactory(module, provider);
  }
}

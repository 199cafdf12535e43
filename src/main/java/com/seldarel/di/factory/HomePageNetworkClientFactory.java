/*
 * Exposes HomePageModule.provideNetworkClient as a parameterless Dagger Factory; get() and
 * createInstance() both return a new NetworkClient from the module.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class HomePageNetworkClientFactory implements Factory<NetworkClient> {
  private final HomePageModule module;

  @Override
  public NetworkClient get() {
    return createInstance();
  }

  public HomePageNetworkClientFactory(HomePageModule module) {  assert module != null;
    this.module = module;
  }

  public NetworkClient createInstance() {
    NetworkClient result = module.provideNetworkClient();
    // Reached only if the module method is overridden to return null, since the shown one returns
    // a new object.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NetworkClient> create(HomePageModule module) {
    return new HomePageNetworkClientFactory(module);
  }
}

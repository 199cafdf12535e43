/*
 * Supplies NetworkClient from SettingModule.provideNetworkClient, the root of the settings chain,
 * so it takes only the module.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class SettingNetworkClientFactory implements Factory<NetworkClient> {
  private final SettingModule module;

  public SettingNetworkClientFactory(SettingModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    // There is no caching here: each get() yields whatever the module builds, and null is refused.
    NetworkClient networkClient = module.provideNetworkClient();
    if (networkClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return networkClient;
  }

  public static Factory<NetworkClient> create(SettingModule module) {
    return new SettingNetworkClientFactory(module);
  }
}

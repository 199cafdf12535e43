/*
 * Supplies NetworkClient for the SetInfoModule graph by calling provideNetworkClient, which needs
 * no inputs, so there is no provider field.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class SetInfoNetworkClientFactory implements Factory<NetworkClient> {
  private final SetInfoModule module;

  public SetInfoNetworkClientFactory(SetInfoModule module) {

    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    NetworkClient networkClient = module.provideNetworkClient();
    // A null client is reported as NullPointerException instead of being handed on to
    // SetInfoService.
    if (networkClient == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return networkClient;
  }

  public static Factory<NetworkClient> create(SetInfoModule module) {
    return new SetInfoNetworkClientFactory(module);
  }
}

/*
 * Turns MsgListModule.provideNetworkClient into a Dagger Factory that needs no provider, since the
 * client takes only the base URL read inside the module.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class MsgListNetworkClientFactory implements Factory<NetworkClient> {
  private final MsgListModule module;

  @Override
  public NetworkClient get() {
    return createInstance();
  }

  public MsgListNetworkClientFactory(MsgListModule module) {  assert module != null;
    this.module = module;
  }

  public NetworkClient createInstance() {
    NetworkClient result = module.provideNetworkClient();
    // The shown module method never returns null, so this check only matters for overriding
    // modules.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NetworkClient> create(MsgListModule module) {
    return new MsgListNetworkClientFactory(module);
  }
}

/*
 * Makes PersonPageModule.provideNetworkClient available as a Dagger Factory; it needs only the
 * module, and get() returns a new client from it on every call.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

public final class PersonPageNetworkClientFactory implements Factory<NetworkClient> {
  private final PersonPageModule module;

  @Override
  public NetworkClient get() {
    return createInstance();
  }

  public PersonPageNetworkClientFactory(PersonPageModule module) {  assert module != null;
    this.module = module;
  }

  public NetworkClient createInstance() {
    NetworkClient result = module.provideNetworkClient();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Only allocates the factory; no client is built until get().
   */
  public static Factory<NetworkClient> create(PersonPageModule module) {
    return new PersonPageNetworkClientFactory(module);
  }
}

/*
 * Produces the MsgListService by fetching a NetworkClient from its provider and passing it to
 * MsgListModule.provideMsgListService; get() and createInstance() are interchangeable.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.MsgListService;
import com.seldarel.networking.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgListServiceFactory implements Factory<MsgListService> {
  private final MsgListModule module;

  private final Provider<NetworkClient> provider;

  @Override
  public MsgListService get() {
    return createInstance();
  }

  /**
   * The asserts guard both arguments only when assertions are enabled; otherwise a null module or
   * provider causes a NullPointerException on the first get().
   */
  public MsgListServiceFactory(MsgListModule module,
                               Provider<NetworkClient> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public MsgListService createInstance() {
    MsgListService result = module.provideMsgListService(provider.get());
    // Enforces the non-null result Dagger expects.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MsgListService> create(MsgListModule module,
                                               Provider<NetworkClient> provider) {
    return new MsgListServiceFactory(module, provider);
  }
}

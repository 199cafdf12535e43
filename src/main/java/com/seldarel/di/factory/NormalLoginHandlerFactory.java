/*
 * Supplies LoginPresenter2 by passing the NormalLoginService from the provider to
 * NormalLoginModule2.provideNormalLoginHandler, mirroring the LoginRecord chain but with its own
 * module and presenter type.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NormalLoginService;
import com.seldarel.presenter.LoginPresenter2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalLoginHandlerFactory implements Factory<LoginPresenter2> {
  private final NormalLoginModule2 module;

  private final Provider<NormalLoginService> provider;

  public NormalLoginHandlerFactory(NormalLoginModule2 module,
      Provider<NormalLoginService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LoginPresenter2 get() {
    // The module is asked again on every get(); this factory keeps no result.
    LoginPresenter2 presenter = module.provideNormalLoginHandler(provider.get());
    // Null from the module ends the call with NullPointerException, so injected fields never hold
    // null.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<LoginPresenter2> create(NormalLoginModule2 module,
      Provider<NormalLoginService> provider) {
    return new NormalLoginHandlerFactory(module, provider);
  }
}

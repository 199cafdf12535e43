/*
 * Supplies LoginPresenter from LoginRecordModule, which wraps the NormalLoginService taken from
 * the provider; construction is left entirely to the module and nothing is held between calls.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NormalLoginService;
import com.seldarel.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRecordHandlerFactory implements Factory<LoginPresenter> {
  private final LoginRecordModule module;

  private final Provider<NormalLoginService> provider;

  public LoginRecordHandlerFactory(LoginRecordModule module, Provider<NormalLoginService> provider) {

    // The asserts guard the constructor arguments only when assertions are enabled; otherwise a
    // null is accepted here.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter presenter = module.provideLoginRecordHandler(provider.get());
    // Null is rejected because the provides method is not marked @Nullable.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<LoginPresenter> create(LoginRecordModule module,
      Provider<NormalLoginService> provider) {
    return new LoginRecordHandlerFactory(module, provider);
  }
}

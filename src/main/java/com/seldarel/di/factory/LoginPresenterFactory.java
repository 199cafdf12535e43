/*
 * Supplies LoginPresenter2 objects for the login screen by taking a NormalLoginService from its
 * provider and passing it to NormalLoginModule.provideLoginPresenter; get() forwards to
 * createInstance().
 */
package com.seldarel.di.factory;

import com.seldarel.networking.NormalLoginService;
import com.seldarel.presenter.LoginPresenter2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter2> {
  private final NormalLoginModule module;

  private final Provider<NormalLoginService> provider;

  @Override
  public LoginPresenter2 get() {
    return createInstance();
  }

  public LoginPresenterFactory(NormalLoginModule module,
      Provider<NormalLoginService> provider) {  assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  public LoginPresenter2 createInstance() {
    // Service lookup happens before the presenter is built, and each call yields a new
    // LoginPresenter2 from the module; a null result is turned into a NullPointerException below
    // rather than returned.
    LoginPresenter2 result = module.provideLoginPresenter(provider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LoginPresenter2> create(NormalLoginModule module,
      Provider<NormalLoginService> provider) {
    return new LoginPresenterFactory(module, provider);
  }
}

/*
 * Supplies ProfilePresenter by pulling a SetInfoService from the provider and passing it to
 * SetInfoModule.provideSetInfoHandler; each get() goes back to the module.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.SetInfoService;
import com.seldarel.presenter.ProfilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetInfoHandlerFactory implements Factory<ProfilePresenter> {
  private final SetInfoModule module;

  private final Provider<SetInfoService> provider;

  public SetInfoHandlerFactory(SetInfoModule module, Provider<SetInfoService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProfilePresenter get() {
    // The service is resolved first; if the provider throws, no presenter is attempted.
    ProfilePresenter presenter = module.provideSetInfoHandler(provider.get());
    // Rejecting null keeps the non-@Nullable binding contract.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<ProfilePresenter> create(SetInfoModule module, Provider<SetInfoService> provider) {
    return new SetInfoHandlerFactory(module, provider);
  }
}

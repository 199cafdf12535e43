/*
 * Dagger Factory for ChoosePayPresenter. Each get() pulls a ChoosePayService from the provider,
 * passes it to module.provideChoosePayPresenter and throws NullPointerException if the module
 * returns null.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.ChoosePayService;
import com.seldarel.presenter.ChoosePayPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePayModule_ProvideChoosePayPresenterFactory implements Factory<ChoosePayPresenter> {
  private final ChoosePayModule module;

  private final Provider<ChoosePayService> provider;

  public ChoosePayModule_ProvideChoosePayPresenterFactory(ChoosePayModule module, Provider<ChoosePayService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChoosePayPresenter get() {
    // The service comes fresh from provider.get() on each call; any sharing is up to the provider
    // passed to create.
    ChoosePayPresenter provided = module.provideChoosePayPresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChoosePayPresenter> create(ChoosePayModule module, Provider<ChoosePayService> provider) {
    return new ChoosePayModule_ProvideChoosePayPresenterFactory(module, provider);
  }
}

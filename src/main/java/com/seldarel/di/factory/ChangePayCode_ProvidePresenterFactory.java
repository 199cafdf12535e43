/*
 * Dagger Factory for ChangePayCodePresenter: get() takes a ChangePayCodeService from the provider
 * and hands it to module.providePresenter, rejecting a null presenter with a NullPointerException.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.ChangePayCodeService;
import com.seldarel.presenter.ChangePayCodePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePayCode_ProvidePresenterFactory implements Factory<ChangePayCodePresenter> {
  private final ChangePayCodeModule module;

  private final Provider<ChangePayCodeService> provider;

  public ChangePayCode_ProvidePresenterFactory(ChangePayCodeModule module, Provider<ChangePayCodeService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChangePayCodePresenter get() {
    // provider.get() is called on every get(), so each presenter gets a fresh service unless the
    // provider itself returns the same instance.
    ChangePayCodePresenter provided = module.providePresenter(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ChangePayCodePresenter> create(ChangePayCodeModule module, Provider<ChangePayCodeService> provider) {
    return new ChangePayCode_ProvidePresenterFactory(module, provider);
  }
}

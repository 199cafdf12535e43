/*
 * Supplies SettingsPresenter by resolving a SettingService from the provider and passing it to
 * SettingModule.provideSettingHandler, holding no state beyond those two references.
 */
package com.seldarel.di.factory;

import com.seldarel.networking.SettingService;
import com.seldarel.presenter.SettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingHandlerFactory implements Factory<SettingsPresenter> {
  private final SettingModule module;

  private final Provider<SettingService> provider;

  /**
   * Both arguments are expected to be non-null; the asserts check that only when assertions are
   * enabled.
   */
  public SettingHandlerFactory(SettingModule module, Provider<SettingService> provider) {

    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SettingsPresenter get() {
    SettingsPresenter presenter = module.provideSettingHandler(provider.get());
    // A null presenter aborts the call with NullPointerException.
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<SettingsPresenter> create(SettingModule module, Provider<SettingService> provider) {
    return new SettingHandlerFactory(module, provider);
  }
}

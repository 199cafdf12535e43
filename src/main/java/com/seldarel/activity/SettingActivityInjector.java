/*
 * Members injector for SettingActivity. It delegates inherited fields to the PresenterActivity
 * injector, then assigns settingsPresenter from a SettingsPresenter provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<SettingsPresenter> dependencyProvider;

  public SettingActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<SettingsPresenter> dependencyProvider) {
    // These checks vanish when assertions are disabled, which is the Java default.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Fails fast on null before either delegate is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection; whether the result is shared depends on its
    // scope.
    instance.settingsPresenter = dependencyProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<SettingsPresenter> dependencyProvider) {
    return new SettingActivityInjector(supertypeInjector, dependencyProvider);
  }
}

/*
 * Members injector for WalletAmountActivity. It hands inherited fields to the PresenterActivity
 * injector, then fills walletPresenter with a WalletPresenter.
 */
package com.seldarel.activity;

import com.seldarel.presenter.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletAmountActivityInjector implements MembersInjector<WalletAmountActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<WalletPresenter> dependencyProvider;

  public WalletAmountActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<WalletPresenter> dependencyProvider) {
    // Skipped unless assertions are enabled, so null arguments may reach the fields.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(WalletAmountActivity instance) {
    // Fails fast with a clear message before any delegate is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the superclass injection; the provider is asked anew on each call.
    instance.walletPresenter = dependencyProvider.get();
  }

  public static MembersInjector<WalletAmountActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<WalletPresenter> dependencyProvider) {
    return new WalletAmountActivityInjector(supertypeInjector, dependencyProvider);
  }
}

/*
 * Injects WalletActivity: once the PresenterActivity injector has run, walletPresenter is assigned
 * a WalletPresenter2 from the provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.WalletPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivityInjector implements MembersInjector<WalletActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<WalletPresenter2> dependencyProvider;

  public WalletActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<WalletPresenter2> dependencyProvider) {
    // These guards only run when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // Null is refused up front with a descriptive NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the inherited members and re-fetched on every injection.
    instance.walletPresenter = dependencyProvider.get();
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<WalletActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<WalletPresenter2> dependencyProvider) {
    return new WalletActivityInjector(supertypeInjector, dependencyProvider);
  }
}

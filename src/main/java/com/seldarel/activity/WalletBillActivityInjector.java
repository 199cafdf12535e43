/*
 * Injects WalletBillActivity: the PresenterActivity injector fills the inherited members, then
 * billPresenter is taken from a WalletBillPresenter provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.WalletBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletBillActivityInjector implements MembersInjector<WalletBillActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<WalletBillPresenter> dependencyProvider;

  public WalletBillActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<WalletBillPresenter> dependencyProvider) {
    // Active only with assertions enabled; otherwise a null argument fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(WalletBillActivity instance) {
    // A null activity is rejected before either delegate runs, so no field is partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, after the superclass step.
    instance.billPresenter = dependencyProvider.get();
  }

  public static MembersInjector<WalletBillActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<WalletBillPresenter> dependencyProvider) {
    return new WalletBillActivityInjector(supertypeInjector, dependencyProvider);
  }
}

/*
 * Injects RepayStatusActivity: once the PresenterActivity injector has run, repayPresenter is set
 * from a WalletPresenter3 provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.WalletPresenter3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepayStatusActivityInjector implements MembersInjector<RepayStatusActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  /**
   * Supplies WalletPresenter3; RepaymentActivityInjector takes the same provider type for its own
   * repayPresenter field.
   */
  private final Provider<WalletPresenter3> dependencyProvider;

  public RepayStatusActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<WalletPresenter3> dependencyProvider) {
    // Assertions are off by default in Java, so these null checks may be skipped, and a null
    // argument then fails only in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(RepayStatusActivity instance) {
    // Null is rejected with an explicit NullPointerException before any injection step, so nothing
    // is partly written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass goes first, so repayPresenter is assigned last.
    supertypeInjector.injectMembers(instance);
    instance.repayPresenter = dependencyProvider.get();
  }

  /**
   * Static factory that just forwards both arguments to the constructor.
   */
  public static MembersInjector<RepayStatusActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<WalletPresenter3> dependencyProvider) {
    return new RepayStatusActivityInjector(supertypeInjector, dependencyProvider);
  }
}

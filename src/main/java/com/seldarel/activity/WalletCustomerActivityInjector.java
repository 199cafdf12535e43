/*
 * Injector for WalletCustomerActivity. It delegates inherited members to the PresenterActivity
 * injector, then assigns customerInfoPresenter from a CustomerInfoPresenter provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.CustomerInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletCustomerActivityInjector implements MembersInjector<WalletCustomerActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<CustomerInfoPresenter> dependencyProvider;

  public WalletCustomerActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<CustomerInfoPresenter> dependencyProvider) {
    // These asserts only run when assertions are enabled, which is off by default in Java.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(WalletCustomerActivity instance) {
    // Null is refused before any injection, with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Set after the inherited fields; each call fetches from the provider again rather than
    // reusing a stored presenter.
    instance.customerInfoPresenter = dependencyProvider.get();
  }

  /**
   * Returns a fresh injector typed as the MembersInjector interface.
   */
  public static MembersInjector<WalletCustomerActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<CustomerInfoPresenter> dependencyProvider) {
    return new WalletCustomerActivityInjector(supertypeInjector, dependencyProvider);
  }
}

/*
 * Injects SmsLoginActivity: inherited PresenterActivity members come first, then loginPresenter
 * from a LoginPresenter2 provider, the same type the normal login injector uses.
 */
package com.seldarel.activity;

import com.seldarel.presenter.LoginPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsLoginActivityInjector implements MembersInjector<SmsLoginActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<LoginPresenter2> dependencyProvider;

  public SmsLoginActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<LoginPresenter2> dependencyProvider) {
    // Runs only with assertions enabled; a null argument is otherwise stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(SmsLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injection precedes the subclass field, so an exception there leaves
    // loginPresenter unset.
    supertypeInjector.injectMembers(instance);
    instance.loginPresenter = dependencyProvider.get();
  }

  /**
   * Returns a new injector typed as the MembersInjector interface.
   */
  public static MembersInjector<SmsLoginActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<LoginPresenter2> dependencyProvider) {
    return new SmsLoginActivityInjector(supertypeInjector, dependencyProvider);
  }
}

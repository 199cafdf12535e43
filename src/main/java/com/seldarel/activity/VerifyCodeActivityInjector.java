/*
 * Injector for VerifyCodeActivity. It fills inherited members through the PresenterActivity
 * injector, then sets loginPresenter from a LoginPresenter provider, not LoginPresenter2.
 */
package com.seldarel.activity;

import com.seldarel.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeActivityInjector implements MembersInjector<VerifyCodeActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<LoginPresenter> dependencyProvider;

  public VerifyCodeActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<LoginPresenter> dependencyProvider) {
    // Assertion-only checks; with assertions off, a null provider surfaces as a
    // NullPointerException when get() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(VerifyCodeActivity instance) {
    // Rejects null before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() on each call, made after the superclass step.
    instance.loginPresenter = dependencyProvider.get();
  }

  public static MembersInjector<VerifyCodeActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<LoginPresenter> dependencyProvider) {
    return new VerifyCodeActivityInjector(supertypeInjector, dependencyProvider);
  }
}

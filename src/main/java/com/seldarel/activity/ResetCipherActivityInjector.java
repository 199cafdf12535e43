/*
 * Injects ResetCipherActivity in two steps: inherited PresenterActivity members through the
 * supertype injector, then resetCipherPresenter from its provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.ResetCipherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetCipherActivityInjector implements MembersInjector<ResetCipherActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<ResetCipherPresenter> dependencyProvider;

  public ResetCipherActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<ResetCipherPresenter> dependencyProvider) {
    // Active only with assertions enabled; otherwise null arguments are stored and fail on first
    // use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(ResetCipherActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so if it throws, resetCipherPresenter is left unassigned.
    supertypeInjector.injectMembers(instance);
    instance.resetCipherPresenter = dependencyProvider.get();
  }

  /**
   * Factory returning a new injector on each call; it keeps no state beyond the two references.
   */
  public static MembersInjector<ResetCipherActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<ResetCipherPresenter> dependencyProvider) {
    return new ResetCipherActivityInjector(supertypeInjector, dependencyProvider);
  }
}

/*
 * Injects SetInfoActivity: the PresenterActivity injector fills the inherited members, then
 * profilePresenter is taken from a ProfilePresenter provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetInfoActivityInjector implements MembersInjector<SetInfoActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<ProfilePresenter> dependencyProvider;

  public SetInfoActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<ProfilePresenter> dependencyProvider) {
    // Enforced only when assertions are enabled; a null delegate otherwise fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(SetInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass step runs first, so inherited fields are set before profilePresenter.
    supertypeInjector.injectMembers(instance);
    instance.profilePresenter = dependencyProvider.get();
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<SetInfoActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<ProfilePresenter> dependencyProvider) {
    return new SetInfoActivityInjector(supertypeInjector, dependencyProvider);
  }
}

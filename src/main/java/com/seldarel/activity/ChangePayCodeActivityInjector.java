/*
 * Fills a ChangePayCodeActivity's injected members for Dagger. The PresenterActivity injector runs
 * first, then changePayCodePresenter is taken from the provider. The static create factory and
 * injectMembers both lead to the same injectActivity path.
 */
package com.seldarel.activity;

import com.seldarel.presenter.ChangePayCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ChangePayCodeActivity}.
 *
 */
@SuppressWarnings("unchecked")
public final class ChangePayCodeActivityInjector implements MembersInjector<ChangePayCodeActivity> {
  /**
   * Fills PresenterActivity's members first, then changePayCodePresenter from the provider.
   */
  private final MembersInjector<PresenterActivity> parentInjector;

  private final Provider<ChangePayCodePresenter> presenterProvider;

  public ChangePayCodeActivityInjector(MembersInjector<PresenterActivity> parentInjector, Provider<ChangePayCodePresenter> presenterProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, at the first injection that uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangePayCodeActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ChangePayCodeActivity instance) {
    // A null target is rejected before either the parent injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.parentInjector.injectMembers(instance);
    // Each injection calls get() once. Whether that returns a new presenter or a shared one
    // depends on how the provider was bound.
    instance.changePayCodePresenter = presenterProvider.get();
  }

  public static MembersInjector<ChangePayCodeActivity> create(MembersInjector<PresenterActivity> parentInjector, Provider<ChangePayCodePresenter> presenterProvider) {
    return new ChangePayCodeActivityInjector(parentInjector, presenterProvider);
  }
}

/*
 * Dagger members injector for ChoosePayActivity. It delegates the PresenterActivity fields to
 * parentInjector, then sets payPresenter from presenterProvider. Callers reach injectActivity
 * either through injectMembers or through an instance made by create.
 */
package com.seldarel.activity;

import com.seldarel.presenter.ChoosePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link ChoosePayActivity}.
 *
 */
@SuppressWarnings("unchecked")
public final class ChoosePayActivityInjector implements MembersInjector<ChoosePayActivity> {
  /**
   * Fills PresenterActivity's members first, then payPresenter from the provider.
   */
  private final MembersInjector<PresenterActivity> parentInjector;

  private final Provider<ChoosePayPresenter> presenterProvider;

  public ChoosePayActivityInjector(MembersInjector<PresenterActivity> parentInjector, Provider<ChoosePayPresenter> presenterProvider) {
    // assert only takes effect with assertions enabled, so without them a null injector is
    // accepted here and only fails when injectActivity calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChoosePayActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ChoosePayActivity instance) {
    // Throws NullPointerException on a null activity before the parent injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.parentInjector.injectMembers(instance);
    // One provider lookup per injection; injecting the same activity again overwrites payPresenter
    // with whatever the provider returns next.
    instance.payPresenter = presenterProvider.get();
  }

  public static MembersInjector<ChoosePayActivity> create(MembersInjector<PresenterActivity> parentInjector, Provider<ChoosePayPresenter> presenterProvider) {
    return new ChoosePayActivityInjector(parentInjector, presenterProvider);
  }
}

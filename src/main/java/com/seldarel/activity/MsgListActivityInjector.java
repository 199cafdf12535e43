/*
 * Injects MsgListActivity by handing its inherited members to the PresenterActivity injector, then
 * assigning msgListPresenter from its provider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.MsgListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListActivityInjector implements MembersInjector<MsgListActivity> {
  private final MembersInjector<PresenterActivity> supertypeInjector;

  private final Provider<MsgListPresenter> dependencyProvider;

  public MsgListActivityInjector(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<MsgListPresenter> dependencyProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(MsgListActivity instance) {
    // A null activity is rejected up front, before the supertype injector or the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call, and the assignment happens only after the
    // superclass injection has finished.
    instance.msgListPresenter = dependencyProvider.get();
  }

  /**
   * Returns a new injector typed as the MembersInjector interface; it holds no state beyond the
   * two references.
   */
  public static MembersInjector<MsgListActivity> create(
      MembersInjector<PresenterActivity> supertypeInjector,
      Provider<MsgListPresenter> dependencyProvider) {
    return new MsgListActivityInjector(supertypeInjector, dependencyProvider);
  }
}

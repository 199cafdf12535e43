/*
 * Dagger members injector for WriteInfoActivity. It supplies the writeInfoPresenter field that the
 * activity's initData then sets as the base presenter and registers with as listener. It runs the
 * PresenterActivity injector and then reads one presenter from presenterProvider.
 */
package com.seldarel.activity;

import com.seldarel.presenter.WriteInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link WriteInfoActivity}.
 *
 */
@SuppressWarnings("unchecked")
public final class WriteInfoActivityInjector implements MembersInjector<WriteInfoActivity> {
  /**
   * Fills PresenterActivity's members first, then writeInfoPresenter from the provider.
   */
  private final MembersInjector<PresenterActivity> parentInjector;

  private final Provider<WriteInfoPresenter> presenterProvider;

  public WriteInfoActivityInjector(MembersInjector<PresenterActivity> parentInjector, Provider<WriteInfoPresenter> presenterProvider) {
    // These asserts do nothing unless Java assertions are enabled, in which case a null argument
    // is simply stored.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WriteInfoActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(WriteInfoActivity instance) {
    // Null targets are refused with NullPointerException before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent goes first so base-class fields are set before writeInfoPresenter.
    this.parentInjector.injectMembers(instance);
    // get() is called once per injectActivity call, so injecting the same activity twice replaces
    // the presenter with whatever the provider returns next.
    instance.writeInfoPresenter = presenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<WriteInfoActivity> create(MembersInjector<PresenterActivity> parentInjector, Provider<WriteInfoPresenter> presenterProvider) {
    return new WriteInfoActivityInjector(parentInjector, presenterProvider);
  }
}

/*
 * Fills the activity's injected fields: first the base activity's members, then the presenter
 * taken from its provider.
 */
package com.seldarel.movie.module.upcoming;

import com.seldarel.movie.base.BaseMovieActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingMovieActivity_MembersInjector implements MembersInjector<UpcomingMovieActivity> {
  private final MembersInjector<BaseMovieActivity> baseMembersInjector;
  private final Provider<UpcomingPresenterImpl> presenterProvider;

  @Override
  public void injectMembers(UpcomingMovieActivity instance) {
    injectActivity(instance);
  }

  public UpcomingMovieActivity_MembersInjector(
      MembersInjector<BaseMovieActivity> baseMembersInjector,
      Provider<UpcomingPresenterImpl> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null argument fails later, at
    // injection time.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public void injectActivity(UpcomingMovieActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field, the same order in which
    // construction initialises them.
    baseMembersInjector.injectMembers(instance);
    // Each injection takes a value from the provider, and that provider's scope decides whether
    // this is a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UpcomingMovieActivity> create(
      MembersInjector<BaseMovieActivity> baseMembersInjector,
      Provider<UpcomingPresenterImpl> presenterProvider) {
    return new UpcomingMovieActivity_MembersInjector(baseMembersInjector, presenterProvider);
  }
}

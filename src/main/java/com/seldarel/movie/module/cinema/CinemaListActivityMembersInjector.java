/*
 * Dagger members injector for the cinema list activity. It first runs the injector for the
 * BaseMovieActivity fields, then fills presenter from its provider. Both collaborators are fixed
 * at construction, and create is a static factory for new instances.
 */
package com.seldarel.movie.module.cinema;

import com.seldarel.movie.base.BaseMovieActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CinemaListActivityMembersInjector
    implements MembersInjector<CinemaListActivity> {
  private final MembersInjector<BaseMovieActivity> parentMembersInjector;
  private final Provider<CinemaListPresenter> presenterProvider;

  public CinemaListActivityMembersInjector(
      MembersInjector<BaseMovieActivity> parentMembersInjector,
      Provider<CinemaListPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise null collaborators are stored
    // as given.
    assert parentMembersInjector != null;
    this.parentMembersInjector = parentMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CinemaListActivity instance) {
  injectActivity(instance);
  }

  public void injectActivity(CinemaListActivity instance) {
    // A null target fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the presenter is assigned.
    parentMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CinemaListActivity> create(
      MembersInjector<BaseMovieActivity> parentMembersInjector,
      Provider<CinemaListPresenter> presenterProvider) {
    return new CinemaListActivityMembersInjector(parentMembersInjector, presenterProvider);
  }
}

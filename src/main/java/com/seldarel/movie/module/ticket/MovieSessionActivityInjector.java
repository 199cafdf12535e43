/*
 * Injects a MovieSessionActivity for Dagger. It first runs the BaseMovieActivity injector on the
 * same instance, then sets the presenter field from the provider. The static create method builds
 * an instance from the same two arguments.
 */
package com.seldarel.movie.module.ticket;

import com.seldarel.movie.base.BaseMovieActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieSessionActivityInjector implements MembersInjector<MovieSessionActivity> {
  private final MembersInjector<BaseMovieActivity> superInjector;
  private final Provider<SessionPresenterImpl> presenterProvider;

  public MovieSessionActivityInjector(
      MembersInjector<BaseMovieActivity> superInjector, Provider<SessionPresenterImpl> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored as is and fails later, on first use.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MovieSessionActivity instance) {
    // A null instance fails fast with NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MovieSessionActivity> create(
      MembersInjector<BaseMovieActivity> superInjector, Provider<SessionPresenterImpl> presenterProvider) {
    return new MovieSessionActivityInjector(superInjector, presenterProvider);
  }
}

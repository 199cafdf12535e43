/*
 * Fills MovieMainActivity's injectable fields for Dagger. It first runs the injector for
 * BaseMovieActivity on the same instance, then sets the presenter field from a provider. The
 * static create method only wraps the constructor.
 */
package com.seldarel.movie.module.main;

import com.seldarel.movie.base.BaseMovieActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieMainActivityMembersInjector
    implements MembersInjector<MovieMainActivity> {
  private final MembersInjector<BaseMovieActivity> superMembersInjector;
  private final Provider<MovieMainPresenterImpl> presenterProvider;

  public MovieMainActivityMembersInjector(
      MembersInjector<BaseMovieActivity> superMembersInjector,
      Provider<MovieMainPresenterImpl> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null is stored and fails
    // later, in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MovieMainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before the subclass field.
    superMembersInjector.injectMembers(instance);
    // The provider is asked on every call, so the binding decides whether the presenter is shared.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MovieMainActivity> create(
      MembersInjector<BaseMovieActivity> superMembersInjector,
      Provider<MovieMainPresenterImpl> presenterProvider) {
    return new MovieMainActivityMembersInjector(superMembersInjector, presenterProvider);
}}

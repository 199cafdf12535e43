/*
 * Dagger factory for CinemaListPresenter. Each get pulls a client and a view from their providers
 * and calls the constructor. It then runs the members injector, which in
 * CinemaListPresenterMembersInjector calls attachView. Nothing is cached, so every get builds a
 * new presenter.
 */
package com.seldarel.movie.module.cinema;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CinemaListPresenterFactory implements Factory<CinemaListPresenter> {
  private final MembersInjector<CinemaListPresenter> membersInjector;

  private final Provider<MovieApiClient> clientProvider;

  private final Provider<Callback2> viewProvider;

  public CinemaListPresenterFactory(
      MembersInjector<CinemaListPresenter> membersInjector,
      Provider<MovieApiClient> clientProvider,
      Provider<Callback2> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CinemaListPresenter get() {
    return createPresenter();
  }

  public CinemaListPresenter createPresenter() {
    CinemaListPresenter instance =
        new CinemaListPresenter(clientProvider.get(), viewProvider.get());
    // Member injection must follow construction, because attachView uses the view that the
    // constructor set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method; it wraps the three collaborators in a new instance.
   */
  public static Factory<CinemaListPresenter> create(
      MembersInjector<CinemaListPresenter> membersInjector,
      Provider<MovieApiClient> clientProvider,
      Provider<Callback2> viewProvider) {
    return new CinemaListPresenterFactory(membersInjector, clientProvider, viewProvider);
  }
}

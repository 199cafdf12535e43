/*
 * Builds MovieMainPresenterImpl for Dagger. get constructs a presenter from the current API client
 * and Callback2 providers, then runs the members injector, whose attachView hands the presenter to
 * its view before get returns. create is a static shortcut to the constructor.
 */
package com.seldarel.movie.module.main;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieMainPresenterFactory implements Factory<MovieMainPresenterImpl> {
  private final MembersInjector<MovieMainPresenterImpl> membersInjector;

  private final Provider<MovieApiClient> apiServiceProvider;

  private final Provider<Callback2> presenterProvider;

  public MovieMainPresenterFactory(
      MembersInjector<MovieMainPresenterImpl> membersInjector,
      Provider<MovieApiClient> apiServiceProvider,
      Provider<Callback2> presenterProvider) {
    // These asserts check for null only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MovieMainPresenterImpl get() {
    MovieMainPresenterImpl instance =
        new MovieMainPresenterImpl(apiServiceProvider.get(), presenterProvider.get());
    // Member injection has to follow construction because attachView uses the view set by the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MovieMainPresenterImpl> create(
      MembersInjector<MovieMainPresenterImpl> membersInjector,
      Provider<MovieApiClient> apiServiceProvider,
      Provider<Callback2> presenterProvider) {
    return new MovieMainPresenterFactory(membersInjector, apiServiceProvider, presenterProvider);
  }
}

/*
 * Dagger factory that builds an UpcomingPresenterImpl from the API client and view providers, then
 * runs its member injection, which calls attachView. Each get call builds a new presenter; nothing
 * is cached here.
 */
package com.seldarel.movie.module.upcoming;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

public final class UpcomingPresenterImpl_Factory implements Factory<UpcomingPresenterImpl> {
  private final MembersInjector<UpcomingPresenterImpl> membersInjector;
  private final Provider<MovieApiClient> apiClientProvider;
  private final Provider<Callback2> viewProvider;

  @Override
  public UpcomingPresenterImpl get() {
    return createInstance();
  }

  public UpcomingPresenterImpl_Factory(
      MembersInjector<UpcomingPresenterImpl> membersInjector,
      Provider<MovieApiClient> apiClientProvider,
      Provider<Callback2> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider fails
    // later, when createInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public UpcomingPresenterImpl createInstance() {
    // Constructor injection comes first and member injection second, because attachView needs the
    // view field that the constructor sets.
    UpcomingPresenterImpl t = new UpcomingPresenterImpl(apiClientProvider.get(), viewProvider.get());
    membersInjector.injectMembers(t);
    return t;
  }

  public static Factory<UpcomingPresenterImpl> create(
      MembersInjector<UpcomingPresenterImpl> membersInjector, 
      Provider<MovieApiClient> apiClientProvider,
      Provider<Callback2> viewProvider) {
    return new UpcomingPresenterImpl_Factory(membersInjector, apiClientProvider, viewProvider);
  }
}

/*
 * Dagger factory that builds a TicketPresenterImpl from the API client and view providers, then
 * runs its member injection, which calls attachView. Each get call builds a new presenter; nothing
 * is cached here.
 */
package com.seldarel.movie.module.ticket;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

public final class TicketPresenterImpl_Factory implements Factory<TicketPresenterImpl> {
  private final MembersInjector<TicketPresenterImpl> membersInjector;
  private final Provider<MovieApiClient> apiClientProvider;
  private final Provider<Callback2> viewProvider;

  @Override
  public TicketPresenterImpl get() {
    return createInstance();
  }

  public TicketPresenterImpl_Factory(
      MembersInjector<TicketPresenterImpl> membersInjector,
      Provider<MovieApiClient> apiClientProvider,
      Provider<Callback2> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider shows up
    // later, when createInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public TicketPresenterImpl createInstance() {
    // Constructor injection comes first and member injection second, because attachView needs the
    // view field that the constructor sets.
    TicketPresenterImpl t = new TicketPresenterImpl(apiClientProvider.get(), viewProvider.get());
    membersInjector.injectMembers(t);
    return t;
  }

  public static Factory<TicketPresenterImpl> create(
      MembersInjector<TicketPresenterImpl> membersInjector, 
      Provider<MovieApiClient> apiClientProvider,
      Provider<Callback2> viewProvider) {
    return new TicketPresenterImpl_Factory(membersInjector, apiClientProvider, viewProvider);
  }
}

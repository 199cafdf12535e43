/*
 * Builds an OrderOperationPresenterImpl for Dagger. Each get takes the API client and the view
 * from their providers, constructs a new presenter, and then runs the members injector. Because
 * that injector calls attachPresenter, the view holds the new presenter before get returns.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderOperationPresenterImpl_Factory
    implements Factory<OrderOperationPresenterImpl> {
  private final MembersInjector<OrderOperationPresenterImpl> membersInjector;
  private final Provider<MovieApiClient> apiProvider;
  private final Provider<Callback2> viewProvider;

  public OrderOperationPresenterImpl_Factory(
      MembersInjector<OrderOperationPresenterImpl> membersInjector,
      Provider<MovieApiClient> apiProvider,
      Provider<Callback2> viewProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderOperationPresenterImpl get() {
    OrderOperationPresenterImpl instance =
        new OrderOperationPresenterImpl(apiProvider.get(), viewProvider.get());
    // This must follow construction; without it the view never receives the presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderOperationPresenterImpl> create(
      MembersInjector<OrderOperationPresenterImpl> membersInjector,
      Provider<MovieApiClient> apiProvider,
      Provider<Callback2> viewProvider) {
    return new OrderOperationPresenterImpl_Factory(membersInjector, apiProvider, viewProvider);
  }
}

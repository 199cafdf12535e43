/*
 * Builds an OrderDetailPresenterImpl for Dagger. Each get pulls the API client and the view from
 * their providers, constructs a new presenter, and then runs the members injector. That injector
 * calls attachPresenter, so the returned instance is already registered with its view.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.network.MovieApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenterImpl_Factory implements Factory<OrderDetailPresenterImpl> {
  private final MembersInjector<OrderDetailPresenterImpl> membersInjector;
  private final Provider<MovieApiClient> apiProvider;
  private final Provider<Callback2> viewProvider;

  public OrderDetailPresenterImpl_Factory(
      MembersInjector<OrderDetailPresenterImpl> membersInjector,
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
  public OrderDetailPresenterImpl get() {
    OrderDetailPresenterImpl instance =
        new OrderDetailPresenterImpl(apiProvider.get(), viewProvider.get());
    // This must come after construction; skipping it would leave the view without its presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderDetailPresenterImpl> create(
      MembersInjector<OrderDetailPresenterImpl> membersInjector,
      Provider<MovieApiClient> apiProvider,
      Provider<Callback2> viewProvider) {
    return new OrderDetailPresenterImpl_Factory(membersInjector, apiProvider, viewProvider);
  }
}

/*
 * Fills the injectable fields of a MovieOrderListActivity. It delegates to the BaseMovieActivity
 * injector for inherited members before it assigns the presenter from the provider, calling get()
 * once for each injection. create is a plain static factory around the constructor.
 */
package com.seldarel.movie.module.order.ui;

import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.module.order.OrderListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieOrderListActivity_MembersInjector
    implements MembersInjector<MovieOrderListActivity> {
  private final MembersInjector<BaseMovieActivity> membersInjector;

  private final Provider<OrderListPresenterImpl> presenterProvider;

  public MovieOrderListActivity_MembersInjector(
      MembersInjector<BaseMovieActivity> membersInjector,
      Provider<OrderListPresenterImpl> presenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is accepted here
    // and throws later inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MovieOrderListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MovieOrderListActivity> create(
      MembersInjector<BaseMovieActivity> membersInjector,
      Provider<OrderListPresenterImpl> presenterProvider) {
      return new MovieOrderListActivity_MembersInjector(membersInjector, presenterProvider);
  }
}

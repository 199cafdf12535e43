/*
 * Fills the injectable fields of a MovieOrderDetailsActivity. Inherited BaseMovieActivity members
 * are injected first through the base injector, and then the presenter field gets one provider
 * get() for each injectMembers call. The static create method only forwards to the constructor.
 */
package com.seldarel.movie.module.order.ui;

import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.module.order.OrderDetailPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieOrderDetailsActivity_MembersInjector
    implements MembersInjector<MovieOrderDetailsActivity> {
  private final MembersInjector<BaseMovieActivity> membersInjector;

  private final Provider<OrderDetailPresenterImpl> presenterProvider;

  public MovieOrderDetailsActivity_MembersInjector(
      MembersInjector<BaseMovieActivity> membersInjector,
      Provider<OrderDetailPresenterImpl> presenterProvider) {
    // These null checks run only when assertions are enabled; with them off, a null dependency is
    // kept and fails when injectMembers uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MovieOrderDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MovieOrderDetailsActivity> create(
      MembersInjector<BaseMovieActivity> membersInjector,
      Provider<OrderDetailPresenterImpl> presenterProvider) {
      return new MovieOrderDetailsActivity_MembersInjector(membersInjector, presenterProvider);
  }
}

/*
 * Fills the injectable fields of a MovieRepayActivity. It runs the BaseMovieActivity injector for
 * inherited members first, then stores one provider get() result in the presenter field on each
 * injection. create is only a static shortcut for the constructor.
 */
package com.seldarel.movie.module.order.ui;

import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.module.order.OrderOperationPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieRepayActivity_MembersInjector implements
    MembersInjector<MovieRepayActivity> {
  private final MembersInjector<BaseMovieActivity> membersInjector;

  private final Provider<OrderOperationPresenterImpl> presenterProvider;

  public MovieRepayActivity_MembersInjector(
      MembersInjector<BaseMovieActivity> membersInjector,
      Provider<OrderOperationPresenterImpl> presenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and
    // throws once injectMembers runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MovieRepayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MovieRepayActivity> create(
      MembersInjector<BaseMovieActivity> membersInjector,
      Provider<OrderOperationPresenterImpl> presenterProvider) {
      return new MovieRepayActivity_MembersInjector(membersInjector, presenterProvider);
  }
}

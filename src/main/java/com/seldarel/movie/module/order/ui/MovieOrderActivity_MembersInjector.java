/*
 * Fills the injectable fields of a MovieOrderActivity. The BaseMovieActivity injector first sets
 * the inherited members, and then the presenter field is set from the provider, with one get()
 * call per injection. create is a static factory that only calls the constructor.
 */
package com.seldarel.movie.module.order.ui;

import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.module.order.OrderMobileVerifyPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieOrderActivity_MembersInjector
    implements MembersInjector<MovieOrderActivity> {
  private final MembersInjector<BaseMovieActivity> membersInjector;

  private final Provider<OrderMobileVerifyPresenterImpl> presenterProvider;

  public MovieOrderActivity_MembersInjector(
      MembersInjector<BaseMovieActivity> membersInjector,
      Provider<OrderMobileVerifyPresenterImpl> presenterProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null is stored and injectMembers later throws on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MovieOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MovieOrderActivity> create(
      MembersInjector<BaseMovieActivity> membersInjector,
      Provider<OrderMobileVerifyPresenterImpl> presenterProvider) {
      return new MovieOrderActivity_MembersInjector(membersInjector, presenterProvider);
  }
}

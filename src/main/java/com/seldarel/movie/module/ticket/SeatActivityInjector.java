/*
 * Dagger members injector for SeatActivity. It runs the BaseMovieActivity injector on the instance
 * first, then sets the presenter field from the provider. The static create method builds it from
 * the same two arguments.
 */
package com.seldarel.movie.module.ticket;

import com.seldarel.movie.base.BaseMovieActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeatActivityInjector implements MembersInjector<SeatActivity> {
  private final MembersInjector<BaseMovieActivity> superInjector;
  private final Provider<TicketPresenterImpl> presenterProvider;

  public SeatActivityInjector(
      MembersInjector<BaseMovieActivity> superInjector, Provider<TicketPresenterImpl> presenterProvider) {
    // These asserts only check anything when assertions are enabled at runtime.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SeatActivity instance) {
    // A null instance fails fast with NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SeatActivity> create(
      MembersInjector<BaseMovieActivity> superInjector, Provider<TicketPresenterImpl> presenterProvider) {
    return new SeatActivityInjector(superInjector, presenterProvider);
  }
}

/*
 * Calls the presenter's @Inject-annotated attachView once the presenter is built. It holds no
 * state, so one instance serves any number of presenters. A null presenter raises
 * NullPointerException.
 */
package com.seldarel.movie.module.cinema;

import dagger.MembersInjector;

public final class CinemaListPresenterMembersInjector
    implements MembersInjector<CinemaListPresenter> {
  @Override
  public void injectMembers(CinemaListPresenter instance) {
  injectPresenter(instance);
  }

  public void injectPresenter(CinemaListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

  public static MembersInjector<CinemaListPresenter> create() {
    return new CinemaListPresenterMembersInjector();
  }
}

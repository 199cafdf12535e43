/*
 * Its only job is calling attachView on a newly built presenter; it rejects a null instance with
 * NullPointerException, and create returns a new injector on each call.
 */
package com.seldarel.movie.module.main;

import dagger.MembersInjector;

public final class MovieMainPresenterMembersInjector
    implements MembersInjector<MovieMainPresenterImpl> {

  @Override
  public void injectMembers(MovieMainPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

  public static MembersInjector<MovieMainPresenterImpl> create() {
    return new MovieMainPresenterMembersInjector();
  }
}

/*
 * Performs the method injection for UpcomingPresenterImpl, which consists only of calling
 * attachView so the presenter registers itself with its view; a null instance is rejected with
 * NullPointerException.
 */
package com.seldarel.movie.module.upcoming;

import dagger.MembersInjector;

public final class UpcomingPresenterImpl_MembersInjector implements MembersInjector<UpcomingPresenterImpl> {
  @Override
  public void injectMembers(UpcomingPresenterImpl instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(UpcomingPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

  public static MembersInjector<UpcomingPresenterImpl> create() {
    return new UpcomingPresenterImpl_MembersInjector();
  }
}

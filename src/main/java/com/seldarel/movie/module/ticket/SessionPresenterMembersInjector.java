/*
 * Dagger members injector for SessionPresenterImpl. After rejecting a null instance, its only work
 * is calling attachView.
 */
package com.seldarel.movie.module.ticket;

import dagger.MembersInjector;

public final class SessionPresenterMembersInjector implements MembersInjector<SessionPresenterImpl> {
  @Override
  public void injectMembers(SessionPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

  public static MembersInjector<SessionPresenterImpl> create() {
    return new SessionPresenterMembersInjector();
  }
}

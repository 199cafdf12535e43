/*
 * Performs the method injection for TicketPresenterImpl, which consists only of calling attachView
 * so the presenter registers itself with its view; a null instance is rejected with
 * NullPointerException.
 */
package com.seldarel.movie.module.ticket;

import dagger.MembersInjector;

public final class TicketPresenterImpl_MembersInjector implements MembersInjector<TicketPresenterImpl> {
  @Override
  public void injectMembers(TicketPresenterImpl instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(TicketPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView();
  }

  public static MembersInjector<TicketPresenterImpl> create() {
    return new TicketPresenterImpl_MembersInjector();
  }
}

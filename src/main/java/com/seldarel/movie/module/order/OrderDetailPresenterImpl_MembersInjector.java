/*
 * Member injection for OrderDetailPresenterImpl consists only of calling attachPresenter, which
 * registers the presenter with its view. A null instance throws NullPointerException.
 */
package com.seldarel.movie.module.order;

import dagger.MembersInjector;

public final class OrderDetailPresenterImpl_MembersInjector
    implements MembersInjector<OrderDetailPresenterImpl> {
  @Override
  public void injectMembers(OrderDetailPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachPresenter();
  }

  public static MembersInjector<OrderDetailPresenterImpl> create() {
    return new OrderDetailPresenterImpl_MembersInjector();
}}

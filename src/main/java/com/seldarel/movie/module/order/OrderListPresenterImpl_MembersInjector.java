/*
 * Member injection for OrderListPresenterImpl consists only of calling attachPresenter, which
 * links the presenter to its view. A null instance throws NullPointerException.
 */
package com.seldarel.movie.module.order;

import dagger.MembersInjector;

public final class OrderListPresenterImpl_MembersInjector
    implements MembersInjector<OrderListPresenterImpl> {
  @Override
  public void injectMembers(OrderListPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachPresenter();
  }

  public static MembersInjector<OrderListPresenterImpl> create() {
    return new OrderListPresenterImpl_MembersInjector();
}}

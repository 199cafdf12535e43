/*
 * Member injection for OrderOperationPresenterImpl consists only of calling attachPresenter, which
 * registers the presenter with its view. A null instance throws NullPointerException.
 */
package com.seldarel.movie.module.order;

import dagger.MembersInjector;

public final class OrderOperationPresenterImpl_MembersInjector
    implements MembersInjector<OrderOperationPresenterImpl> {
  @Override
  public void injectMembers(OrderOperationPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachPresenter();
  }

  public static MembersInjector<OrderOperationPresenterImpl> create() {
    return new OrderOperationPresenterImpl_MembersInjector();
}}

/*
 * Member injection for OrderMobileVerifyPresenterImpl consists only of calling attachPresenter,
 * which registers the presenter with its view. A null instance throws NullPointerException.
 */
package com.seldarel.movie.module.order;

import dagger.MembersInjector;

public final class OrderMobileVerifyPresenterImpl_MembersInjector
    implements MembersInjector<OrderMobileVerifyPresenterImpl> {
  @Override
  public void injectMembers(OrderMobileVerifyPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachPresenter();
  }

  public static MembersInjector<OrderMobileVerifyPresenterImpl> create() {
    return new OrderMobileVerifyPresenterImpl_MembersInjector();
}}

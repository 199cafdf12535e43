/*
 * View contract for order details; the presenter brackets each request with showLoading and
 * hideLoading.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.LockSeatBean;

/**
 * 订单详情视图接口
 */
public interface OrderDetailView extends Callback2<OrderDetailPresenter> {

  void showLoading();

  void showOrderDetail(LockSeatBean orderDetail);

  void hideLoading();

}

/*
 * View contract for the order list; showOrderList receives the page entity as the presenter got
 * it.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.OrderInfoBean;

import java.util.List;

/**
 * 订单列表视图接口
 */
public interface OrderListView extends Callback2<OrderListPresenter> {

  void showLoading();

  void showOrderList(List<OrderInfoBean> orderInfos);

  void hideLoading();

}

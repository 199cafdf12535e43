/*
 * Loads one page of the user's orders and hands the list to an OrderListView. The injected
 * Callback2 is cast to that view. attachPresenter runs after construction and gives the view this
 * presenter through onData. Loading is shown before each request and hidden when it succeeds or
 * fails.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.OrderInfoBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 订单列表功能接口实现
 */
public class OrderListPresenterImpl implements OrderListPresenter {

  private final MovieApiClient api;
  final OrderListView view;

  @Inject
  OrderListPresenterImpl(MovieApiClient api, Callback2 view) {
    this.api = api;
    this.view = (OrderListView) view;
  }

  @Inject
  void attachPresenter() {
    view.onData(this);
  }

  /**
   * 获取订单列表
   */
  public void loadOrders(String token, int start) {
    Map<String, String> params = new HashMap<>();
    params.put("token", token);
    params.put("op", "list");
    // start is sent as decimal text, so 20 becomes "20".
    params.put("start", String.valueOf(start));
    // The page size is fixed at 10 per request.
    params.put("num", "10");
    view.showLoading();
    api.loadOrders(params, new ResultCallback<BaseDataBean<List<OrderInfoBean>>>() {
      @Override
      public void onSuccess(BaseDataBean<List<OrderInfoBean>> response) {
        if (view != null) {
          view.hideLoading();
          // The entity is passed on unchecked, so a null or empty list reaches the view.
          view.showOrderList(response.getEntity());
        }
      }

      @Override
      public void onError(int code, String msg) {
        if (view != null) {
          // The message is sent before loading is hidden.
          view.onMessage(code, msg);
          view.hideLoading();
        }
      }
    });
  }

}

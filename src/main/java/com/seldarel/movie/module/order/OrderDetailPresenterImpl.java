/*
 * Loads one order's details and reports loading state and the result to an OrderDetailView. The
 * constructor takes the view as a Callback2 and casts it. After construction, the members injector
 * calls attachPresenter, which hands this presenter to the view through onData. Each load shows
 * loading, then hides it on success or on error.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 订单详情功能接口实现
 */
public class OrderDetailPresenterImpl implements OrderDetailPresenter {

  private final MovieApiClient api;
  final OrderDetailView view;

  @Inject
  OrderDetailPresenterImpl(MovieApiClient api, Callback2 view) {
    this.api = api;
    // Throws ClassCastException if the bound Callback2 is not an OrderDetailView.
    this.view = (OrderDetailView) view;
  }

  /**
   * Runs as method injection right after the constructor, so the view gets the presenter before
   * any load call.
   */
  @Inject
  void attachPresenter() {
    view.onData(this);
  }

  /**
   * 获取订单详情
   */
  public void loadOrderDetail(String token, String orderNo) {
    Map<String, String> params = new HashMap<>();
    params.put("token", token);
    params.put("op", "detail");
    params.put("order_no", orderNo);
    view.showLoading();
    api.loadOrderDetails(params, new ResultCallback<BaseDataBean<LockSeatBean>>() {
      @Override
      public void onSuccess(BaseDataBean<LockSeatBean> response) {
        if (view != null) {
          view.hideLoading();
          LockSeatBean orderDetail = response.getEntity();
          // A null entity or an order_id of 0 or less shows nothing and sends no message; only
          // loading is hidden.
          if (orderDetail != null && orderDetail.order_id > 0) {
            view.showOrderDetail(orderDetail);
          }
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

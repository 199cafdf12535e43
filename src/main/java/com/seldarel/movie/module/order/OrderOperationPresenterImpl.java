/*
 * Serves one order screen with two requests that share the same view and loading indicator.
 * requestOrderAction calls relockSeat and passes the whole response to showOperationResult.
 * loadOrderDetail fetches the order and shows it only when it has a positive order_id. Each
 * request shows loading on its own and hides it when it finishes, so overlapping calls do not
 * track each other.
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
 * 订单操作功能接口实现
 */
public class OrderOperationPresenterImpl implements OrderOperationPresenter {

  private final MovieApiClient api;
  final OrderOperationView view;

  @Inject
  OrderOperationPresenterImpl(MovieApiClient api, Callback2 view) {
    this.api = api;
    // Throws ClassCastException if the bound Callback2 is not an OrderOperationView.
    this.view = (OrderOperationView) view;
  }

  @Inject
  void attachPresenter() {
    // Called by the members injector right after the constructor.
    view.onData(this);
  }

  /**
   * 申请锁座
   */
  public void requestOrderAction(String token, String orderNo) {
    Map<String, String> params = new HashMap<>();
    params.put("token", token);
    params.put("order_no", orderNo);
    // The "sc" parameter is always the fixed value "android".
    params.put("sc", "android");
    view.showLoading();
    api.relockSeat(params, new ResultCallback<BaseDataBean>() {
      @Override
      public void onSuccess(BaseDataBean response) {
        if (view != null) {
          view.hideLoading();
          // The raw response goes to the view, which decides what success means.
          view.showOperationResult(response);
        }
      }

      @Override
      public void onError(int code, String msg) {
        if (view != null) {
          view.hideLoading();
          view.onMessage(code, msg);
        }
      }
    });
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
          // A null entity or an order_id of 0 or less is dropped silently after loading is hidden.
          if (orderDetail != null && orderDetail.order_id > 0) {
            view.showOrderDetail(orderDetail);
          }
        }
      }

      @Override
      public void onError(int code, String msg) {
        if (view != null) {
          // On this path the message comes before hiding loading, the reverse of
          // requestOrderAction.
          view.onMessage(code, msg);
          view.hideLoading();
        }
      }
    });
  }

}

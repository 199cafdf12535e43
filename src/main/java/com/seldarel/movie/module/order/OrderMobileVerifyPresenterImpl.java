/*
 * Sends a mobile number for an order through api.updateMobile and reports the outcome to an
 * OrderMobileVerifyView. The injected Callback2 is cast to that view, and attachPresenter
 * registers the presenter through onData after construction. Loading brackets the request.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 订单手机验证功能接口实现
 */
public class OrderMobileVerifyPresenterImpl implements OrderMobileVerifyPresenter {

  private final MovieApiClient api;
  final OrderMobileVerifyView view;

  @Inject
  OrderMobileVerifyPresenterImpl(MovieApiClient api, Callback2 view) {
    this.api = api;
    this.view = (OrderMobileVerifyView) view;
  }

  @Inject
  void attachPresenter() {
    view.onData(this);
  }

  /**
   * 提交手机验证
   */
  public void submitMobileVerification(String token, String orderNo, String mobile) {
    HashMap<String, String> params = new HashMap<>();
    params.put("order_no", orderNo);
    params.put("mobile", mobile);
    params.put("token", token);
    view.showLoading();
    // The response body is not inspected; any success callback counts as verified.
    api.updateMobile(params, new ResultCallback<BaseDataBean>() {
      @Override
      public void onSuccess(BaseDataBean response) {
        if (view != null) {
          view.hideLoading();
          view.onVerifySuccess();
        }
      }

      @Override
      public void onError(int code, String msg) {
        if (view != null) {
          // Here loading is hidden before the message is sent.
          view.hideLoading();
          view.onMessage(code, msg);
        }
      }
    });
  }

}

/*
 * View contract for mobile verification; success carries no data, and failures arrive through
 * onMessage.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;

/**
 * 订单手机验证功能视图接口
 */
public interface OrderMobileVerifyView extends Callback2<OrderMobileVerifyPresenter> {

  // 手机验证成功
  void onVerifySuccess();

  void showLoading();

  void hideLoading();

}

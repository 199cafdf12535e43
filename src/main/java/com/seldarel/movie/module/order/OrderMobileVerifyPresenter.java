package com.seldarel.movie.module.order;

/**
 * 订单手机验证功能接口
 */
public interface OrderMobileVerifyPresenter {
}

package com.seldarel.movie.module.order;

/**
 * 订单详情功能接口
 */
public interface OrderDetailPresenter {
}

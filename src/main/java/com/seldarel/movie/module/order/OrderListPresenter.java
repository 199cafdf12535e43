package com.seldarel.movie.module.order;

/**
 * 订单列表功能接口
 */
public interface OrderListPresenter {

}

package com.seldarel.movie.module.order;

/**
 * 订单操作功能接口
 */
public interface OrderOperationPresenter {
}

/*
 * View contract for order operations. The presenter shows loading, then delivers either a relock
 * result or an order detail, and hides loading after each request.
 */
package com.seldarel.movie.module.order;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.LockSeatBean;

/**
 * 订单操作视图接口
 */
public interface OrderOperationView extends Callback2<OrderOperationPresenter> {

  void showLoading();

  // 锁座信息
  void showOrderDetail(LockSeatBean lockSeatInfo);

  // 操作结果
  void showOperationResult(BaseDataBean baseInfo);

  void hideLoading();

}

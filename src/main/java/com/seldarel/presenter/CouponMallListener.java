/*
 * Receives a page of mall coupons, or an error code and message, through its own onError.
 */
package com.seldarel.presenter;

import com.seldarel.models.MallCouponBean;
import com.seldarel.models.PageBaseBean;

public interface CouponMallListener {

    void onMallCouponsLoaded(PageBaseBean<MallCouponBean> dataBean);

    void onError(String errorCode, String errorMsg);
}

/*
 * Receives film coupon lists, claim and exchange outcomes, and errors through its own onError
 * rather than through an inherited two-string callback.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.FilmCouponBean;

import java.util.List;

public interface CouponFilmListener {

    void onFilmCouponsLoaded(BaseDataBean<List<FilmCouponBean>> dataBean);

    void onError(String errorCode, String errorMsg);

    /**
     * row is the position the caller passed to claimCoupon.
     */
    void onCouponClaimed(BaseDataBean dataBean, int row);

    void onExchangeResult(String msg, boolean succeed);
}

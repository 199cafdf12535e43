/*
 * Fetches one page of the user's mall coupons from a CouponMallService and hands the page to a
 * CouponMallListener. Only a non-null reply with a non-null page entity reaches
 * onMallCouponsLoaded. Transport errors go to onError. This class does not override detach, so
 * detach leaves the listener set.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.MallCouponBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.networking.CouponMallService;
import com.seldarel.networking.ResultCallback;

import java.util.Map;

public class CouponMallPresenter extends BasePresenter implements Lifecycle {
    CouponMallListener listener;
    private CouponMallService couponMallService;

    public CouponMallPresenter(CouponMallService couponMallService) {
        this.couponMallService = couponMallService;
    }

    public void setListener(CouponMallListener listener) {
        this.listener = listener;
    }

    /**
     * The map is passed through unchanged, so paging parameters, if any, are the caller's job.
     */
    public void loadMallCoupons(Map<String, String> map) {
        couponMallService.getMyCoupons(map, new ResultCallback<BaseDataBean<PageBaseBean<MallCouponBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<MallCouponBean>> dataBean) {
                if (listener != null && dataBean != null) {
                    PageBaseBean<MallCouponBean> entity = dataBean.getEntity();
                    // A reply with no page entity produces no callback at all, so the screen must
                    // not wait on one.
                    if (entity != null) {
                        listener.onMallCouponsLoaded(entity);
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}

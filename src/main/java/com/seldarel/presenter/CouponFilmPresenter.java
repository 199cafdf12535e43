/*
 * Loads, claims and exchanges film coupons through a CouponFilmService and reports each outcome to
 * a CouponFilmListener. All three requests send transport errors to listener.onError. Each request
 * treats the server's success flag differently. The list load drops unsuccessful replies. The
 * claim passes the whole bean on. The exchange turns the flag into a boolean on onExchangeResult.
 * This class does not override detach, so detach leaves the listener set.
 */
package com.seldarel.presenter;

import android.view.View;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.FilmCouponBean;
import com.seldarel.networking.CouponFilmService;
import com.seldarel.networking.ResultCallback;

import java.util.List;
import java.util.Map;

public class CouponFilmPresenter extends BasePresenter implements Lifecycle {

    private CouponFilmService couponFilmService;
    CouponFilmListener listener;


    public void setListener(CouponFilmListener listener) {
        this.listener = listener;
    }


    public CouponFilmPresenter(CouponFilmService couponFilmService) {
        this.couponFilmService = couponFilmService;
    }

    public void loadFilmCoupons(Map<String, String> map) {
        couponFilmService.getMovieCoupons(map, new ResultCallback<BaseDataBean<List<FilmCouponBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<FilmCouponBean>> dataBean) {
                // A reply with isSucceed false is dropped without any callback, so the screen gets
                // neither the list nor an error.
                if (listener != null && dataBean.isSucceed()) {
                    listener.onFilmCouponsLoaded(dataBean);
                }
            }

            @Override
               public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode,errorMsg);
                }
            }
        });
    }

    /**
     * position is only carried through to onCouponClaimed so the caller knows which row the reply
     * belongs to; the success flag is not checked here, and the listener receives the whole bean.
     */
    public void claimCoupon(final View view, Map<String, String> map, final int position) {
        couponFilmService.useResCoupon(map, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                if (listener != null && dataBean != null) {
                    listener.onCouponClaimed(dataBean, position);
                }
            }

            @Override
             public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode,errorMsg);
                }
            }
        });
    }

    public void exchangeCoupon(Map<String, String> map) {
        couponFilmService.exchangeMovieCoupon(map, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                if (listener != null && dataBean != null) {

                    // Both outcomes go to onExchangeResult with the server's message; the boolean
                    // tells the screen which one happened, for example a failed exchange gives
                    // (msg, false).
                    if (dataBean.isSucceed())
                    {
                        listener.onExchangeResult(dataBean.getMsg(),true);
                    }
                    else
                    {
                        listener.onExchangeResult(dataBean.getMsg(),false);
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

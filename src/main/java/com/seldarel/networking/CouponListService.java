/*
 * Declares a Retrofit interface for the user's mall coupons and film coupons, with no wrapper
 * methods. All three calls send their parameters as URL query strings.
 */
package com.seldarel.networking;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.FilmCouponBean;
import com.seldarel.models.MallCouponBean;
import com.seldarel.models.PageBaseBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class CouponListService {

    public interface ICouponListService {

        /**
         * Same path and types as IMallService.getMyCoupons.
         */
        @POST("api/mall/user/getMyCoupons/")
        Call<BaseDataBean<PageBaseBean<MallCouponBean>>> getMyCoupons(@QueryMap Map<String, String> params);

        @POST("api/user/useResCoupon/")
        Call<BaseDataBean> useResCoupon(@QueryMap Map<String, String> params);

        @POST("api/user/getMovieCoupon/")
        Call<BaseDataBean<List<FilmCouponBean>>> getMovieCoupon(@QueryMap Map<String, String> params);
    }
}

/*
 * Covers three film-coupon calls: listing the user's movie coupons, using one, and exchanging for
 * one. Each method queues a single asynchronous request through the IFilmService proxy. Each
 * reports back through the same ResultCallback mapping, where success needs a 2xx status plus a
 * body whose isSucceed is true. The list and use calls put the map in the URL query string.
 * exchangeMovieCoupon sends its map as a form body.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.FilmCouponBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class CouponFilmService {

    private IFilmService filmApi;

    public CouponFilmService(NetworkClient networkClient) {
        filmApi = networkClient.create(IFilmService.class);
    }

    /**
     * The coupons come back as a plain List inside BaseDataBean, not as the paged PageBaseBean
     * that the mall coupon list uses.
     */
    public void getMovieCoupons(Map<String, String> params, final ResultCallback<BaseDataBean<List<FilmCouponBean>>> resultCallback) {
        Call<BaseDataBean<List<FilmCouponBean>>> call = filmApi.getMovieCoupon(params);
        call.enqueue(new Callback<BaseDataBean<List<FilmCouponBean>>>() {

            @Override
            public void onResponse(Call<BaseDataBean<List<FilmCouponBean>>> call, Response<BaseDataBean<List<FilmCouponBean>>> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<FilmCouponBean>>> call, Throwable t) {
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    /**
     * 使用影投券
     */
    public void useResCoupon(Map<String, String> params, final ResultCallback<BaseDataBean> resultCallback) {
        // The raw BaseDataBean type means the callback gets only the status and message wrapper,
        // with no typed data.
        Call<BaseDataBean> call = filmApi.useResCoupon(params);
        call.enqueue(new Callback<BaseDataBean>() {

            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    // When the body is null an empty string is sent, so callers must cope with a
                    // blank message.
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                // The Throwable t is not forwarded, so every failure looks the same to the caller.
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    /**
     * 领取影投券
     */
    public void exchangeMovieCoupon(Map<String, String> params, final ResultCallback<BaseDataBean> resultCallback) {
        // Same mapping as useResCoupon, but the interface method is @FormUrlEncoded, so each map
        // entry becomes a form field in the POST body.
        Call<BaseDataBean> call = filmApi.exchangeMovieCoupon(params);
        call.enqueue(new Callback<BaseDataBean>() {

            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    /**
     * The interface is package-private, so only code in com.seldarel.networking can refer to it.
     */
    interface IFilmService {

        @POST("api/user/getMovieCoupon/")
        Call<BaseDataBean<List<FilmCouponBean>>> getMovieCoupon(@QueryMap Map<String, String> params);

        @POST("api/user/useResCoupon/")
        Call<BaseDataBean> useResCoupon(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/user/exchangeMovieCoupon/")
        Call<BaseDataBean> exchangeMovieCoupon(@FieldMap Map<String, String> params);
    }
}

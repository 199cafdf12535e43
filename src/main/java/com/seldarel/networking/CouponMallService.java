/*
 * Loads one page of the user's mall coupons. The constructor creates the IMallService proxy.
 * getMyCoupons queues the request and forwards the parsed PageBaseBean to onSuccess, or a labelled
 * error to onError.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.MallCouponBean;
import com.seldarel.models.PageBaseBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class CouponMallService {
    private IMallService mallApi;

    public CouponMallService(NetworkClient networkClient) {
        mallApi = networkClient.create(IMallService.class);
    }

    /**
     * Any paging values come from the caller's map and are sent as query parameters; this class
     * adds nothing to them.
     */
    public void getMyCoupons(Map<String, String> params, final ResultCallback<BaseDataBean<PageBaseBean<MallCouponBean>>> resultCallback) {
        Call<BaseDataBean<PageBaseBean<MallCouponBean>>> call = mallApi.getMyCoupons(params);
        call.enqueue(new Callback<BaseDataBean<PageBaseBean<MallCouponBean>>>() {

            @Override
            public void onResponse(Call<BaseDataBean<PageBaseBean<MallCouponBean>>> call, Response<BaseDataBean<PageBaseBean<MallCouponBean>>> response) {
                // A 2xx status alone is not enough; the body's isSucceed flag decides between
                // onSuccess and a Server Error.
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<PageBaseBean<MallCouponBean>>> call, Throwable t) {
                // Network and conversion failures end here with the generic android_error text.
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    /**
     * The interface is package-private and visible only within com.seldarel.networking.
     */
    interface IMallService {

        @POST("api/mall/user/getMyCoupons/")
        Call<BaseDataBean<PageBaseBean<MallCouponBean>>> getMyCoupons(@QueryMap Map<String, String> params);
    }
}

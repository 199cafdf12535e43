/*
 * Loads paged goods either by category or by search, both as form-encoded POSTs built from the
 * caller's field map. Results reach ResultCallback through the shared rule: onSuccess when the
 * status is 2xx and isSucceed is true, otherwise onError. Only search requests are stored in
 * pendingCall. So cancelRequest can stop the latest search, but category loads cannot be stopped
 * from here.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class GoodsListService {
    /**
     * Holds the most recent search call. Each searchGoods call overwrites it, so only that latest
     * call can be cancelled.
     */
    Call<BaseDataBean<PageBaseBean<GoodsBean>>> pendingCall;
    private IGoodsListService goodsApi;

    public GoodsListService(NetworkClient networkClient) {
        goodsApi = networkClient.create(IGoodsListService.class);
    }

    /**
     * The Call is held only in a local variable, so this class cannot cancel a category load.
     */
    public void loadClassGoods(HashMap<String, String> params, final ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>> resultCallback) {
        Call<BaseDataBean<PageBaseBean<GoodsBean>>> call = goodsApi.getClassGoodsList(params);
        call.enqueue(new Callback<BaseDataBean<PageBaseBean<GoodsBean>>>() {

            @Override
            public void onResponse(Call<BaseDataBean<PageBaseBean<GoodsBean>>> call, Response<BaseDataBean<PageBaseBean<GoodsBean>>> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<PageBaseBean<GoodsBean>>> call, Throwable t) {
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    public void searchGoods(HashMap<String, String> params, final ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>> resultCallback) {
        // Stored before enqueue so cancelRequest can reach the call as soon as it is in flight.
        pendingCall = goodsApi.searchGoods(params);
        pendingCall.enqueue(new Callback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PageBaseBean<GoodsBean>>> call, Response<BaseDataBean<PageBaseBean<GoodsBean>>> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<PageBaseBean<GoodsBean>>> call, Throwable t) {
                // Retrofit routes a call stopped by cancelRequest here too, so a cancelled search
                // reports an Android Application Error to the callback.
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    public void cancelRequest() {
        // Does nothing before the first search, or when the latest search was already cancelled.
        if (pendingCall != null && !pendingCall.isCanceled())
            pendingCall.cancel();
    }

    public interface IGoodsListService {
        @FormUrlEncoded
        @POST("api/mall/good/getClassGoods/")
        Call<BaseDataBean<PageBaseBean<GoodsBean>>> getClassGoodsList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/mall/good/searchGoods/")
        Call<BaseDataBean<PageBaseBean<GoodsBean>>> searchGoods(@FieldMap Map<String, String> params);
    }
}

/*
 * Wraps two pay-password endpoints: requesting a verification code and resetting the pay password.
 * Each public method queues one asynchronous Retrofit call built from the caller's map and maps
 * the reply to ResultCallback the same way. It calls onSuccess only when the HTTP status is 2xx
 * and the body reports success. Otherwise it calls onError with "Server Error" and the body's
 * message. When the request gets no response at all, it calls onError with "Android Application
 * Error" and a localized string.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class ChangePayCodeService {

    /**
     * This field is public, unlike the api fields of the other services, so callers can invoke the
     * Retrofit interface directly and skip the callback mapping below.
     */
    public IChangePayCodeService payCodeApi;

    public ChangePayCodeService(NetworkClient networkClient) {
        payCodeApi = networkClient.create(IChangePayCodeService.class);
    }

    /**
     * 获取验证码
     */
    public void requestPayCode(Map<String, String> params, final ResultCallback<BaseDataBean> resultCallback) {
        Call<BaseDataBean> call = payCodeApi.getPayCode(params);
        call.enqueue(new Callback<BaseDataBean>() {

            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    // A non-2xx reply has no parsed body in Retrofit, so the message falls back to
                    // an empty string.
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
     * 修改密码
     */
    public void resetPayPassword(Map<String, String> params, final ResultCallback<BaseDataBean> resultCallback) {
        // A form body, so the new pay password stays out of the URL.
        Call<BaseDataBean> call = payCodeApi.resetPayPwd(params);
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

    public interface IChangePayCodeService {

        @POST("api/user/getVerifyCode")
        Call<BaseDataBean> getPayCode(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/user/resetPayPwd")
        Call<BaseDataBean> resetPayPwd(@FieldMap Map<String, String> params);
    }
}

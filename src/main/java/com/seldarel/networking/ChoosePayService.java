/*
 * Handles the payment step: reading the user's balance and confirming the chosen pay type for an
 * order. Both methods send their map through the IChoosePayService proxy, which the constructor
 * creates once. They then turn Retrofit's answer into ResultCallback calls. onSuccess gets the
 * whole BaseDataBean when HTTP succeeds and isSucceed is true. Otherwise onError gets a category
 * label and a message.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BalanceBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.PayReturnBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ChoosePayService {

    private IChoosePayService payApi;

    public ChoosePayService(NetworkClient networkClient) {
        payApi = networkClient.create(IChoosePayService.class);
    }

    /**
     * 获取余额
     */
    public void getBalance(Map<String, String> params, final ResultCallback<BaseDataBean<BalanceBean>> resultCallback) {
        // Balance params go in a form body, as placeOrder's do.
        Call<BaseDataBean<BalanceBean>> call = payApi.getBanlanceInfo(params);
        call.enqueue(new Callback<BaseDataBean<BalanceBean>>() {

            @Override
            public void onResponse(Call<BaseDataBean<BalanceBean>> call, Response<BaseDataBean<BalanceBean>> response) {
                // For example, a 200 reply with isSucceed false goes to onError and carries the
                // server's getMsg text.
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<BalanceBean>> call, Throwable t) {
                // Reached on transport failures or when the body cannot be converted. The
                // Throwable is dropped, and the caller gets only the android_error string
                // resource.
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    /**
     * 确认支付方式
     */
    public void placeOrder(Map<String, String> params, final ResultCallback<BaseDataBean<PayReturnBean>> resultCallback) {
        // Params go into the form body of this POST.
        Call<BaseDataBean<PayReturnBean>> call = payApi.placeOrder(params);
        // The PayReturnBean inside a successful body is passed on untouched; this service does not
        // inspect it.
        call.enqueue(new Callback<BaseDataBean<PayReturnBean>>() {

            @Override
            public void onResponse(Call<BaseDataBean<PayReturnBean>> call, Response<BaseDataBean<PayReturnBean>> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<PayReturnBean>> call, Throwable t) {
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    /**
     * Retrofit builds the proxy from these annotations and resolves each relative path against its
     * configured base URL.
     */
    public interface IChoosePayService {

        @FormUrlEncoded
        @POST("api/pay/V3/getUserBalance/")
        Call<BaseDataBean<BalanceBean>> getBanlanceInfo(@FieldMap Map<String, String> params);

        /**
         * Form-encoded too, so the pay password travels in the body, not in the URL.
         */
        @FormUrlEncoded
        @POST("api/pay/updatePayType/")
        Call<BaseDataBean<PayReturnBean>> placeOrder(@FieldMap Map<String, String> params);
    }
}

/*
 * Submits the two credit-limit forms as URL-encoded POST fields. Both replies go through one
 * shared AmountCallback, so the two requests report results the same way.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.AmountBean;
import com.seldarel.models.BaseDataBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Credit application: getCreditLimit submits the form, reApplyCreditLimit sends its SMS code. A reply
 * that the server marks as succeeded goes to onSuccess, where the caller reads the entity's respCode;
 * anything else goes to onError with the server's message.
 */
public class WriteInfoService {

    private IWriteInfoService api;

    public WriteInfoService(NetworkClient client) {
        api = client.create(IWriteInfoService.class);
    }

    public void getCreditLimit(Map<String, String> params, final ResultCallback<BaseDataBean<AmountBean>> callback) {
        api.getCreditLimit(params).enqueue(new AmountCallback(callback));
    }

    public void reApplyCreditLimit(Map<String, String> params, final ResultCallback<BaseDataBean<AmountBean>> callback) {
        api.reApplyCreditLimit(params).enqueue(new AmountCallback(callback));
    }

    /**
     * Static, so it holds no reference to the service. One instance per request wraps that
     * request's callback.
     */
    static class AmountCallback implements Callback<BaseDataBean<AmountBean>> {
        private final ResultCallback<BaseDataBean<AmountBean>> callback;

        AmountCallback(ResultCallback<BaseDataBean<AmountBean>> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<BaseDataBean<AmountBean>> call, Response<BaseDataBean<AmountBean>> response) {
            // Success needs a 2xx status, a body and the body's isSucceed flag, in that order. The
            // null check must come before isSucceed so it is never called on null.
            if (response.isSuccess() && response.body() != null && response.body().isSucceed()) {
                callback.onSuccess(response.body());
            } else {
                // Retrofit gives a null body for non-2xx replies, so the server's msg reaches
                // onError only for a 2xx reply whose isSucceed is false. For example, HTTP 500
                // gives an empty message.
                String msg = response.body() != null ? response.body().getMsg() : "";
                callback.onError("Server Error", msg);
            }
        }

        @Override
        public void onFailure(Call<BaseDataBean<AmountBean>> call, Throwable t) {
            // On a network or conversion failure the Throwable is dropped and the app's localized
            // request-failure text is reported.
            callback.onError("Android Application Error",
                    SmiApp.getInstance().getString(R.string.network_request_exception));
        }
    }

    public interface IWriteInfoService {
        @FormUrlEncoded
        @POST("api/wallet/walletCustomer/getCreditLimit")
        Call<BaseDataBean<AmountBean>> getCreditLimit(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/wallet/walletCustomer/reApplyCreditLimit")
        Call<BaseDataBean<AmountBean>> reApplyCreditLimit(@FieldMap Map<String, String> params);
    }
}

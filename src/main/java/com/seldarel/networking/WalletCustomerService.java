/*
 * Fetches the wallet customer record from the server and hands it to a ResultCallback. The
 * constructor creates the Retrofit proxy. fetchCustomerInfo enqueues one POST that carries the
 * caller's map as query parameters.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CustomerInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class WalletCustomerService {

    private IWalletCustomerService api;

    public WalletCustomerService(NetworkClient client) {
        api = client.create(IWalletCustomerService.class);
    }

    public void fetchCustomerInfo(Map<String, String> params,
                                  final ResultCallback<BaseDataBean<CustomerInfoBean>> callback) {

        Call<BaseDataBean<CustomerInfoBean>> call = api.getCustomerInfo(params);

        call.enqueue(new Callback<BaseDataBean<CustomerInfoBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<CustomerInfoBean>> call,
                                   Response<BaseDataBean<CustomerInfoBean>> response) {
                // Success here needs only a 2xx status and a non-null body, and isSucceed is not
                // checked. A body that reports a business failure therefore still reaches
                // onSuccess, and the caller must inspect it.
                if (response.isSuccess() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    // Reached on a non-2xx status, or on a 2xx with an empty body such as 204. The
                    // error body is not read.
                    String msg = response.body() != null ? response.body().getMsg() : "";
                    callback.onError("Server Error", msg);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<CustomerInfoBean>> call, Throwable t) {
                // When no HTTP response arrives, the Throwable is dropped and the localised
                // generic network message is sent with the shared label.
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });

    }

    public interface IWalletCustomerService {
        /**
         * Unlike the other endpoints, this path has no trailing slash. Retrofit resolves it
         * exactly as written against the base URL.
         */
        @POST("api/wallet/walletCustomer/queryCustomer")
        Call<BaseDataBean<CustomerInfoBean>> getCustomerInfo(@QueryMap Map<String, String> params);
    }
}

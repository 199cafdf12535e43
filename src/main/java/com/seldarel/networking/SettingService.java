/*
 * Ends the user's session on the server by posting to a logout endpoint and reporting the outcome
 * through ResultCallback. The constructor builds the Retrofit proxy once. logout sends the
 * caller's map as query parameters and treats the result as success only when the HTTP status is
 * 2xx and the body reports isSucceed.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class SettingService {

    private ISettingService api;

    public SettingService(NetworkClient client) {
        api = client.create(ISettingService.class);
    }

    public void logout(Map<String, String> params, final ResultCallback<BaseDataBean> callback) {

        Call<BaseDataBean> call = api.loginout(params);

        call.enqueue(new Callback<BaseDataBean>() {
            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    callback.onSuccess(response.body());
                } else {
                    // A non-2xx response normally carries no body, so the message is an empty
                    // string here. A 2xx with isSucceed false keeps the server's message.
                    String msg = response.body() != null ? response.body().getMsg() : "";
                    callback.onError("Server Error", msg);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                // On a transport failure the Throwable's detail is not passed on; only the
                // localised generic text reaches the caller.
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    public interface ISettingService {
        @POST("api/user/logout/")
        Call<BaseDataBean> loginout(@QueryMap Map<String, String> params);
    }
}

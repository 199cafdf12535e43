/*
 * Sends account credential requests (password reset, login and registration) as form-encoded POSTs
 * and reports the results through ResultCallback. The constructor obtains a Retrofit proxy of the
 * nested interface, and each method enqueues one call built from the caller's field map. The
 * methods do not share a success rule. resetCipher and loginAutomatically hand the body to
 * onSuccess for any HTTP response, while registerCipher also requires a 2xx status and isSucceed.
 * Transport failures in all three end in onError with a localised generic message.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ResetCipherService {

    private IResetCipherService api;

    public ResetCipherService(NetworkClient client) {
        api = client.create(IResetCipherService.class);
    }

    public void resetCipher(Map<String, String> params, final ResultCallback<BaseDataBean> callback) {

        // With @FormUrlEncoded and @FieldMap, the map is written into the request body as
        // key=value pairs, not as query parameters.
        Call<BaseDataBean> call = api.resetLoginCipher(params);

        call.enqueue(new Callback<BaseDataBean>() {

            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                // Any HTTP response reaches onSuccess here, including error statuses. On a non-2xx
                // status Retrofit's body() is null, so the callback must itself check for null and
                // for isSucceed.
                if (response != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError("Server Error", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    public void loginAutomatically(Map<String, String> params, final ResultCallback<BaseDataBean<UserBean>> callback){
        // Posts the caller's fields to the login endpoint; a successful body carries a UserBean.
        // The result goes to onSuccess under the same rule as resetCipher, with no status or
        // isSucceed check.
        Call<BaseDataBean<UserBean>> call = api.autoLogin(params);
        call.enqueue(new Callback<BaseDataBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<UserBean>> call, Response<BaseDataBean<UserBean>> response) {
                if(response != null){
                    callback.onSuccess(response.body());
                }else{
                    callback.onError("Server Error", response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<UserBean>> call, Throwable t) {
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    public void registerCipher(Map<String, String> params,
                               final ResultCallback<BaseDataBean>callback) {
        //注册账号和设置密码
        Call<BaseDataBean> call = api.setRegistCipher(params);

        call.enqueue(new Callback<BaseDataBean>() {

            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                // Registration uses the stricter rule: only a 2xx status whose body reports
                // isSucceed counts as success.
                if (response.isSuccess() && response.body().isSucceed()) {
                    callback.onSuccess(response.body());
                } else {
                    // Gives an empty string when a failed status left no body to read a message
                    // from.
                    String msg = response.body() != null ? response.body().getMsg() : "";
                    callback.onError("Server Error", msg);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                // Covers connection, timeout and conversion failures. The Throwable's detail is
                // discarded in favour of the shared resource string.
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    public interface IResetCipherService {

        @FormUrlEncoded
        @POST("api/user/resetLoginPwd/")
        Call<BaseDataBean> resetLoginCipher(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/user/login/")
        Call<BaseDataBean<UserBean>> autoLogin(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("api/user/register/")
        Call<BaseDataBean> setRegistCipher(@FieldMap Map<String, String>map);
    }
}

/*
 * Handles three account steps: password login, requesting a verification code and checking an
 * account, each as one asynchronous call on the INormalLoginService proxy. All three methods share
 * one outcome rule. They call onSuccess with the whole BaseDataBean<UserBean> only when HTTP is
 * 2xx and isSucceed() holds, and onError("Server Error", message) for any other reply. When no
 * reply arrives they call onError("Android Application Error", localized network text). The
 * methods are independent and need no call order here.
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
import retrofit2.http.QueryMap;

public class NormalLoginService {

    /**
     * Set once in the constructor and shared by all three methods.
     */
    private INormalLoginService api;

    public NormalLoginService(ServiceFactory serviceFactory)
    {
        this.api = serviceFactory.create(INormalLoginService.class);
    }

    /**
     * The caller gets the whole envelope and must take any user data from it; this method keeps
     * nothing itself.
     */
    public void login(Map<String, String> params, final ResultCallback<BaseDataBean<UserBean>> callback)
    {
        api.normalLogin(params)
                .enqueue(new Callback<BaseDataBean<UserBean>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<UserBean>> call, Response<BaseDataBean<UserBean>> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            // Empty on a non-2xx reply, since Retrofit leaves body() null. The
                            // server's text appears only for a 2xx reply that isSucceed() rejects.
                            String message = response.body() != null ? response.body().getMsg() : "";
                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<UserBean>> call, Throwable t) {
                        // The Throwable is discarded, so callers cannot tell a timeout from a
                        // parse error; both show normal_network_error.
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }

    /**
     * Shares login's outcome rule and envelope type, and only the endpoint differs. A change to
     * the success test belongs in all three methods.
     */
    public void fetchAuthCode(Map<String, String> params, final ResultCallback<BaseDataBean<UserBean>> callback)
    {
        api.getAuthCode(params)
                .enqueue(new Callback<BaseDataBean<UserBean>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<UserBean>> call, Response<BaseDataBean<UserBean>> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            String message = response.body() != null ? response.body().getMsg() : "";
                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<UserBean>> call, Throwable t) {
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }

    /**
     * A failed check arrives as onError with the server's message, not as onSuccess with a flag,
     * so callers branch on which callback fires.
     */
    public void checkAccount(Map<String, String> params, final ResultCallback<BaseDataBean<UserBean>> callback)
    {
        api.accountCheck(params)
                .enqueue(new Callback<BaseDataBean<UserBean>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<UserBean>> call, Response<BaseDataBean<UserBean>> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            String message = response.body() != null ? response.body().getMsg() : "";
                            // The server's reason text reaches the caller only for a 2xx reply; an
                            // HTTP error yields an empty message.
                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<UserBean>> call, Throwable t) {
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }

    /**
     * All three calls expect BaseDataBean<UserBean>. The login's params, password included, go in
     * the form body; the other two go into the URL query string.
     */
    public interface INormalLoginService {

        @FormUrlEncoded
        @POST("api/user/login/")
        Call<BaseDataBean<UserBean>> normalLogin(@FieldMap Map<String, String> params);

        @POST("api/user/getVerifyCode/")
        Call<BaseDataBean<UserBean>> getAuthCode(@QueryMap Map<String, String> params);

        @POST("api/user/accountCheck/")
        Call<BaseDataBean<UserBean>> accountCheck(@QueryMap Map<String, String> params);
    }
}

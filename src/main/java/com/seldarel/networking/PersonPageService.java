/*
 * Wraps three Retrofit endpoints for the user's own page data (liked items, user info and message
 * counts) behind callback methods. The constructor asks the NetworkClient for a proxy of the
 * nested interface. Each fetch method builds a call from the caller's parameter map, enqueues it
 * and turns the outcome into ResultCallback's onSuccess or onError. A result counts as success
 * only when the HTTP status is successful and the decoded body reports isSucceed. Every other
 * response, and every transport failure, goes to onError with a label and a message.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GuessLikeBean;
import com.seldarel.models.MsgBean;
import com.seldarel.models.UserBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class PersonPageService {

    /**
     * Retrofit-generated proxy, created once in the constructor and reused by every fetch method.
     */
    private IPersonPageService api;

    public PersonPageService(NetworkClient client) {
        api = client.create(IPersonPageService.class);
    }

    public void fetchMyLikes(Map<String, String> params, final ResultCallback<BaseDataBean<GuessLikeBean>> callback) {

        // The interface uses @QueryMap, so the params go out as URL query parameters even though
        // the request is a POST.
        Call<BaseDataBean<GuessLikeBean>> call = api.getMyLikes(params);

        // enqueue runs the request asynchronously and returns at once. Retrofit later delivers
        // exactly one of onResponse or onFailure for this call.
        call.enqueue(new Callback<BaseDataBean<GuessLikeBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<GuessLikeBean>> call, Response<BaseDataBean<GuessLikeBean>> response) {
                // The && short-circuits, so isSucceed is read only on a 2xx status. A 2xx whose
                // body reports isSucceed false falls through to the error branch, as a non-2xx
                // status does.
                if (response.isSuccess() && response.body().isSucceed()) {
                    callback.onSuccess(response.body());
                } else {
                    // A non-2xx response normally has a null body, so the message falls back to an
                    // empty string instead of throwing. The error body is not read.
                    String msg = response.body() != null ? response.body().getMsg() : "";
                    callback.onError("Server Error", msg);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<GuessLikeBean>> call, Throwable t) {
                // Reached when no HTTP response was produced, such as no connection, a timeout or
                // a body that could not be converted. The Throwable is dropped and a localised
                // generic message from the app resources is sent instead.
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    /**
     * Uses the same success rule and error mapping as fetchMyLikes, typed for a UserBean payload.
     */
    public void fetchUserInfo(Map<String, String> params, final ResultCallback<BaseDataBean<UserBean>> callback) {
        Call<BaseDataBean<UserBean>> call = api.getUserInfo(params);

        call.enqueue(new Callback<BaseDataBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<UserBean>> call, Response<BaseDataBean<UserBean>> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    callback.onSuccess(response.body());
                } else {
                    String msg = response.body() != null ? response.body().getMsg() : "";
                    callback.onError("Server Error", msg);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<UserBean>> call, Throwable t) {
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    /**
     * Follows the same flow again for message counts; only the endpoint and the MsgBean payload
     * type differ.
     */
    public void fetchMyMsgCounts(Map<String,String> params,final ResultCallback<BaseDataBean<MsgBean>> callback){

        Call<BaseDataBean<MsgBean>> call = api.getMyMsgCounts(params);
        call.enqueue(new Callback<BaseDataBean<MsgBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<MsgBean>> call, Response<BaseDataBean<MsgBean>> response) {
                if (response.isSuccess() && response.body().isSucceed()){
                    callback.onSuccess(response.body());
                }else {
                    String msg = response.body() != null ? response.body().getMsg() : "";
                    callback.onError("Server Error", msg);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<MsgBean>> call, Throwable t) {
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    public interface IPersonPageService {
        @POST("api/mall/user/getMyLikes/")
        Call<BaseDataBean<GuessLikeBean>> getMyLikes(@QueryMap Map<String, String> params);

        @POST("api/mall/user/getMyPortrait/")
        Call<BaseDataBean> getMyPortrait(@QueryMap Map<String, String> params);

        @POST("api/user/getUserInfo/")
        Call<BaseDataBean<UserBean>> getUserInfo(@QueryMap Map<String, String> params);

        @POST("api/mall/user/getMyMsgCounts/")
        Call<BaseDataBean<MsgBean>> getMyMsgCounts(@QueryMap Map<String, String> params);
    }
}

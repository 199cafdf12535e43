/*
 * Fetches the adverts of one type from the server and reports the outcome to a ResultCallback. The
 * constructor builds the IAdvertsListService proxy from the NetworkClient. loadAdverts queues one
 * form-encoded POST, then calls onSuccess or onError once, when Retrofit answers.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.BaseDataBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class AdvertListService {
    private IAdvertsListService advertsApi;

    public AdvertListService(NetworkClient networkClient) {
        advertsApi = networkClient.create(IAdvertsListService.class);
    }

    /**
     * The params string is sent as the single form field "type". The call is asynchronous, so this
     * method returns before any result arrives.
     */
    public void loadAdverts(String params, final ResultCallback<BaseDataBean<List<AdvertsBean>>> resultCallback) {
        Call<BaseDataBean<List<AdvertsBean>>> call = advertsApi.getAdverts(params);
        call.enqueue(new Callback<BaseDataBean<List<AdvertsBean>>>() {

            @Override
            public void onResponse(Call<BaseDataBean<List<AdvertsBean>>> call, Response<BaseDataBean<List<AdvertsBean>>> response) {
                // Both checks must pass, so a 2xx reply whose isSucceed flag is false is still
                // reported as a Server Error.
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<AdvertsBean>>> call, Throwable t) {
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    public interface IAdvertsListService {
        @FormUrlEncoded
        @POST("api/mall/advert/getAdverts/")
        Call<BaseDataBean<List<AdvertsBean>>> getAdverts(@Field("type") String type);
    }
}

/*
 * Fetches the goods categories under a given class id. loadGoodsCategories passes its string to
 * the form-encoded getClassList endpoint. It reports the List of GoodsClass, or an error, through
 * ResultCallback.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class GoodsCategoryService {
    private IGoodsCategoryService categoryApi;

    public GoodsCategoryService(NetworkClient networkClient) {
        categoryApi = networkClient.create(IGoodsCategoryService.class);
    }

    /**
     * The params string is sent as the lone form field classId, so the caller passes one id, not a
     * map.
     */
    public void loadGoodsCategories(String params, final ResultCallback<BaseDataBean<List<GoodsClass>>> resultCallback) {
        Call<BaseDataBean<List<GoodsClass>>> call = categoryApi.getGoodsClassList(params);
        call.enqueue(new Callback<BaseDataBean<List<GoodsClass>>>() {

            @Override
            public void onResponse(Call<BaseDataBean<List<GoodsClass>>> call, Response<BaseDataBean<List<GoodsClass>>> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    resultCallback.onSuccess(response.body());
                } else {
                    // Falls back to an empty message when the reply has no body, as with non-2xx
                    // statuses.
                    String message = response.body() != null ? response.body().getMsg() : "";
                    resultCallback.onError("Server Error", message);
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<GoodsClass>>> call, Throwable t) {
                resultCallback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.android_error));
            }
        });
    }

    public interface IGoodsCategoryService {
        @FormUrlEncoded
        @POST("api/mall/good/getClassList/")
        Call<BaseDataBean<List<GoodsClass>>> getGoodsClassList(@Field("classId") String classId);
    }
}

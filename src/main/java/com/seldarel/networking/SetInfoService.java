/*
 * Wraps two profile endpoints. Each method enqueues a Retrofit call and turns its outcome into one
 * ResultCallback call: onSuccess with the raw body, or onError with a tag. The service interface
 * is created once in the constructor from the given client.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.PortraitBean;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Profile requests. A 2xx reply with a body is handed on as it is, so the caller checks
 * isSucceed; anything else goes to onError.
 */
public class SetInfoService {

    private ISetInfoService api;

    public SetInfoService(NetworkClient client) {
        api = client.create(ISetInfoService.class);
    }

    /**
     * params: token and either userName (nickname) or sex ("1"/"2").
     */
    public void updateUserInfo(Map<String, String> params, final ResultCallback<BaseDataBean> callback) {
        // @QueryMap puts every entry in the URL query string, even though the request is a POST.
        api.updateUserInfo(params).enqueue(new Callback<BaseDataBean>() {
            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                // isSuccess holds only for a 2xx status. A non-2xx reply or an empty body gives an
                // empty message, since no server message is read here.
                if (response.isSuccess() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError("Server Error", "");
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                // Reached on network or conversion failure. The Throwable is dropped and the app's
                // localized request-failure text is passed on.
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    /**
     * Sends the image file as a multipart part; the reply's entity value is the new portrait URL.
     */
    public void uploadPortrait(String token, File file, final ResultCallback<BaseDataBean<PortraitBean>> callback) {
        // The part is labelled image/jpeg whatever the file's real format. Its bytes are read only
        // when OkHttp writes the request.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        api.uploadPortrait(token, body).enqueue(new Callback<BaseDataBean<PortraitBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PortraitBean>> call, Response<BaseDataBean<PortraitBean>> response) {
                if (response.isSuccess() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError("Server Error", "");
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<PortraitBean>> call, Throwable t) {
                callback.onError("Android Application Error",
                        SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    /**
     * Retrofit builds the implementation from these annotations. The paths are relative to the
     * client's base URL.
     */
    public interface ISetInfoService {
        @POST("api/user/updateUserInfo/")
        Call<BaseDataBean> updateUserInfo(@QueryMap Map<String, String> params);

        /**
         * The quotes in the part name close Retrofit's name value, so the part's
         * Content-Disposition reads name="file"; filename="portrait.jpg". The server then sees a
         * file upload.
         */
        @Multipart
        @POST("api/user/uploadPortrait/")
        Call<BaseDataBean<PortraitBean>> uploadPortrait(@Query("token") String token,
                                                        @Part("file\"; filename=\"portrait.jpg") RequestBody file);
    }
}

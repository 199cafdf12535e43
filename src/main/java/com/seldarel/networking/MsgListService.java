/*
 * Fetches the user's messages page by page and marks messages as read, each through one
 * asynchronous call on the IMsgService proxy built in the constructor. Both methods send their map
 * as URL query parameters. They succeed only when the HTTP status is 2xx and the envelope's
 * isSucceed() holds. Otherwise they call onError with "Server Error" or "Android Application
 * Error".
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.MsgBean;
import com.seldarel.models.PageBaseBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class MsgListService {

    /**
     * Package-private rather than private, so other code in this package can reach the proxy. It
     * is set once in the constructor.
     */
    IMsgService api;

    public MsgListService(ServiceFactory factory){
        this.api = factory.create(IMsgService.class);
    }

    /**
     * The callback receives the whole envelope holding one PageBaseBean page of MsgBean. Which
     * page comes back depends on the keys in param.
     */
    public void fetchMyMsgs(final Map<String,String> param, final ResultCallback<BaseDataBean<PageBaseBean<MsgBean>>> callback)
    {
        api.getMyMsgs(param)
                .enqueue(new Callback<BaseDataBean<PageBaseBean<MsgBean>>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<PageBaseBean<MsgBean>>> call, Response<BaseDataBean<PageBaseBean<MsgBean>>> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            // Empty for a non-2xx reply, where Retrofit leaves body() null;
                            // otherwise it is the server's own message.
                            String message = response.body() != null ? response.body().getMsg() : "";

                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<PageBaseBean<MsgBean>>> call, Throwable t) {
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                })

        ;
    }
    /**
     * The result has no payload type, so onSuccess only confirms that the server accepted the read
     * update for whatever params names.
     */
    public void markMsgsRead(final Map<String, String> params, final ResultCallback<BaseDataBean> callback)
    {
        api.updateMsgToRead(params)
                .enqueue(new Callback<BaseDataBean>() {
                    @Override
                    public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            String message = response.body() != null ? response.body().getMsg() : "";

                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean> call, Throwable t) {
                        // The Throwable is discarded, so a timeout and a parse error look the same
                        // to the caller.
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }

    public interface IMsgService {

        @POST("api/mall/user/getMyMsgs/")
        Call<BaseDataBean<PageBaseBean<MsgBean>>> getMyMsgs(@QueryMap Map<String, String> params);

        @POST("api/mall/user/updateMsgToRead/")
        Call<BaseDataBean> updateMsgToRead(@QueryMap Map<String, String> params);
    }
}

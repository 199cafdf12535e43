/*
 * Wraps four endpoints in asynchronous Retrofit calls that report to a ResultCallback: banner
 * adverts, the whitelist check, the credit application lookup and user info. Each method enqueues
 * one POST whose params travel as URL query parameters, then returns immediately. The checks come
 * in two kinds. queryBanner, checkWhiteList and checkCreditApply also require the body's
 * isSucceed() to be true, while checkCreditApplyStatus and queryBalance pass any 2xx response to
 * onSuccess. Transport failures report the code "Android Application Error" with the localized
 * network error text.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.ApplyStatusBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class WalletService {
    /**
     * Proxy created once in the constructor; each method obtains a new Call from it.
     */
    private IWalletService walletApi;

    public WalletService(NetworkClient mClient) {
        // The interface uses @QueryMap, so every entry of a params map becomes a URL query
        // parameter even though each request is a POST.
        this.walletApi = mClient.createService(IWalletService.class);
    }

    //查询广告位
    public void queryBanner(Map<String, String> params, final ResultCallback<BaseDataBean<List<AdvertsBean>>> callback) {
        walletApi.showBanner(params).enqueue(new Callback<BaseDataBean<List<AdvertsBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<List<AdvertsBean>>> call, Response<BaseDataBean<List<AdvertsBean>>> response) {
                // onError when the status is not 2xx or the body reports failure. A non-2xx status
                // short-circuits before isSucceed() is read. For a non-2xx status Retrofit gives
                // no body, so msg is empty; msg holds the server's text only in the failure-flag
                // case.
                if (!response.isSuccess() || !response.body().isSucceed()) {
                    String msg = response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error", msg);
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<AdvertsBean>>> call, Throwable t) {
                // Transport or parsing failure: the throwable is dropped, and the localized
                // network error string is sent under a code that differs from the "Server Error"
                // code above.
                callback.onError("Android Application Error", SmiApp.getAppContext().getString(R.string.network_error));
            }
        });
    }

    //判断是否在白名单
    public void checkWhiteList(Map<String, String> params, final ResultCallback<BaseDataBean<BaseDataBean>> callback) {
        // The result is a BaseDataBean nested inside another. Success requires a 2xx status and
        // isSucceed() true on the outer wrapper only.
        walletApi.checkWhiteList(params).enqueue(new Callback<BaseDataBean<BaseDataBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<BaseDataBean>> call, Response<BaseDataBean<BaseDataBean>> response) {
                if (!response.isSuccess() || !response.body().isSucceed()) {
                    String msg = response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error", msg);
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<BaseDataBean>> call, Throwable t) {
                callback.onError("Android Application Error", SmiApp.getAppContext().getString(R.string.network_error));
            }
        });
    }

    //查询用户申请情况
    public void checkCreditApply(Map<String, String> params, final ResultCallback<BaseDataBean<ApplyStatusBean>> callback) {
        // Same rule as queryBanner: the ApplyStatusBean reaches onSuccess only when the wrapper
        // reports success.
        walletApi.checkCreditApply(params).enqueue(new Callback<BaseDataBean<ApplyStatusBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<ApplyStatusBean>> call, Response<BaseDataBean<ApplyStatusBean>> response) {
                if (!response.isSuccess() || !response.body().isSucceed()) {
                    String msg = response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error", msg);
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<ApplyStatusBean>> call, Throwable t) {
                callback.onError("Android Application Error", SmiApp.getAppContext().getString(R.string.network_error));
            }
        });
    }

    // 查询申请状态
    public void checkCreditApplyStatus(Map<String, String> params, final ResultCallback<BaseDataBean<ApplyStatusBean>> callback) {
        // Calls the same checkCreditApply endpoint as checkCreditApply but checks only the HTTP
        // status. A 2xx body reporting failure, or a null body, still goes to onSuccess, and the
        // caller must inspect it.
        walletApi.checkCreditApply(params).enqueue(new Callback<BaseDataBean<ApplyStatusBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<ApplyStatusBean>> call, Response<BaseDataBean<ApplyStatusBean>> response) {
                if (!response.isSuccess()) {
                    String msg = response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error", msg);
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<ApplyStatusBean>> call, Throwable t) {
                callback.onError("Android Application Error", SmiApp.getAppContext().getString(R.string.network_error));
            }
        });
    }

    //查询余额
    public void queryBalance(Map<String, String> params, final ResultCallback<BaseDataBean<UserBean>> callback) {
        walletApi.queryBalance(params).enqueue(new Callback<BaseDataBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<UserBean>> call, Response<BaseDataBean<UserBean>> response) {
                // Only the HTTP status decides the branch here as well, so the caller reads the
                // UserBean and the success flag from the wrapper itself.
                if (!response.isSuccess()) {
                    String msg = response.body() != null
                            ? response.body().getMsg()
                            : "";
                    callback.onError("Server Error", msg);
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<BaseDataBean<UserBean>> call, Throwable t) {
                // Same transport-failure report as the other methods of this class; unlike
                // WalletSBHService, there is no shared helper for it here.
                callback.onError("Android Application Error", SmiApp.getAppContext().getString(R.string.network_error));
            }
        });
    }

    /**
     * Retrofit api
     */
    public interface IWalletService {
        //查询广告位
        @POST("api/mall/advert/getAdverts")
        Call<BaseDataBean<List<AdvertsBean>>> showBanner(@QueryMap Map<String, String> queries);

        //判断是否在白名单
        @POST("api/wallet/walletCustomer/queryWhiteList")
        Call<BaseDataBean<BaseDataBean>> checkWhiteList(@QueryMap Map<String, String> queries);

        //查询用户申请情况
        @POST("api/wallet/walletCustomer/queryCreditApply")
        Call<BaseDataBean<ApplyStatusBean>> checkCreditApply(@QueryMap Map<String, String> queries);

        //查询余额
        @POST("api/user/getUserInfo")
        Call<BaseDataBean<UserBean>> queryBalance(@QueryMap Map<String, String> queries);
    }
}

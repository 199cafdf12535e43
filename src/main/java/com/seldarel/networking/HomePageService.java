/*
 * Wraps the home-page endpoints of the API. Each public method fires the matching IHomePageService
 * call asynchronously with enqueue and turns the outcome into calls on the caller's
 * ResultCallback. The constructor builds one api proxy through the ServiceFactory, and every
 * method uses it. The methods keep no state between requests and need no call order. Most methods
 * report trouble as a label plus a message: "Server Error" for a rejected reply and "Android
 * Application Error" when no reply arrives. fetchUpdateInfo and fetchUserSignList report only
 * success.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.IndexAdvertiseBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.models.SignInBean;
import com.seldarel.models.UpdateInfoBean;
import com.seldarel.models.UserBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.PageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class HomePageService {

    /**
     * The proxy is created once in the constructor. Its methods only build Call objects, which
     * send nothing until enqueue runs them.
     */
    private IHomePageService api;

    /**
     * The constructor does no network work. The factory must be able to turn IHomePageService into
     * a working implementation.
     */
    public HomePageService(ServiceFactory factory){
        this.api = factory.create(IHomePageService.class);
    }

    /**
     * Returns at once, and the callback fires later with the whole BaseDataBean envelope rather
     * than just the advert inside it.
     */
    public void fetchIndexAdverts(final ResultCallback<BaseDataBean<IndexAdvertiseBean>> callback)
    {
        api.getAdverts()
                .enqueue(new Callback<BaseDataBean<IndexAdvertiseBean>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<IndexAdvertiseBean>> call, Response<BaseDataBean<IndexAdvertiseBean>> response) {
                        // Success needs both a 2xx HTTP status and the envelope's own isSucceed()
                        // flag, so a 200 reply whose envelope reports failure still ends in
                        // onError.
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            // Retrofit leaves body() null for a non-2xx reply, so message is empty
                            // there. It carries the server's getMsg() text only when HTTP
                            // succeeded but isSucceed() was false.
                            String message = response.body() != null ? response.body().getMsg() : "";
                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<IndexAdvertiseBean>> call, Throwable t) {
                        // Runs when no reply could be turned into a Response, for example a
                        // network or conversion error. The Throwable is dropped and the caller
                        // gets the localized normal_network_error string.
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }
    /**
     * Follows the same flow as fetchIndexAdverts, but the payload is a list of AdvertsBean from
     * the item-adverts endpoint.
     */
    public void fetchSpecialAdverts(final ResultCallback<BaseDataBean<List<AdvertsBean>>> callback)
    {
        api.getSpecialAdverts()
                .enqueue(new Callback<BaseDataBean<List<AdvertsBean>>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<List<AdvertsBean>>> call, Response<BaseDataBean<List<AdvertsBean>>> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            // Empty for a non-2xx reply, where body() is null; otherwise it holds
                            // the server's message for a rejected envelope.
                            String message = response.body() != null ? response.body().getMsg() : "";
                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<List<AdvertsBean>>> call, Throwable t) {
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }

    /**
     * The entries of params go into the query string of getFilmListWill. A successful body holds
     * one PageBean page of FilmBean entries.
     */
    public void fetchHotMovies(final Map<String, String> params, final ResultCallback<BaseDataBean<PageBean<FilmBean>>> callback)
    {
        api.getTwoKmHotMovieData(params)
                .enqueue(new Callback<BaseDataBean<PageBean<FilmBean>>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<PageBean<FilmBean>>> call, Response<BaseDataBean<PageBean<FilmBean>>> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            String message = response.body() != null ? response.body().getMsg() : "";
                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<PageBean<FilmBean>>> call, Throwable t) {
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }

    /**
     * The callback is called only when the update check succeeds at both the HTTP and the envelope
     * level. A rejected reply or a failed request leaves it uncalled, so a caller must not wait on
     * it before going on.
     */
    public void fetchUpdateInfo(Map<String, String> params, final ResultCallback<BaseDataBean<UpdateInfoBean>> callback)
    {
        api.getUpdateInfo(params)
                .enqueue(new Callback<BaseDataBean<UpdateInfoBean>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<UpdateInfoBean>> call, Response<BaseDataBean<UpdateInfoBean>> response) {
                        // There is no else branch, so this method never invokes onError, even for
                        // a non-2xx reply.
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<UpdateInfoBean>> call, Throwable t) {
                        // failures are ignored
                    }
                });
    }

    /**
     * Unlike the other methods, this one passes the body to onSuccess on any 2xx reply without
     * checking isSucceed(). The caller therefore gets the envelope even when the server rejected
     * the request and must inspect it itself.
     */
    public void fetchUserInfo(final Map<String, String> params, final ResultCallback<BaseDataBean<UserBean>> callback)
    {
        api.getUserInfo(params)
                .enqueue(new Callback<BaseDataBean<UserBean>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<UserBean>> call, Response<BaseDataBean<UserBean>> response) {
                        if(response.isSuccess())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            // Reached only on a non-2xx reply, where Retrofit leaves body() null,
                            // so the message passed here comes out empty.
                            callback.onError("Server Error", response.body() != null ? response.body().getMsg() : "");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<UserBean>> call, Throwable t) {
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }

    /**
     * The params choose the goods through getClassGoods, and the reply is one PageBaseBean page of
     * GoodsBean.
     */
    public void fetchFilmGoods(final Map<String, String> params, final ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>> callback)
    {
        api
                .getFilmGoods(params)
                .enqueue(new Callback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<PageBaseBean<GoodsBean>>> call, Response<BaseDataBean<PageBaseBean<GoodsBean>>> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }else{
                            String message = response.body() != null ? response.body().getMsg() : "";
                            callback.onError("Server Error", message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<PageBaseBean<GoodsBean>>> call, Throwable t) {
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                });
    }

    /**
     * As in fetchUpdateInfo, only a fully successful reply reaches the callback; errors and
     * rejected replies produce no call. The list arrives as an ArrayList of SignInBean.
     */
    public void fetchUserSignList(final Map<String, String> params, final ResultCallback<BaseDataBean<ArrayList<SignInBean>>> callback)
    {
        api.getUserSignList(params)
                .enqueue(new Callback<BaseDataBean<ArrayList<SignInBean>>>() {
                    @Override
                    public void onResponse(Call<BaseDataBean<ArrayList<SignInBean>>> call, Response<BaseDataBean<ArrayList<SignInBean>>> response) {
                        if(response.isSuccess() && response.body().isSucceed())
                        {
                            callback.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseDataBean<ArrayList<SignInBean>>> call, Throwable t) {
                        // failures are ignored
                    }
                });
    }

    /**
     * The envelope has no payload type here, so onSuccess only tells the caller that the server's
     * isSucceed() held for the sign-in.
     */
    public void signIn(final Map<String, String> params, final ResultCallback<BaseDataBean> callback)
    {
        api.userSign(params)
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
                        callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.normal_network_error));
                    }
                })

        ;
    }

    /**
     * Each method maps to a POST path relative to the service's base URL, and each reply is parsed
     * into a BaseDataBean envelope.
     */
    public interface IHomePageService {

        @POST("api/mall/advert/getIndexAdverts/")
        Call<BaseDataBean<IndexAdvertiseBean>> getAdverts();

        @POST("api/mall/advert/getItemAdverts/")
        Call<BaseDataBean<List<AdvertsBean>>> getSpecialAdverts();

        @POST("api/movie/cinema/getFilmListWill/")
        Call<BaseDataBean<PageBean<FilmBean>>> getTwoKmHotMovieData(@QueryMap Map<String, String> params);

        @POST("api/mall/app/upgradeVersion/")
        Call<BaseDataBean<UpdateInfoBean>> getUpdateInfo(@QueryMap Map<String, String> params);

        @POST("api/user/getUserInfo/")
        Call<BaseDataBean<UserBean>> getUserInfo(@QueryMap Map<String, String> params);

        @POST("api/mall/good/getNewGoods")
        Call<BaseDataBean<PageBaseBean<GoodsBean>>> getMoreGoods(@QueryMap Map<String, String> params);

        @POST("api/mall/good/getClassGoods/")
        Call<BaseDataBean<PageBaseBean<GoodsBean>>> getFilmGoods(@QueryMap Map<String, String> params);

        @POST("api/user/sign/getUserSignList/")
        Call<BaseDataBean<ArrayList<SignInBean>>> getUserSignList(@QueryMap Map<String, String> params);

        @POST("api/user/sign/userSign")
        Call<BaseDataBean> userSign(@QueryMap Map<String, String> params);
    }
}

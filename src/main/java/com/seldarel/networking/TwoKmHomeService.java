/*
 * Loads two paged lists, films and goods, from separate POST endpoints and delivers each through
 * its own ResultCallback. The constructor creates the Retrofit proxy once. Each fetch method sends
 * the caller's map as query parameters, enqueues the call and treats it as success only on a 2xx
 * status with a body reporting isSucceed. Server-side failures carry a per-list label, twokm_movie
 * or twokm_goods, instead of a shared one, which lets a caller tell the two apart.
 */
package com.seldarel.networking;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.PageBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class TwoKmHomeService {
    private TwoKmHomeService.IGetTwoKmHomeDataService api;

    public TwoKmHomeService(NetworkClient client) {
        this.api = client.create(TwoKmHomeService.IGetTwoKmHomeDataService.class);
    }

    public void fetchTwoKmMovies(Map<String, String> params, final ResultCallback<BaseDataBean<PageBean<FilmBean>>> callback) {
        Call<BaseDataBean<PageBean<FilmBean>>> call = this.api.getTwoKmHotMovieData(params);
        call.enqueue(new Callback<BaseDataBean<PageBean<FilmBean>>>() {
            // This method has no @Override, but its signature matches Callback.onResponse, so it
            // still implements that interface method.
            public void onResponse(Call<BaseDataBean<PageBean<FilmBean>>> call, Response<BaseDataBean<PageBean<FilmBean>>> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    callback.onSuccess(response.body());
                } else {
                    String msg = response.body() != null ? response.body().getMsg() : "";
                    // This label differs from the "Server Error" used elsewhere, so any caller
                    // matching on the label must use this exact string.
                    callback.onError("twokm_movie", msg);
                }

            }

            public void onFailure(Call<BaseDataBean<PageBean<FilmBean>>> call, Throwable t) {
                callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    public void fetchTwoKmGoods(Map<String, String> params, final ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>> callback) {
        // Goods come wrapped in PageBaseBean while films use the movie package's PageBean, so the
        // two results carry different paging types.
        Call<BaseDataBean<PageBaseBean<GoodsBean>>> call = this.api.getTwoKmGoods(params);
        call.enqueue(new Callback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            public void onResponse(Call<BaseDataBean<PageBaseBean<GoodsBean>>> call, Response<BaseDataBean<PageBaseBean<GoodsBean>>> response) {
                if (response.isSuccess() && response.body().isSucceed()) {
                    callback.onSuccess(response.body());
                } else {
                    String msg = response.body() != null ? response.body().getMsg() : "";
                    callback.onError("twokm_goods", msg);
                }

            }

            public void onFailure(Call<BaseDataBean<PageBaseBean<GoodsBean>>> call, Throwable t) {
                // Network or conversion failures fall back to the shared generic label and
                // resource message, not the per-list label.
                callback.onError("Android Application Error", SmiApp.getInstance().getString(R.string.network_request_exception));
            }
        });
    }

    public interface IGetTwoKmHomeDataService {
        @POST("api/movie/cinema/getFilmListWill/")
        Call<BaseDataBean<PageBean<FilmBean>>> getTwoKmHotMovieData(@QueryMap Map<String, String> params);

        @POST("api/mall/good/getcinemaGoods/")
        Call<BaseDataBean<PageBaseBean<GoodsBean>>> getTwoKmGoods(@QueryMap Map<String, String> params);
    }
}

/*
 * Wraps the Retrofit service so each public method turns a caller's form-field map into one
 * asynchronous request and reports the outcome to a ResultCallback. Every request method builds a
 * fresh Call, enqueues it and returns at once; the result arrives later through the callback. Both
 * outcomes funnel through two helpers: handleResponse for any HTTP reply and notifyNetworkError
 * for transport failures. This lets callers tell a server-side refusal (code 1) from no usable
 * reply (code -1). The service proxy is created once in the constructor, so all methods share the
 * OkHttp client, headers and base URL that the RetrofitFactory set up.
 */
package com.seldarel.movie.network;

import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.CinemaBean;
import com.seldarel.movie.model.CityBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.FilmDetailsBean;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.model.MovieAdvertBean;
import com.seldarel.movie.model.MovieBannerBean;
import com.seldarel.movie.model.OrderInfoBean;
import com.seldarel.movie.model.PageBean;
import com.seldarel.movie.model.SeatBean;
import com.seldarel.movie.model.ShowingInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieApiClient {

    /**
     * Assigned only in the constructor and used by every request method.
     */
    private MovieServiceApi api;
    public Map<String, Call> pendingCalls = new HashMap();

    /**
     * The factory must already hold a built Retrofit instance; the proxy it returns routes each
     * MovieServiceApi method to its annotated POST endpoint.
     */
    public MovieApiClient(RetrofitFactory retrofitFactory) {
        api = retrofitFactory.createService(MovieServiceApi.class);
    }


    /**
     * Success needs three checks in order: an HTTP success status, a non-null decoded body, and
     * the body's own isSucceed flag. The null check must come before the cast, or an empty reply
     * would throw. The raw Response and the cast to BaseDataBean hold because every service
     * method's body type is BaseDataBean or a parameterised form of it.
     */
    private void handleResponse(Response response, ResultCallback callback) {
        if (response.isSuccess() && response.body() != null && ((BaseDataBean) response.body()).isSucceed()) {
            callback.onSuccess(response.body());
        } else {
            // Any failed check gives code 1. The message is the body's msg when a body was
            // decoded, else an empty string; for example, an HTTP 500 with no parseable body
            // reports (1, "").
            callback.onError(1, response.body() != null ? ((BaseDataBean) response.body()).getMsg() : "");
        }
    }

    /**
     * Reached only from Retrofit's onFailure, which covers I/O errors and bodies the converter
     * could not decode. The Throwable is dropped, and code -1 with a fixed network-error message
     * keeps this case distinct from the code 1 of handleResponse.
     */
    final void notifyNetworkError(ResultCallback callback) {
        callback.onError(-1, "网络异常");
    }

    /**
     * Posts the params unchanged and delivers one page of films, wrapped in the BaseDataBean
     * envelope, on success.
     */
    public void loadMoviesList(Map<String, String> params, final ResultCallback<BaseDataBean<PageBean<FilmBean>>> callback) {
        // A Retrofit Call can be enqueued only once, so each invocation builds its own Call rather
        // than reusing one.
        Call<BaseDataBean<PageBean<FilmBean>>> call = api.getMoviesList(params);
        call.enqueue(new Callback<BaseDataBean<PageBean<FilmBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PageBean<FilmBean>>> call, Response<BaseDataBean<PageBean<FilmBean>>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<PageBean<FilmBean>>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Same flow as loadMoviesList, but the success payload is a single FilmDetailsBean.
     */
    public void loadMovieInfo(Map<String, String> params, final ResultCallback<BaseDataBean<FilmDetailsBean>> callback) {

        Call<BaseDataBean<FilmDetailsBean>> call = api.getMovieInfo(params);
        call.enqueue(new Callback<BaseDataBean<FilmDetailsBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<FilmDetailsBean>> call, Response<BaseDataBean<FilmDetailsBean>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<FilmDetailsBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });

    }

    /**
     * Delivers a PageBean of cinemas; any paging fields must be supplied by the caller in params.
     */
    public void loadCinemaList(Map<String, String> params, final ResultCallback<BaseDataBean<PageBean<CinemaBean>>> callback) {

        Call<BaseDataBean<PageBean<CinemaBean>>> call = api.getCinemaList(params);

        call.enqueue(new Callback<BaseDataBean<PageBean<CinemaBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<PageBean<CinemaBean>>> call, Response<BaseDataBean<PageBean<CinemaBean>>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<PageBean<CinemaBean>>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });

    }

    /**
     * The payload is a plain List of showings rather than a PageBean, so no paging wrapper comes
     * back.
     */
    public void loadShowingList(Map<String, String> params, final ResultCallback<BaseDataBean<List<ShowingInfoBean>>> callback) {
        Call<BaseDataBean<List<ShowingInfoBean>>> call = api.getShowinglist(params);
        call.enqueue(new Callback<BaseDataBean<List<ShowingInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<List<ShowingInfoBean>>> call, Response<BaseDataBean<List<ShowingInfoBean>>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<ShowingInfoBean>>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    /**
     * Uses the address endpoint rather than the cinema one, but handles the result identically.
     */
    public void loadCityList(Map<String, String> params, final ResultCallback<BaseDataBean<List<CityBean>>> callback) {
        Call<BaseDataBean<List<CityBean>>> call = api.getCityList(params);
        call.enqueue(new Callback<BaseDataBean<List<CityBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<List<CityBean>>> call, Response<BaseDataBean<List<CityBean>>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<CityBean>>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });

    }

    /**
     * Posts to the same path as loadOrderDetails; only the expected payload shape differs (a list
     * here), so the params must select a reply that decodes as a list.
     */
    public void loadOrders(Map<String, String> params, final ResultCallback<BaseDataBean<List<OrderInfoBean>>> callback) {
        Call<BaseDataBean<List<OrderInfoBean>>> call = api.getOrder(params);

        call.enqueue(new Callback<BaseDataBean<List<OrderInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<List<OrderInfoBean>>> call, Response<BaseDataBean<List<OrderInfoBean>>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<OrderInfoBean>>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });

    }

    /**
     * Expects the getOrder reply to decode as a single LockSeatBean, the same type lockSeat
     * returns.
     */
    public void loadOrderDetails(Map<String, String> params, final ResultCallback<BaseDataBean<LockSeatBean>> callback) {
        Call<BaseDataBean<LockSeatBean>> call = api.getOrderDetails(params);
        call.enqueue(new Callback<BaseDataBean<LockSeatBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<LockSeatBean>> call, Response<BaseDataBean<LockSeatBean>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<LockSeatBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }


    /**
     * Hits the mall advert endpoint, yet relies on the same BaseDataBean envelope and success
     * check.
     */
    public void loadAdverts(Map<String, String> params, final ResultCallback<BaseDataBean<List<MovieAdvertBean>>> callback) {
        Call<BaseDataBean<List<MovieAdvertBean>>> call = api.getAdverts(params);

        call.enqueue(new Callback<BaseDataBean<List<MovieAdvertBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<List<MovieAdvertBean>>> call, Response<BaseDataBean<List<MovieAdvertBean>>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<MovieAdvertBean>>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }


    /**
     * Takes no caller params: the request always carries exactly one form field, built below.
     */
    public void loadBannerList(final ResultCallback<BaseDataBean<List<MovieBannerBean>>> callback) {
        HashMap<String, String> params = new HashMap();
        // Fixed field value sent on every banner request; callers cannot change it.
        params.put("typeId", "10");
        Call<BaseDataBean<List<MovieBannerBean>>> call = api.getBannerList(params);

        call.enqueue(new Callback<BaseDataBean<List<MovieBannerBean>>>() {
            @Override
            public void onResponse(Call<BaseDataBean<List<MovieBannerBean>>> call, Response<BaseDataBean<List<MovieBannerBean>>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<List<MovieBannerBean>>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }


    /**
     * 获取购票座位
     */
    public void loadSeat(Map<String, String> params, final ResultCallback<BaseDataBean<SeatBean>> callback) {
        // Delivers the seat data as one SeatBean inside the envelope.
        Call<BaseDataBean<SeatBean>> call = api.getSeat(params);
        call.enqueue(new Callback<BaseDataBean<SeatBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<SeatBean>> call, Response<BaseDataBean<SeatBean>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<SeatBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    //================================================电影订单=================================================================

    /**
     * 更新手机号
     */
    public void updateMobile(Map<String, String> params, final ResultCallback<BaseDataBean> callback) {
        // The envelope is not parameterised, so on success the callback receives only the status
        // and message, with no payload type.
        Call<BaseDataBean> call = api.updateMobile(params);
        call.enqueue(new Callback<BaseDataBean>() {
            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }


    /**
     * On success, the LockSeatBean result is the same shape that loadOrderDetails later fetches.
     */
    public void lockSeat(Map<String, String> params, final ResultCallback<BaseDataBean<LockSeatBean>> callback) {
        Call<BaseDataBean<LockSeatBean>> call = api.lockSeat(params);
        call.enqueue(new Callback<BaseDataBean<LockSeatBean>>() {
            @Override
            public void onResponse(Call<BaseDataBean<LockSeatBean>> call, Response<BaseDataBean<LockSeatBean>> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean<LockSeatBean>> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }


    /**
     * Posts to the repayorder endpoint; like updateMobile, success carries only the envelope.
     */
    public void relockSeat(Map<String, String> params, final ResultCallback<BaseDataBean> callback) {
        Call<BaseDataBean> call = api.relockSeat(params);
        call.enqueue(new Callback<BaseDataBean>() {
            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

    public void cancelOrder(Map<String, String> params, final ResultCallback<BaseDataBean> callback) {
        // The service method name is spelled canceOrder, matching its endpoint path.
        Call<BaseDataBean> call = api.canceOrder(params);
        call.enqueue(new Callback<BaseDataBean>() {
            @Override
            public void onResponse(Call<BaseDataBean> call, Response<BaseDataBean> response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseDataBean> call, Throwable t) {
                notifyNetworkError(callback);
            }
        });
    }

}

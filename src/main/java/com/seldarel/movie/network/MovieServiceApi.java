/*
 * Declares the endpoints that Retrofit turns into the proxy used by MovieApiClient. Each one is a
 * form-encoded POST whose fields come straight from the caller's map. Paths have no leading slash,
 * so Retrofit appends them to the base URL's own path rather than to the host root. Replies are
 * decoded by Gson into BaseDataBean envelopes whose generic argument fixes the payload type.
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

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MovieServiceApi {

    /**
     * The generic argument on each Call return type is what Gson targets; if the server's data
     * field has a different shape, decoding fails and MovieApiClient reports it as a network
     * error.
     */
    @FormUrlEncoded
    @POST("api/movie/cinema/getFilmListWill")
    Call<BaseDataBean<PageBean<FilmBean>>> getMoviesList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/movie/cinema/getFilmInfo")
    Call<BaseDataBean<FilmDetailsBean>> getMovieInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/movie/cinema/getCinemaList")
    Call<BaseDataBean<PageBean<CinemaBean>>> getCinemaList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/movie/cinema/getShowinglist")
    Call<BaseDataBean<List<ShowingInfoBean>>> getShowinglist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/movie/address/getCityList")
    Call<BaseDataBean<List<CityBean>>> getCityList(@FieldMap Map<String, String> params);

    /**
     * Shares its path with getOrderDetails; both methods post the same way, and only the declared
     * result type tells Gson to expect a list here.
     */
    @FormUrlEncoded
    @POST("api/movie/cinema/getOrder")
    Call<BaseDataBean<List<OrderInfoBean>>> getOrder(@FieldMap Map<String, String> params);

    /**
     * Same endpoint as getOrder, decoded as a single LockSeatBean instead of a list.
     */
    @FormUrlEncoded
    @POST("api/movie/cinema/getOrder")
    Call<BaseDataBean<LockSeatBean>> getOrderDetails(@FieldMap Map<String, String> params);

    /**
     * Lives under the mall path rather than the movie one, but still resolves against the same
     * base URL.
     */
    @FormUrlEncoded
    @POST("api/mall/advert/getAdverts")
    Call<BaseDataBean<List<MovieAdvertBean>>> getAdverts(@FieldMap Map<String, String> params);

    /**
     * The caller in MovieApiClient builds this map itself, so its contents are fixed.
     */
    @FormUrlEncoded
    @POST("api/movie/picture/getIdxBannerList")
    Call<BaseDataBean<List<MovieBannerBean>>> getBannerList(@FieldMap Map<String, String> params);


    /**
     * 更新手机号
     */
    @FormUrlEncoded
    @POST("api/movie/order/updateMobile")
    Call<BaseDataBean> updateMobile(@FieldMap Map<String, String> params);

    /**
     * 锁定选中座位
     */
    @FormUrlEncoded
    @POST("api/movie/order/lockSeat")
    Call<BaseDataBean<LockSeatBean>> lockSeat(@FieldMap Map<String, String> params);

    /**
     * 重新锁定座位
     */
    @FormUrlEncoded
    @POST("api/movie/order/repayorder")
    Call<BaseDataBean> relockSeat(@FieldMap Map<String, String> params);

    /**
     * 取消支付订单
     */
    @FormUrlEncoded
    @POST("api/movie/order/canceOrder")
    Call<BaseDataBean> canceOrder(@FieldMap Map<String, String> params);

    /**
     * 获取购票座位
     */
    @FormUrlEncoded
    @POST("api/movie/cinema/getSeat")
    Call<BaseDataBean<SeatBean>> getSeat(@FieldMap Map<String, String> params);
}

/*
 * Loads the data for the movie home screen through MovieApiClient and pushes each result to the
 * view supplied at construction. Each load builds its parameters, issues one request with a
 * ResultCallback, passes the entity to the matching show method on success, and forwards the code
 * and message to onMessage on error. Only the two hot-film loads call showLoading and hideLoading.
 * The view comes from casting the injected Callback2, so it must be a MovieMainView.
 */
package com.seldarel.movie.module.main;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.MovieAdvertBean;
import com.seldarel.movie.model.MovieBannerBean;
import com.seldarel.movie.model.PageBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MovieMainPresenterImpl implements MovieMainPresenter {

    /**
     * Final and set in the constructor, so the null checks in the callbacks only matter if null
     * was injected.
     */
    final MovieMainView view;

    private final MovieApiClient apiService;

    @Inject MovieMainPresenterImpl(MovieApiClient apiService, Callback2 presenter) {
        this.apiService = apiService;
        // Throws ClassCastException if the injected Callback2 is not a MovieMainView.
        this.view = (MovieMainView) presenter;
    }

    /**
     * Invoked by the members injector right after construction to hand this presenter to the
     * view's onData.
     */
    @Inject void attachView() {
        view.onData(this);
    }

    public void loadDefaultCityFilms() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        // Uses a fixed city id and a 60-item first page when the user's own city and cinema return
        // no films.
        params.put("city_id", "1903");
        params.put("p", "1");
        params.put("limit", "60");
        view.showLoading();
        apiService.loadMoviesList(params, new ResultCallback<BaseDataBean<PageBean<FilmBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBean<FilmBean>> data) {
                if (view != null) {
                    // The result goes to showHotFilms rather than showMoreHotFilms, so an empty
                    // default list is shown as-is instead of triggering another fallback.
                    view.showHotFilms(data.getEntity().getList());
                    view.hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onMessage(code, msg);
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Requests up to 100 hot films on page 1 for the given city and cinema; a null id is stored in
     * the HashMap as a null value.
     */
    public void loadFilms(String cityId, String cinemaId) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("city_id", cityId);
        params.put("cinema_id", cinemaId);
        params.put("p", "1");
        params.put("limit", "100");
        view.showLoading();
        apiService.loadMoviesList(params, new ResultCallback<BaseDataBean<PageBean<FilmBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBean<FilmBean>> data) {
                if (view != null) {
                    // Routed to showMoreHotFilms, which falls back to loadDefaultCityFilms when
                    // the list is empty.
                    view.showMoreHotFilms(data.getEntity().getList());
                    view.hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onMessage(code, msg);
                    view.hideLoading();
                }
            }
        });
    }

    public void loadUpcomingFilms(String cityId) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("city_id", cityId);
        params.put("p", "1");
        // Type 2 with limit 3 fetches three films, matching the one-third-width items the upcoming
        // adapter lays out.
        params.put("limit", "3");
        apiService.loadMoviesList(params, new ResultCallback<BaseDataBean<PageBean<FilmBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBean<FilmBean>> data) {
                if (view != null) {
                    view.showUpcomingFilms(data.getEntity().getList());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onMessage(code, msg);
                }
            }
        });
    }

    public void loadMovieMall() {
        HashMap<String, String> params = new HashMap<>();
        // The goods request is keyed only by this type; the returned list feeds the five-tile
        // goods layout, which shows at most five adverts.
        params.put("type", "movieMall");
        apiService.loadAdverts(params, new ResultCallback<BaseDataBean<List<MovieAdvertBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<MovieAdvertBean>> data) {
                if (view != null) {
                    view.showGoods(data.getEntity());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onMessage(code, msg);
                }
            }
        });
    }

    public void loadBanners() {
        // Banners take no parameters; a null entity reaches showBanners, which ignores it.
        apiService.loadBannerList(new ResultCallback<BaseDataBean<List<MovieBannerBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<MovieBannerBean>> data) {
                if (view != null) {
                    view.showBanners(data.getEntity());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onMessage(code, msg);
                }
            }
        });
    }
}

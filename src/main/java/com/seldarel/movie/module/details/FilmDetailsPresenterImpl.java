/*
 * Fetches one film's details for a FilmDetailsView. The injected callback is cast to the view, and
 * attach then hands this presenter to the view's onData. loadFilmDetails sends the id as the "aid"
 * parameter and shows loading. On success it shows the details, then the covers as stills, and
 * then hides loading. On error it reports the message and then hides loading.
 */
package com.seldarel.movie.module.details;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.FilmDetailsBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

import java.util.HashMap;

import javax.inject.Inject;

public class FilmDetailsPresenterImpl implements FilmDetailsPresenter {

    private final MovieApiClient networkService;
    final FilmDetailsView view;

    @Inject
    FilmDetailsPresenterImpl(MovieApiClient networkService, Callback2 view) {
        this.networkService = networkService;
        this.view = (FilmDetailsView) view;
    }

    @Inject
    void attach() {
        view.onData(this);
    }

    public void loadFilmDetails(String filmId) {
        HashMap<String, String> params = new HashMap<>();

        // A null film id is still stored in the map under "aid".
        params.put("aid", filmId);

        view.showLoading();
        networkService.loadMovieInfo(params, new ResultCallback<BaseDataBean<FilmDetailsBean>>() {

            @Override
            public void onSuccess(BaseDataBean<FilmDetailsBean> result) {
                if (view != null) {
                    view.showFilmDetails(result.getEntity());
                    view.showStills(result.getEntity().getCovers());
                    view.hideLoading();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (view != null) {
                    view.onMessage(code, message);
                    view.hideLoading();
                }
            }
        });
    }

}

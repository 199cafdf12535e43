/*
 * Loads the cinemas of one city from the API client and pushes them into the list view. The
 * injected Callback2 is cast to CinemaListView. After construction, attachView hands this
 * presenter to the view through onData. Each loadCinemas call shows loading and requests page 1
 * with a limit of 100. The reply either hides loading and shows the list, or reports the error.
 */
package com.seldarel.movie.module.cinema;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.CinemaBean;
import com.seldarel.movie.model.PageBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class CinemaListPresenter implements CinemaPresenter {

    private final MovieApiClient client;

    final CinemaListView view;


    @Inject
    CinemaListPresenter(MovieApiClient client, Callback2 view) {
        this.client = client;
        // Throws ClassCastException if the bound Callback2 is not a CinemaListView.
        this.view = (CinemaListView) view;
    }

    @Inject void attachView() {

        view.onData(this);
    }

    public void loadCinemas(final String cityId) {
        view.showLoading();
        HashMap<String, String> params = new HashMap<>();
        // Only page "1" is requested with limit "100", so one call yields at most one page.
        params.put("city_id", cityId);
        params.put("p", "1");
        params.put("limit", "100");
        client.loadCinemaList(params, new ResultCallback<BaseDataBean<PageBean<CinemaBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBean<CinemaBean>> cinemaBean) {

                if (view != null) {
                    ArrayList<CinemaBean> list = cinemaBean.getEntity().getList();
                    view.hideLoading();
                    // showCinemas always runs first. For a null or empty list, showEmpty follows,
                    // so the footer message wins.
                    view.showCinemas(list);
                    if (list == null || list.size() == 0) {
                        view.showEmpty();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

                if (view != null) {
                    // On failure the message goes to the view and loading is hidden. Rows already
                    // shown stay unchanged.
                    view.onMessage(code, message);
                    view.hideLoading();
                }
            }
        });
    }
}

/*
 * Loads the home screen's films and goods through TwoKmHomeService, each call with caller-supplied
 * request parameters, and hands the results to a HomeListView. The two loads are independent of
 * each other. An error from either one goes to the same onResult, so the view cannot tell by
 * callback which request failed.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.PageBean;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.TwoKmHomeService;

import java.util.Map;

public class HomeListPresenter extends BasePresenter
        implements Lifecycle {

    private static final String TAG = HomeListPresenter.class.toString();

    HomeListView listener;
    private TwoKmHomeService service;

    public HomeListPresenter(TwoKmHomeService service) {
        this.service = service;
    }

    public void setListener(HomeListView listener) {
        this.listener = listener;
    }


    public void loadFilms(Map<String, String> requestParams) {
        service.fetchTwoKmMovies(requestParams, new ResultCallback<BaseDataBean<PageBean<FilmBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBean<FilmBean>> data) {
                // Films reach the view only when the response reports success and carries a
                // non-null list; anything else is dropped without any callback.
                if (listener != null) {
                    if (data.isSucceed() && data.getEntity() != null && data.getEntity().getList() != null)
                        listener.onFilmsLoaded(data.getEntity().getList());
                }

            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });
    }

    public void loadGoods(Map<String, String> requestParams) {

        service.fetchTwoKmGoods(requestParams, new ResultCallback<BaseDataBean<PageBaseBean<GoodsBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBaseBean<GoodsBean>> data) {
                if (listener != null) {
                    // The view always gets onGoodsLoaded: the entity on success, which may itself
                    // be null, or null when the response reports failure. The view must therefore
                    // handle null.
                    if (data.isSucceed())
                        listener.onGoodsLoaded(data.getEntity());
                    else
                        listener.onGoodsLoaded((PageBaseBean<GoodsBean>) null);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });
    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

}

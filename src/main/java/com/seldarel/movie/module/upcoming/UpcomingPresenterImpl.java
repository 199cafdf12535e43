/*
 * Pages through the list of upcoming films for the view, remembering the server's current page and
 * page count between calls. loadFilms adds paging parameters to the caller's map, requests the
 * next page, and stores the returned paging state. It then passes the films to the view and calls
 * showNoMoreData once the last page is reached.
 */
package com.seldarel.movie.module.upcoming;

import java.util.Map;

import javax.inject.Inject;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.PageBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

public class UpcomingPresenterImpl implements UpcomingPresenter {

    /**
     * Both start at 0, meaning nothing has been loaded yet, and only a successful response
     * overwrites them.
     */
    public int currentPage;
    public int pageCount;

    private final MovieApiClient apiClient;
    final UpcomingView view;

    @Inject
    UpcomingPresenterImpl(MovieApiClient apiClient, Callback2 cb) {
        this.apiClient = apiClient;
        this.view = (UpcomingView) cb;
    }

    @Inject
    void attachView(){
        view.onData(this);
    }

    public void loadFilms(Map<String, String> params) {

        System.out.println("curPage"+currentPage+" pageCount"+pageCount);
        // the last page has already been loaded
        if (currentPage > 0 && currentPage == pageCount) {
            if (view != null)
                view.showNoMoreData();
            return;
        }

        params.put("type", "2");
        // Asks for the page after the last one loaded, 20 films at a time; these keys are written
        // into the caller's map.
        params.put("p", String.valueOf(currentPage + 1));
        params.put("limit", "20");

        apiClient.loadMoviesList(params, new ResultCallback<BaseDataBean<PageBean<FilmBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<PageBean<FilmBean>> bean) {
                currentPage = bean.getEntity().getPage().getCurrentPage();
                pageCount = bean.getEntity().getPage().getPageCount();
                if (view != null) {
                    view.showFilms(bean.getEntity().getList());

                    if (currentPage == pageCount)
                    view.showNoMoreData();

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

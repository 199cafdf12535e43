/*
 * Receives HomeListPresenter results: the film list, a goods page that may be null after a failed
 * response, and errors.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.GoodsBean;
import com.seldarel.models.PageBaseBean;
import com.seldarel.movie.model.FilmBean;

import java.util.ArrayList;

public interface HomeListView extends TwoStringListener {

    void onFilmsLoaded(ArrayList<FilmBean> films);
    void onGoodsLoaded(PageBaseBean<GoodsBean> goods);
}

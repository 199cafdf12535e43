/*
 * Callbacks for the upcoming screen: append a page of films, and signal that the last page has
 * been reached.
 */
package com.seldarel.movie.module.upcoming;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.FilmBean;

import java.util.List;

public interface UpcomingView extends Callback2<UpcomingPresenter> {
    void showFilms(List<FilmBean> mFilms);
    void showNoMoreData();
}

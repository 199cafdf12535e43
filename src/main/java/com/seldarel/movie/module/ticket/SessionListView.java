/*
 * Callbacks the session presenter drives: loading flags and results for the film list, and for the
 * showings grouped by date along with their date labels.
 */
package com.seldarel.movie.module.ticket;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.ShowingItemBean;

import java.util.List;

public interface SessionListView extends Callback2<SessionPresenter> {

    void setFilmLoading(boolean isLoading);
    void showFilms(List<FilmBean> films);

    void setSessionLoading(boolean isLoading);
    void showSessions(List<List<ShowingItemBean>> items);
    void showEmpty();
    void showDates(List<String> dates);
}

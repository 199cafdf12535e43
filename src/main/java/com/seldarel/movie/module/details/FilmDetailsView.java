/*
 * Callbacks driven by FilmDetailsPresenterImpl: loading shown before the request, details then
 * stills on success, loading hidden on either outcome.
 */
package com.seldarel.movie.module.details;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.FilmDetailsBean;

import java.util.List;

public interface FilmDetailsView extends Callback2<FilmDetailsPresenter> {

    void showFilmDetails(FilmDetailsBean filmDetailsInfo);

    void showStills(List<String> list);

    void showLoading();

    void hideLoading();

}

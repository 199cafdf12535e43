package com.seldarel.movie.module.details;

/**
 * Empty presenter type, implemented by FilmDetailsPresenterImpl and passed to the view's onData.
 */
public interface FilmDetailsPresenter {

}

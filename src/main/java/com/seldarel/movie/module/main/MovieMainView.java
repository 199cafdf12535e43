/*
 * Callbacks the presenter drives on the home screen: loading on and off, hot, upcoming and
 * fallback-checked film lists, goods adverts and banners.
 */
package com.seldarel.movie.module.main;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.FilmBean;
import com.seldarel.movie.model.MovieAdvertBean;
import com.seldarel.movie.model.MovieBannerBean;

import java.util.List;

public interface MovieMainView extends Callback2<MovieMainPresenter> {

    void showLoading();

    void hideLoading();

    void showHotFilms(List<FilmBean> data);

    void showUpcomingFilms(List<FilmBean> data);

    /**
     * Unlike showHotFilms, an implementation may treat an empty list as a reason to load default
     * films.
     */
    void showMoreHotFilms(List<FilmBean> data);

    void showGoods(List<MovieAdvertBean> beans);

    void showBanners(List<MovieBannerBean> data);

}

/*
 * Contract the cinema presenter uses to drive the list screen. It extends Callback2 with list,
 * empty-state and loading callbacks.
 */
package com.seldarel.movie.module.cinema;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.CinemaBean;

import java.util.List;

public interface CinemaListView extends Callback2<CinemaPresenter> {

    void showCinemas(List<CinemaBean> cinemas);

    void showEmpty();

    void showLoading();

    void hideLoading();
}

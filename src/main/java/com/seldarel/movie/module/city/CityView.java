/*
 * Callbacks driven by CityPresenterImpl: loading is toggled around each request, and showCities
 * receives the sorted list with its hot entries.
 */
package com.seldarel.movie.module.city;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.CityBean;

import java.util.List;

public interface CityView extends Callback2<CityPresenter> {

    void showCities(List<CityBean> cityBeanList);

    void showLoading();

    void hideLoading();

}

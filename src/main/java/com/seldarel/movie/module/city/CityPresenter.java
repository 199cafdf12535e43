/*
 * Empty presenter type, implemented by CityPresenterImpl and handed to views.
 */
package com.seldarel.movie.module.city;

public interface CityPresenter {

}

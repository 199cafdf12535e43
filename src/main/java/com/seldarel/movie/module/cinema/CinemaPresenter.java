/*
 * Empty presenter type; the view receives it through onData.
 */
package com.seldarel.movie.module.cinema;

public interface CinemaPresenter{

}

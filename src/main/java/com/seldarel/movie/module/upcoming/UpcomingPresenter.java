/*
 * Empty type that the upcoming screen receives as its presenter through onData.
 */
package com.seldarel.movie.module.upcoming;

public interface UpcomingPresenter {

}

/*
 * Empty presenter type, implemented by SessionPresenterImpl and handed to the view through onData.
 */
package com.seldarel.movie.module.ticket;

public interface SessionPresenter {
}

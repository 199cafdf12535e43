/*
 * Declares no methods; the activity calls MovieMainPresenterImpl directly.
 */
package com.seldarel.movie.module.main;

public interface MovieMainPresenter {
}

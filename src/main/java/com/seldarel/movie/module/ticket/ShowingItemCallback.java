/*
 * Callback that reports which showing was picked, with its list position and its data.
 */
package com.seldarel.movie.module.ticket;

import com.seldarel.movie.model.ShowingItemBean;

public interface ShowingItemCallback {
    void onShowingSelected(int position, ShowingItemBean bean);
}

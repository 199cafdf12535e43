/*
 * Callback fired when a selected seat's close control is tapped; it receives that seat's item.
 */
package com.seldarel.movie.widget.seat;

import com.seldarel.movie.model.SeatBean;

public interface SeatInfoCloseListener {

	public void onCloseSeatInfo(SeatBean.SeatItem seatItem);
}

/*
 * Receives the tapped seat view from the seat grid; seats backed by data carry their item as the
 * tag.
 */
package com.seldarel.movie.widget.seat;

import android.view.View;

public interface SeatClickListener {
	
	public void onSeatClick(View seatView);

}

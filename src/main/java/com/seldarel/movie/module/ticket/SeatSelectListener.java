/*
 * Callback that reports submitted seats as a token, an order number and a string of seat numbers.
 */
package com.seldarel.movie.module.ticket;

public interface SeatSelectListener {
    public void onSeatsSubmitted(String token, String orderNo, String seatNos);
}

/*
 * Callbacks that the ticket presenter drives: seat-plan and lock results and loading-indicator
 * toggles, plus onMessage and onData inherited from Callback2.
 */
package com.seldarel.movie.module.ticket;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.model.SeatBean;

public interface TicketView extends Callback2<TicketPresenter> {
    void showLockResult(LockSeatBean bean);
    void showSeatPlan(SeatBean bean);
    void showLoading();
    void hideLoading();
}

/*
 * Runs the ticket screen's network calls: fetching a showing's seat plan, locking the chosen seats
 * and cancelling an order, then reports the results to the view. Each call builds a string
 * parameter map, shows the loading indicator, and hides it again in both the success and the error
 * callback. The view arrives as a Callback2 and is cast to TicketView. attachView runs through
 * injection after construction and hands this presenter to the view.
 */
package com.seldarel.movie.module.ticket;

import java.util.HashMap;

import javax.inject.Inject;

import com.seldarel.movie.base.Callback2;
import com.seldarel.movie.model.BaseDataBean;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.model.SeatBean;
import com.seldarel.movie.network.MovieApiClient;
import com.seldarel.movie.network.ResultCallback;

public class TicketPresenterImpl implements TicketPresenter {

    private final MovieApiClient apiClient;
    final TicketView view;

    @Inject
    TicketPresenterImpl(MovieApiClient apiClient, Callback2 cb) {
        this.apiClient = apiClient;
        // The injected Callback2 must actually be a TicketView; anything else makes construction
        // fail with a ClassCastException.
        this.view = (TicketView) cb;
    }

    /**
     * Method injection runs this after the constructor, so the view receives the presenter only
     * once the view field is set.
     */
    @Inject
    void attachView(){
        view.onData(this);
    }


    public void loadSeatPlan(String seqNo2) {
        HashMap<String, String> map = new HashMap<>();
        map.put("seq_no", seqNo2);

        view.showLoading();

        apiClient.loadSeat(map, new ResultCallback<BaseDataBean<SeatBean>>() {

            @Override
            public void onSuccess(BaseDataBean<SeatBean> bean) {
                if (view != null) {
                    SeatBean entity = bean.getEntity();
                    // If the seat plan is missing or empty, the current display stays unchanged,
                    // but the loading indicator is still hidden.
                    if (entity != null && entity.seatplan.size() > 0) {
                        view.showSeatPlan(bean.getEntity());
                    }
                    view.hideLoading();
                }

            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onMessage(code, msg);
                    view.hideLoading();
                }

            }
        });
    }

    public void lockSeats(String token, String seqNo2, String seatIds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("seq_no", seqNo2);
        map.put("seat_ids", seatIds);
        map.put("sc", "android");

        view.showLoading();

        apiClient.lockSeat(map, new ResultCallback<BaseDataBean<LockSeatBean>>() {

            @Override
            public void onSuccess(BaseDataBean<LockSeatBean> bean) {
                if (view != null) {
                    view.showLockResult(bean.getEntity());
                    view.hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view != null) {
                    view.onMessage(code, msg);
                    view.hideLoading();
                }
            }
        });
    }

    public void cancelOrder(String token, String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("order_no", orderNo);
        map.put("sc", "android");

        view.showLoading();

        // The response body is ignored. Success and failure both only hide the loading indicator,
        // and errors are not passed on to onMessage.
        apiClient.cancelOrder(map, new ResultCallback<BaseDataBean>() {

            @Override
            public void onSuccess(BaseDataBean bean) {
                view.hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
            }
        });
    }

}

/*
 * Loads the account balance and places a payment order through a ChoosePayService, reporting
 * results to a ChoosePayListener. The balance reply is delivered only when it carries an entity.
 * For the order, a reply that arrives but is marked unsuccessful is folded into the same onResult
 * error path as a transport error. detach clears the listener so late replies do nothing.
 */
package com.seldarel.presenter;

import com.seldarel.common.Logger;
import com.seldarel.models.BalanceBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.PayReturnBean;
import com.seldarel.networking.ChoosePayService;
import com.seldarel.networking.ResultCallback;

import java.util.Map;

public class ChoosePayPresenter extends BasePresenter implements Lifecycle {

    private static final String TAG = ChoosePayPresenter.class.toString();
    private ChoosePayService choosePayService;
    ChoosePayListener listener;


    public ChoosePayPresenter(ChoosePayService choosePayService) {
        this.choosePayService = choosePayService;

    }

    public void setListener(ChoosePayListener listener) {
        this.listener = listener;
    }

    public void loadBalance(Map<String, String> map) {
        choosePayService.getBalance(map, new ResultCallback<BaseDataBean<BalanceBean>>() {
            @Override
            public void onSuccess(BaseDataBean<BalanceBean> entity) {
                // A reply without an entity is dropped silently, so neither onBalanceLoaded nor
                // onResult fires and the screen gets no callback.
                if (listener != null && entity.getEntity() != null) {
                    listener.onBalanceLoaded(entity.getEntity());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode, errorMsg);
                }
            }
        });
    }

    public void pay(Map<String, String> map) {
        choosePayService.placeOrder(map, new ResultCallback<BaseDataBean<PayReturnBean>>() {
            @Override
            public void onSuccess(BaseDataBean<PayReturnBean> entity) {
                // Logs the order entity before the listener check, so it is written even after
                // detach.
                Logger.log("entity 1" + String.valueOf(entity.getEntity()));
                if (listener != null) {

                    // A delivered reply can still report failure; in that case onResult gets an
                    // empty error code and the server's message, so the screen can treat it like a
                    // network error.
                    if (entity.isSucceed()) {
                        listener.onPayResult(entity.getEntity());
                    }
                    else
                    {
                        listener.onResult("", entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Clearing the listener makes replies that arrive after the screen is gone do nothing.
     */
    @Override
    public void detach() {
        super.detach();
        listener = null;
    }
}

/*
 * Runs repayment and bound-card requests through WalletSBHService for two separate listeners.
 * RepayCardListener receives results from repay, loadRepayInfo and loadCards, while RepayView
 * receives only the confirmRepay result. Each listener has its own setter and is null until set.
 * Each callback checks only its own listener, so setting one never routes the other's results.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CardBean;
import com.seldarel.models.RepayBean;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.WalletSBHService;

import java.util.List;
import java.util.Map;

public class WalletPresenter3 extends BasePresenter implements Lifecycle {

    private WalletSBHService service;

    /**
     * Listener set by setView, used by repay, loadCards and loadRepayInfo.
     */
    RepayCardListener view;

    /**
     * Listener set by setRepayView, used only by confirmRepay.
     */
    RepayView repayView;

    public WalletPresenter3(WalletSBHService service) {
        this.service = service;
    }

    /**
     * A non-succeeded response goes to onResult with an empty code and the server message, so the
     * listener sees it like a transport error. Only succeeded responses reach onRepayResult.
     */
    public void repay(Map<String, String> params) {
        service.applyRepay(params, new ResultCallback<BaseDataBean<RepayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<RepayBean> dataBean) {
                if (view != null) {
                    if (dataBean.isSucceed()) {
                        view.onRepayResult(dataBean.getEntity());
                    } else {
                        view.onResult("", dataBean.getMsg());
                    }
                }

            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }

    /**
     * Reports to repayView, not view, and forwards the query entity without checking isSucceed.
     */
    public void confirmRepay(Map<String, String> params) {
        service.queryRepay(params, new ResultCallback<BaseDataBean<RepayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<RepayBean> bean) {
                if (repayView != null) {
                    repayView.showRepay(bean.getEntity());
                }
            }

            @Override
            public void onError(String code, String message) {
                if (repayView != null) {
                    repayView.onResult(code, message);
                }
            }
        });
    }

    /**
     * The card list entity is forwarded without checking isSucceed.
     */
    public void loadCards(Map<String, String> params) {
        service.queryBindCardList(params, new ResultCallback<BaseDataBean<List<CardBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<CardBean>> response) {
                if (view != null) {
                    view.onCardsLoaded(response.getEntity());
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });
    }

    /**
     * Calls applyRepayBatch and, unlike repay, sends the entity to onRepayResult without an
     * isSucceed check. A non-succeeded batch response therefore reaches the same callback as a
     * success.
     */
    public void loadRepayInfo(final Map<String, String> params) {
        service.applyRepayBatch(params, new ResultCallback<BaseDataBean<RepayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<RepayBean> response) {
                if (view != null) {
                    view.onRepayResult(response.getEntity());
                }
            }

            @Override
            public void onError(String code, String message) {
                if (view != null) {
                    view.onResult(code, message);
                }
            }
        });

    }

    /**
     * Both lifecycle hooks are empty; requests start only from the public methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    public void setView(RepayCardListener view) {
        this.view = view;
    }

    public void setRepayView(RepayView view) {
        this.repayView = view;
    }
}

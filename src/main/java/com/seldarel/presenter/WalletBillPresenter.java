/*
 * Loads bill detail, the bill list and repayment data through WalletSBHService and hands each
 * response's entity to a WalletBillView. Each method passes the caller-built request parameters
 * unchanged. The three loads are independent and share one error path, onResult. Only the entity
 * is forwarded, so the view never sees the response's success flag.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.RepayBean;
import com.seldarel.models.WalletBillBean;
import com.seldarel.models.WalletBillListBean;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.WalletSBHService;

import java.util.Map;

public class WalletBillPresenter extends BasePresenter
        implements Lifecycle {

    /**
     * Receiver set by setListener; until then every response is dropped.
     */
    WalletBillView listener;
    private WalletSBHService service;

    public WalletBillPresenter(WalletSBHService service) {
        this.service = service;

    }

    /**
     * Calls queryBillList and reports through onBillResult.
     */
    public void loadBillDetail(Map<String, String> requestParams) {
        service.queryBillList(requestParams, new ResultCallback<BaseDataBean<WalletBillBean>>() {
            @Override
            public void onSuccess(BaseDataBean<WalletBillBean> data) {
                if (listener != null)
                    listener.onBillResult(data.getEntity());
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });
    }

    /**
     * Calls queryUnsetBillList and reports through onBillListResult.
     */
    public void loadBillList(Map<String, String> requestParams) {
        service.queryUnsetBillList(requestParams, new ResultCallback<BaseDataBean<WalletBillListBean>>() {
            @Override
            public void onSuccess(BaseDataBean<WalletBillListBean> data) {
                if (listener != null)
                    listener.onBillListResult(data.getEntity());
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });
    }

    /**
     * Calls queryRepay and reports through onRepayResult.
     */
    public void loadRepay(Map<String, String> requestParams) {
        service.queryRepay(requestParams, new ResultCallback<BaseDataBean<RepayBean>>() {
            @Override
            public void onSuccess(BaseDataBean<RepayBean> data) {
                if (listener != null)
                    listener.onRepayResult(data.getEntity());
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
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
     * Can be called at any point; responses arriving before it is called are dropped, not queued.
     */
    public void setListener(WalletBillView listener) {
        this.listener = listener;
    }

}

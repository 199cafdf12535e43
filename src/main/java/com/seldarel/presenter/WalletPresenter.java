/*
 * Loads wallet figures through WalletSBHService for a WalletView: the credit amount, plus three
 * amount queries started together by loadUnsettledBills. The requests run independently and
 * nothing here orders their callbacks. A failure in any of them reports through the same onResult
 * without stopping the others.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CreditAmountBean;
import com.seldarel.models.UnsettledBillVO;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.WalletSBHService;

import java.util.Map;

public class WalletPresenter extends BasePresenter
        implements Lifecycle {

    private WalletSBHService service;
    WalletView listener;

    public WalletPresenter(WalletSBHService service) {
        this.service = service;
    }

    /**
     * Only the entity of the credit response is forwarded, not the full response.
     */
    public void loadCredit(Map<String, String> requestParams) {
        service.queryCreditAmount(requestParams, new ResultCallback<BaseDataBean<CreditAmountBean>>() {
            @Override
            public void onSuccess(BaseDataBean<CreditAmountBean> data) {
                if (listener != null) {
                    listener.onCreditResult(data.getEntity());
                }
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
     * Fires three requests with the same parameters without waiting between them; the view may
     * receive up to three onResult calls if all fail.
     */
    public void loadUnsettledBills(Map<String, String> requestParams) {

        // The full response of queryCurMonthAmount goes to onUnsettledResult.
        service.queryCurMonthAmount(requestParams, new ResultCallback<BaseDataBean<UnsettledBillVO>>() {
            @Override
            public void onSuccess(BaseDataBean<UnsettledBillVO> data) {
                if (listener != null) {
                    listener.onUnsettledResult(data);

                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });

        // The full response of queryOverdueAmount goes to onBillsResult. All three view callbacks
        // take the same type, so the compiler will not catch a swapped mapping.
        service.queryOverdueAmount(requestParams, new ResultCallback<BaseDataBean<UnsettledBillVO>>() {
            @Override
            public void onSuccess(BaseDataBean<UnsettledBillVO> data) {
                if (listener != null) {
                    listener.onBillsResult(data);

                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });

        // The full response of queryUnsetAmount goes to onOverdueResult.
        service.queryUnsetAmount(requestParams, new ResultCallback<BaseDataBean<UnsettledBillVO>>() {
            @Override
            public void onSuccess(BaseDataBean<UnsettledBillVO> data) {
                if (listener != null) {
                    listener.onOverdueResult(data);

                }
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
     * Set the listener before loading; responses that arrive while it is null are dropped.
     */
    public void setListener(WalletView listener) {
        this.listener = listener;
    }

}

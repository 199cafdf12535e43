/*
 * Reads a credit limit and resubmits one through a WriteInfoService, handing each reply to a
 * WriteInfoListener. Both requests pass the caller's map unchanged. A success reply goes to the
 * listener whole, with only a null reply filtered out. Errors go to onResult(code, message). This
 * class does not override detach, so detach leaves the listener set.
 */
package com.seldarel.presenter;

import com.seldarel.models.AmountBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.WriteInfoService;

import java.util.Map;

public class WriteInfoPresenter extends BasePresenter implements Lifecycle {

    private WriteInfoService writeInfoService;
    WriteInfoListener listener;

    public WriteInfoPresenter(WriteInfoService writeInfoService) {
        this.writeInfoService = writeInfoService;
    }

    public void setListener(WriteInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Calls getCreditLimit and gives the wrapper bean to onAmountLoaded, so the listener must
     * check the success flag and a null entity itself.
     */
    public void loadAmount(Map<String, String> map) {
        writeInfoService.getCreditLimit(map, new ResultCallback<BaseDataBean<AmountBean>>() {
            @Override
            public void onSuccess(BaseDataBean<AmountBean> result) {
                if (listener != null) {
                    if (result != null)
                        listener.onAmountLoaded(result);
                }
            }

            @Override
            public void onError(String errorCode,String msg) {
                if (listener != null) {
                    listener.onResult(errorCode,msg);
                }
            }
        });
    }

    /**
     * Calls reApplyCreditLimit, and the reply goes to onAmountSubmitted rather than
     * onAmountLoaded, so the screen can tell a submission from a read.
     */
    public void submitAmount(Map<String, String> map) {
        writeInfoService.reApplyCreditLimit(map, new ResultCallback<BaseDataBean<AmountBean>>() {
            @Override
            public void onSuccess(BaseDataBean<AmountBean> result) {
                if (listener != null) {
                    if (result != null)
                        listener.onAmountSubmitted(result);
                }
            }

            @Override
            public void onError(String errorCode,String msg) {
                if (listener != null) {
                    listener.onResult(errorCode,msg);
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
}

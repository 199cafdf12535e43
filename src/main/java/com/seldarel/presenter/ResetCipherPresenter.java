/*
 * Wraps three ResetCipherService requests and routes each to its own ResetCipherView callback,
 * skipping null responses and a missing listener. ResetCipherView has no shared onResult, so
 * errors go to named failure callbacks. resetCipher and submitCode both fail through
 * onResetFailure, and fetchUserInfo fails through onUserInfoFailure. Each method calls a
 * differently named service method, so the mapping is given on each.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;
import com.seldarel.networking.ResetCipherService;
import com.seldarel.networking.ResultCallback;

import java.util.Map;

public class ResetCipherPresenter extends BasePresenter
        implements Lifecycle {

    ResetCipherView listener;
    private ResetCipherService service;


    public ResetCipherPresenter(ResetCipherService service) {
        this.service = service;
    }

    public void setListener(ResetCipherView listener) {
        this.listener = listener;
    }


    /**
     * Calls registerCipher and reports through onResetResult.
     */
    public void resetCipher(Map<String, String> requestParams) {
        service.registerCipher(requestParams, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean data) {
                if (listener != null && data != null) {
                    listener.onResetResult(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResetFailure(code, message);
                }
            }
        });
    }

    /**
     * Calls loginAutomatically with the given request and reports the user response through
     * onUserInfoResult.
     */
    public void fetchUserInfo(Map<String,String> request) {
        service.loginAutomatically(request, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UserBean> data) {
                if (data != null && listener != null) {
                    listener.onUserInfoResult(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onUserInfoFailure(code, message);
                }
            }
        });
    }

    /**
     * Calls the service's resetCipher and reports through onCodeResult. A failure is shared with
     * resetCipher's onResetFailure, so the view cannot tell the two apart by callback.
     */
    public void submitCode(Map<String, String> request) {
        service.resetCipher(request, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean data) {
                if (data != null && listener != null) {
                    listener.onCodeResult(data);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) {
                    listener.onResetFailure(code, message);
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

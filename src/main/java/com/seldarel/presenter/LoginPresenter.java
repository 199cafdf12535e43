/*
 * Sends login requests through NormalLoginService and passes the raw BaseDataBean to a LoginView.
 * Nothing is parsed or stored here, and no success flag is checked. Each method has its own
 * success callback, while errors from both go to onResult.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;
import com.seldarel.networking.NormalLoginService;
import com.seldarel.networking.ResultCallback;

import java.util.Map;

public class LoginPresenter extends BasePresenter
        implements Lifecycle {
    LoginView listener;
    private NormalLoginService service;

    public LoginPresenter(NormalLoginService service) {
        this.service = service;
    }

    public void setListener(LoginView listener) {
        this.listener = listener;
    }


    /**
     * Calls fetchAuthCode and reports through onUserInfoResult; a null response body is dropped.
     */
    public void loginByPassword(Map<String, String> requestParams) {
        service.fetchAuthCode(requestParams, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean data) {
                if (listener != null && data != null) {
                    listener.onUserInfoResult(data);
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
     * Calls checkAccount and reports through onLoginResult, again skipping a null response.
     */
    public void loginByCode(Map<String, String> requestParams) {
        service.checkAccount(requestParams, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean data) {
                if (listener != null && data != null) {
                    listener.onLoginResult(data);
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

}

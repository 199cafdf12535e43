/*
 * Runs login, auth-code and account-check requests through NormalLoginService and routes each
 * response to the LoginView2 set by setView. Each callback checks the view when the response
 * arrives, so results are dropped while no view is set. Errors from every call go to onResult with
 * the code and message.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;
import com.seldarel.networking.NormalLoginService;
import com.seldarel.networking.ResultCallback;

import java.util.Map;

public class LoginPresenter2 extends BasePresenter implements Lifecycle {

    private NormalLoginService service;

    LoginView2 view;

    public LoginPresenter2(NormalLoginService service) {
        this.service = service;
    }

    public void setView(LoginView2 view) {
        this.view = view;
    }

    /**
     * Any success response goes to showRegister whatever its isSucceed flag, leaving the view to
     * read the bean.
     */
    public void login(Map<String, String> params) {
        service.login(params, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UserBean> bean) {
                if (view != null) {
                    view.showRegister(bean);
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
     * One service call serves two steps, chosen by the "type" entry of params. A type of "1" goes
     * to showCodeSent and "2" goes to showCodeVerified. Any other or missing type shows nothing.
     * The type is read from the same map when the response arrives, so changing the map after the
     * call changes the routing.
     */
    public void loadUserByType(Map<String,String> params) {
        service.fetchAuthCode(params, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UserBean> bean) {
                // A null bean is dropped before the view is even checked.
                if (bean == null) {
                    return;
                }
                if (view != null) {
                    String type = params.get("type");
                    if ("2".equals(type)) {
                        view.showCodeVerified(bean);
                    }else if ("1".equals(type)){
                        view.showCodeSent(bean);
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
     * Calls checkAccount and hands any non-null response to showLogin without an isSucceed check.
     */
    public void register(Map<String, String> params) {
        service.checkAccount(params, new ResultCallback<BaseDataBean<UserBean>>() {
            @Override
            public void onSuccess(BaseDataBean<UserBean> bean) {
                if (view != null && bean != null) {
                    view.showLogin(bean);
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

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}

/*
 * Receives LoginPresenter results: a login response, a user-info response, and errors through
 * onResult with a code and message.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.BaseDataBean;

public interface LoginView extends TwoStringListener {
    void onLoginResult(BaseDataBean loginResult);

    @Override
    void onResult(String code, String message);

    void onUserInfoResult(BaseDataBean userInfo);
}

/*
 * Receives LoginPresenter2 results as whole response beans, so success checks fall to the
 * implementer. Errors arrive through the inherited onResult.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;

public interface LoginView2 extends TwoStringListener {
    void showCodeSent(BaseDataBean<UserBean> bean);

    void showCodeVerified(BaseDataBean<UserBean> bean);

    void showRegister(BaseDataBean<UserBean> bean);

    void showLogin(BaseDataBean<UserBean> bean);

}

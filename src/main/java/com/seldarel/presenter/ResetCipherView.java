/*
 * Callbacks for ResetCipherPresenter; not a TwoStringListener, so failures arrive through named
 * methods with a code and message.
 */
package com.seldarel.presenter;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;

public interface ResetCipherView {
    void onResetResult(BaseDataBean result);

    void onResetFailure(String code, String message);


    void onUserInfoResult(BaseDataBean<UserBean> data);

    void onUserInfoFailure(String code, String message);

    void onCodeResult(BaseDataBean result);
}

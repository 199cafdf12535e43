/*
 * Receives the wallet screen's results: banners, the raw entity of the whitelist check, credit
 * application status and submission, and user information. Transport failures arrive through the
 * inherited onResult(String, String).
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.ApplyStatusBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;

import java.util.List;

public interface WalletListener extends TwoStringListener {
    /**
     * An overload of the inherited onResult that carries a bean instead of an error code and
     * message.
     */
    void onResult(BaseDataBean entity);

    void onAdverts(List<AdvertsBean> dataBean);

    void onApplyStatus(ApplyStatusBean entity);

    void onSubmitApply(ApplyStatusBean entity);

    void onUserInfo(UserBean userBean);
}

/*
 * Receives the replies to the pay-code change and verify requests, while failures arrive through
 * the inherited two-string result callback.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.BaseDataBean;

public interface ChangePayCodeListener extends TwoStringListener{

    void onChangePayCode(BaseDataBean entity);

    void onVerifyPayCode(BaseDataBean entity);
}

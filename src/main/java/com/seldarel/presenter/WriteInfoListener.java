/*
 * Receives the credit amount that was loaded and the result of resubmitting it, and takes failures
 * through the inherited two-string callback.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.AmountBean;
import com.seldarel.models.BaseDataBean;

public interface WriteInfoListener extends TwoStringListener {

    void onAmountLoaded(BaseDataBean<AmountBean> data);

    void onAmountSubmitted(BaseDataBean<AmountBean> data);
}

package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.BalanceBean;
import com.seldarel.models.PayReturnBean;

/**
 * Balance and order results, unwrapped. Failures, including rejected orders, arrive through
 * onResult.
 */
public interface ChoosePayListener extends TwoStringListener {

    void onBalanceLoaded(BalanceBean entity);

    void onPayResult(PayReturnBean entity);
}

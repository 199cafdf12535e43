/*
 * Receives the repayment query result from WalletPresenter3's confirmRepay; errors come through
 * onResult.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.RepayBean;

public interface RepayView extends TwoStringListener {
    void showRepay(RepayBean bean);
}

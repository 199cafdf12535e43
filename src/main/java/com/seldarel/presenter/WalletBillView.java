/*
 * Receives WalletBillPresenter results as response entities: a bill detail, a bill list and a
 * repayment result, plus errors via onResult.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.RepayBean;
import com.seldarel.models.WalletBillBean;
import com.seldarel.models.WalletBillListBean;

public interface WalletBillView extends TwoStringListener {
    void onBillResult(WalletBillBean walletBill);
    void onBillListResult(WalletBillListBean walletBillList);
    void onRepayResult(RepayBean repayBean);
}

/*
 * Receives WalletPresenter results: the credit amount as an entity, three amount responses as full
 * BaseDataBean objects of the same UnsettledBillVO type, and errors via onResult.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CreditAmountBean;
import com.seldarel.models.UnsettledBillVO;

public interface WalletView extends TwoStringListener {
    void onUnsettledResult(BaseDataBean<UnsettledBillVO> data);
    void onCreditResult(CreditAmountBean data);
    void onBillsResult(BaseDataBean<UnsettledBillVO> data);
    void onOverdueResult(BaseDataBean<UnsettledBillVO> data);
}

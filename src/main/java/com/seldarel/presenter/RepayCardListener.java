/*
 * Callbacks for a loaded list of cards and for a repayment result, with errors arriving through
 * onResult.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.CardBean;
import com.seldarel.models.RepayBean;

import java.util.List;

public interface RepayCardListener extends TwoStringListener {
    void onCardsLoaded(List<CardBean> bills);
    void onRepayResult(RepayBean repayBean);
}

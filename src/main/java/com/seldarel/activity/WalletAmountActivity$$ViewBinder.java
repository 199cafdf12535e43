package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldarel.R;

/**
 * Connects the layout views to the activity's fields and click methods. Every id used here must
 * exist in activity_wallet_amount.
 */
public class WalletAmountActivity$$ViewBinder<T extends WalletAmountActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so the layout and these fields must change
        // together. The text names the field in that error.
        view = finder.findRequiredView(source, R.id.tv_available_amount, "field 'availableAmount'");
        target.availableAmount = finder.castView(view, R.id.tv_available_amount, "field 'availableAmount'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'totalAmount'");
        target.totalAmount = finder.castView(view, R.id.tv_total_amount, "field 'totalAmount'");
        view = finder.findRequiredView(source, R.id.tv_ov1_amount, "field 'overdueAmount'");
        target.overdueAmount = finder.castView(view, R.id.tv_ov1_amount, "field 'overdueAmount'");
        view = finder.findRequiredView(source, R.id.tv_ov2_amount, "field 'curMonthAmount'");
        target.curMonthAmount = finder.castView(view, R.id.tv_ov2_amount, "field 'curMonthAmount'");
        view = finder.findRequiredView(source, R.id.tv_to_amount, "field 'unsettledAmount'");
        target.unsettledAmount = finder.castView(view, R.id.tv_to_amount, "field 'unsettledAmount'");
        view = finder.findRequiredView(source, R.id.tv_total_repay_amount, "field 'totalRepayAmount'");
        target.totalRepayAmount = finder.castView(view, R.id.tv_total_repay_amount, "field 'totalRepayAmount'");
        // fl_repay is the only view that is both kept in a field and given a listener, so one
        // lookup serves both.
        view = finder.findRequiredView(source, R.id.fl_repay, "field 'flRepay' and method 'onRepayClick'");
        target.flRepay = view;
        view.setOnClickListener(new WalletAmountActivity$$ViewBinder$1(this, target));
        view = finder.findRequiredView(source, R.id.l1, "field 'amountLayout'");
        target.amountLayout = view;
        // iv_back and the three bill links only receive listeners, and no field holds them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        view.setOnClickListener(new WalletAmountActivity$$ViewBinder$2(this, target));
        view = finder.findRequiredView(source, R.id.tv_ov1_bill, "method 'onBillClick'");
        view.setOnClickListener(new WalletAmountActivity$$ViewBinder$3(this, target));
        view = finder.findRequiredView(source, R.id.tv_ov2_bill, "method 'onBillClick'");
        view.setOnClickListener(new WalletAmountActivity$$ViewBinder$4(this, target));
        view = finder.findRequiredView(source, R.id.tv_to_bill, "method 'onBillClick'");
        view.setOnClickListener(new WalletAmountActivity$$ViewBinder$5(this, target));
    }

    /**
     * Clears only the view fields. The listeners attached in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.availableAmount = null;
        target.totalAmount = null;
        target.overdueAmount = null;
        target.curMonthAmount = null;
        target.unsettledAmount = null;
        target.totalRepayAmount = null;
        target.flRepay = null;
        target.amountLayout = null;
    }
}

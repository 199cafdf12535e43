/*
 * Wires WalletAmountActivity's layout to its fields and click handlers through ButterKnife. bind
 * looks up each required view by id in source, casts the text views to their field types, and
 * attaches debounced listeners that forward clicks to the activity. Three bill views share one
 * onBillClick handler, which receives the clicked view so it can tell them apart by id. unbind
 * clears the eight view fields but leaves the listeners set on the views.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.R;

public class WalletAmountActivity$$ViewBinder<T extends WalletAmountActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is missing from the
        // layout, so every id looked up here must exist in the inflated view tree.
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
        // One lookup serves both the flRepay field and the onRepayClick listener, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.fl_repay, "field 'flRepay' and method 'onRepayClick'");
        target.flRepay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onRepayClick();
            }
        });
        view = finder.findRequiredView(source, R.id.l1, "field 'amountLayout'");
        target.amountLayout = view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'backClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.backClick();
            }
        });
        // Each bill view gets its own listener object, but all three call onBillClick with the
        // clicked view, whose id then selects the bill type.
        view = finder.findRequiredView(source, R.id.tv_ov1_bill, "method 'onBillClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onBillClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ov2_bill, "method 'onBillClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onBillClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_to_bill, "method 'onBillClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onBillClick(view);
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners stay on the views and still hold a
     * reference to target.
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

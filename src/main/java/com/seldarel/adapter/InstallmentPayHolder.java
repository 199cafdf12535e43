/*
 * Row holder for the installment entry (pay type 4) of PayMethodAdapter. It finds the amount
 * title, check mark, pay button, chosen-installment title and pay-money views that
 * onBindViewHolder fills. Both the row and the pay button start with this holder as their click
 * listener, reporting the position to OnPayMethodClickListener.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;

class InstallmentPayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    final PayMethodAdapter adapter;
    public TextView titleView;
    public ImageView checkView;
    public View payButton;
    public TextView installmentTitleView;
    public TextView payMoneyView;
    private OnPayMethodClickListener listener;

    public InstallmentPayHolder(PayMethodAdapter adapter, View itemView, OnPayMethodClickListener listener) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.installment_title);
        checkView = (ImageView) itemView.findViewById(R.id.check_view);
        payButton = itemView.findViewById(R.id.pay_button);
        installmentTitleView = (TextView) itemView.findViewById(R.id.installment_title2);
        payMoneyView = (TextView) itemView.findViewById(R.id.money_amount2);
        this.listener = listener;
        itemView.setOnClickListener(this);
        // onBindViewHolder replaces this listener on the pay button with one that opens the
        // installment dialog. Button taps therefore reach the row listener only until the first
        // bind.
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            listener.onItemClick(v, this.getPosition());
        }
    }
}

/*
 * Plain holder for one installment row; InstallmentAdapter.createHolder assigns titleView right
 * after construction.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class InstallmentItemHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    public InstallmentItemHolder(View itemView) {
        super(itemView);
    }
}

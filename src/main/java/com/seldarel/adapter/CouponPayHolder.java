/*
 * Row holder for the coupon entry of PayMethodAdapter. It finds the coupon-count and check-mark
 * views that onBindViewHolder fills, and forwards a tap on the row to the OnPayMethodClickListener
 * with the row position.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;

class CouponPayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    final PayMethodAdapter adapter;
    public TextView countView;
    public ImageView checkView;
    private OnPayMethodClickListener listener;

    public CouponPayHolder(PayMethodAdapter adapter, View itemView, OnPayMethodClickListener listener) {
        super(itemView);
        this.adapter = adapter;
        countView = (TextView) itemView.findViewById(R.id.coupon_count);
        checkView = (ImageView) itemView.findViewById(R.id.check_view);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // Nothing happens on a tap when no listener was given at creation.
            this.listener.onItemClick(v, this.getPosition());
        }
    }
}

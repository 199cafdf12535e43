/*
 * Caches the views of one coupon row so binding needs no lookups. Taps on the whole row are
 * forwarded to a CouponClickListener with the row's current position.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;

class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final CouponAdapter adapter;
    final TextView endTimeText;
    final TextView amountText;
    final TextView limitText;
    final ImageView expiredIcon;
    final ImageView usedIcon;
    private CouponClickListener listener;

    public CouponViewHolder(CouponAdapter adapter, View view, CouponClickListener listener) {
        super(view);
        this.adapter = adapter;
        // Each id must exist in coupon_item, because findViewById returns null for a missing id
        // and binding would then fail on that field.
        endTimeText = (TextView) view.findViewById(R.id.end_time);
        amountText = (TextView) view.findViewById(R.id.coupon_amount);
        limitText = (TextView) view.findViewById(R.id.limit);
        expiredIcon = (ImageView) view.findViewById(R.id.expired_icon);
        usedIcon = (ImageView) view.findViewById(R.id.used_icon);

        view.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // A null listener, as when none was set before this holder was built, drops the tap.
            listener.onItemClick(v, getPosition());
        }
    }
}

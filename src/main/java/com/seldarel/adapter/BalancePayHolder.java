/*
 * Row holder for the balance entry of PayMethodAdapter. It looks up the balance, check-mark and
 * xingCoin views once, and the adapter's onBindViewHolder fills them in. A tap on the whole row
 * goes to the shared OnPayMethodClickListener with the row's position.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;

class BalancePayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final PayMethodAdapter adapter;
    public TextView balanceView;
    public ImageView checkView;
    public TextView xingCoinView;
    private OnPayMethodClickListener listener;

    public BalancePayHolder(PayMethodAdapter adapter, View itemView, OnPayMethodClickListener listener) {
        super(itemView);
        this.adapter = adapter;
        balanceView = (TextView) itemView.findViewById(R.id.balance);
        checkView = (ImageView) itemView.findViewById(R.id.check_view);
        xingCoinView = (TextView) itemView.findViewById(R.id.point);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // The holder never changes its own check mark; the listener decides what the position
            // means.
            listener.onItemClick(v, this.getPosition());
        }
    }
}

/*
 * Looks up a trade row's description, amount and date views once, using ButterKnife.findById,
 * which casts each result to the field's type.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldarel.R;

import butterknife.ButterKnife;

public class TradeViewHolder extends RecyclerView.ViewHolder {
    TextView descText;
    TextView amountText;
    TextView dateText;

    public TradeViewHolder(View itemView) {
        super(itemView);
        descText = ButterKnife.findById(itemView, R.id.desc);
        amountText = ButterKnife.findById(itemView, R.id.amount);
        dateText = ButterKnife.findById(itemView, R.id.date);
    }
}

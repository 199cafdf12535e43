/*
 * Shows wallet trades in a RecyclerView, with amount, date and description per row. The adapter
 * owns its list: setTrades replaces the contents and refreshes the view, so the rows reflect the
 * last list passed in.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.models.WalletTradeInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TradeAdapter extends RecyclerView.Adapter<TradeViewHolder> {
    /**
     * Starts empty, so the count is zero until setTrades adds entries.
     */
    List<WalletTradeInfoBean> trades = new ArrayList<>();

    @Override
    public TradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_item, parent, false);
        return new TradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TradeViewHolder holder, int position) {
        holder.amountText.setText(trades.get(position).getAmount());
        holder.dateText.setText(trades.get(position).getViewDate());
        holder.descText.setText(trades.get(position).getDesc());
    }

    public void setTrades(List<WalletTradeInfoBean> list) {
        // Entries are copied in, so later edits to the caller's list do not reach the rows; a null
        // or empty list leaves the rows cleared.
        trades.clear();
        if (list != null && list.size() > 0) {
            trades.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return trades.size();
    }
}

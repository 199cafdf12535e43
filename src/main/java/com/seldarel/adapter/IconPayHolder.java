/*
 * Row holder for pay types 2 and 3 in PayMethodAdapter. It finds the name, hint, icon and
 * check-mark views of the icon row layout, which onBindViewHolder fills from the bean. A tap on
 * the row goes to the OnPayMethodClickListener with its position.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;

class IconPayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    final PayMethodAdapter adapter;
    public TextView nameView;
    public ImageView iconView;
    public TextView hintView;
    public ImageView checkView;
    private OnPayMethodClickListener listener;

    public IconPayHolder(PayMethodAdapter adapter, View itemView, OnPayMethodClickListener listener) {
        super(itemView);
        this.adapter = adapter;
        // These ids match the ones ThirdPartyPayHolder looks up, because both inflate the same row
        // layout.
        nameView = (TextView) itemView.findViewById(R.id.payType);
        hintView = (TextView) itemView.findViewById(R.id.payHint);
        iconView = (ImageView) itemView.findViewById(R.id.icon);
        checkView = (ImageView) itemView.findViewById(R.id.check_view);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onItemClick(v, this.getPosition());
        }
    }
}

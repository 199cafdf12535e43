/*
 * Row holder for pay type 5 in PayMethodAdapter, built on the same icon row layout as
 * IconPayHolder but with orange hint text. onBindViewHolder fills the icon, name and hint and sets
 * the check mark. A tap on the row goes to the OnPayMethodClickListener with its position.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;

class ThirdPartyPayHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final PayMethodAdapter adapter;
    public TextView nameView;
    public ImageView iconView;
    public TextView hintView;
    public ImageView checkView;
    private OnPayMethodClickListener listener;

    public ThirdPartyPayHolder(PayMethodAdapter adapter, View itemView, OnPayMethodClickListener listener) {
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView) itemView.findViewById(R.id.payType);
        hintView = (TextView) itemView.findViewById(R.id.payHint);
        // The color is set once at creation because bind never changes it; this reads the
        // adapter's activity, which must still be reachable here.
        hintView.setTextColor(adapter.activityRef.get().getResources().getColor(R.color.orange));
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

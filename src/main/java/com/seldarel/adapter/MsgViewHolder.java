/*
 * Caches a message row's time, content and unread-dot views, and forwards taps on the whole row to
 * a MsgClickListener.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;

class MsgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final MsgAdapter adapter;
    final TextView timeText;
    final TextView contentText;
    final ImageView unreadDot;
    private MsgClickListener listener;

    public MsgViewHolder(MsgAdapter adapter, View view, MsgClickListener listener) {
        super(view);
        this.adapter = adapter;
        timeText = (TextView) view.findViewById(R.id.time);
        contentText = (TextView) view.findViewById(R.id.content);
        unreadDot = (ImageView) view.findViewById(R.id.unread_dot);

        view.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the tap happens, so it matches the row's current place in the
        // list; a null listener drops the tap.
        if (null != listener) {
            listener.onItemClick(v, getPosition());
        }
    }
}

/*
 * Shows messages in a RecyclerView, one msg_item row each, with content, time and an unread
 * marker. The click listener reaches each holder when the holder is created, so it must be set
 * before the rows are built.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.models.MsgBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgViewHolder> {
    private List<MsgBean> msgs;
    private WeakReference<Context> contextRef;
    private MsgClickListener listener;

    public MsgAdapter(List<MsgBean> msgs, Context context) {
        this.msgs = msgs;
        contextRef = new WeakReference<>(context);
    }

    public void setListener(MsgClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item, null);
        return new MsgViewHolder(this, view, listener);
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, final int position) {
        // Status 0 means unread and shows the dot, and every other value hides it. Integer.decode
        // also accepts hex and octal forms, and a null or non-numeric status throws.
        if (Integer.decode(msgs.get(position).getStatus()) == 0) {
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.GONE);
        }
        holder.contentText.setText(msgs.get(position).getContent());
        holder.timeText.setText(msgs.get(position).getAddtime());
    }

    @Override
    public int getItemCount() {
        // The caller's list is used as it is, so changes made to it appear once the adapter is
        // notified.
        return msgs.size();
    }
}

/*
 * Lists the installment options inside the installment dialog, one title per row. createHolder
 * inflates the row and stores its title view in the holder. bindHolder sets the title and, only
 * when a listener is present, attaches a click handler that reports the bound position.
 * PayMethodAdapter creates this adapter with a bean's instList and sets the listener to record the
 * pick.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldarel.R;
import com.seldarel.models.InstallmentDetailVo;

import java.lang.ref.WeakReference;
import java.util.List;

public class InstallmentAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<InstallmentDetailVo> installments;
    private WeakReference<Context> contextRef;
    OnInstallmentSelectedListener listener;

    public InstallmentAdapter(Context context, List<InstallmentDetailVo> installments) {
        contextRef = new WeakReference<>(context);
        // The inflater is taken from the context once, while the caller still holds that context
        // strongly.
        this.inflater = LayoutInflater.from(this.contextRef.get());
        this.installments = installments;
    }


    public InstallmentItemHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the row the RecyclerView's
        // layout params.
        View view = this.inflater.inflate(R.layout.list_item_installment_pop, parent, false);
        final InstallmentItemHolder holder = new InstallmentItemHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.pop_installment_title);
        return holder;
    }

    public void bindHolder(final InstallmentItemHolder holder, final int position) {
        String installmentTitle = installments.get(position).getInstallmentTitle();
        holder.titleView.setText(installmentTitle);
        // Rows bound before a listener is set get no click handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one fixed at bind time through the final parameter, not
                    // read from the holder at tap time.
                    listener.onInstallmentSelected(holder.itemView, position);
                }
            });
        }
    }

    public void setOnInstallmentSelectedListener(OnInstallmentSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return installments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((InstallmentItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}

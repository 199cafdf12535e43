/*
 * Lists film coupons in a RecyclerView. onCreateViewHolder inflates one coupon row and wraps it in
 * a CouponHolder, and onBindViewHolder passes the coupon at that position to the holder's bind.
 * CouponHolder reads the selectedValues map during bind, keyed by the position as a string, to
 * decide how the use button looks. Entries written through getSelectedValues therefore show up on
 * the next bind of that row.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.models.FilmCouponBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class CouponAdapter2 extends RecyclerView.Adapter {

    WeakReference<Context> contextRef;
    private List<FilmCouponBean> coupons;
    private OnCouponClickListener listener;
    /**
     * Position-keyed text; a non-empty entry makes that row's button show the value and stop
     * taking taps.
     */
    HashMap<String, String> selectedValues;

    public HashMap<String, String> getSelectedValues() {
        return this.selectedValues;
    }

    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    public CouponAdapter2(Context context, List<FilmCouponBean> coupons) {
        this.contextRef = new WeakReference<>(context);
        this.coupons = coupons;
        // The size is only an initial capacity; the map starts empty.
        this.selectedValues = new HashMap<String, String>(this.coupons.size());
    }

    public CouponHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_zw_coupon, null);
        // The listener is captured when the holder is created, so setOnCouponClickListener must be
        // called before rows are created for them to reach it.
        return new CouponHolder(this, view, listener);
    }

    public void bindHolder(CouponHolder holder, int position) {
        holder.bind(coupons.get(position), position);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CouponHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }
}

/*
 * Shows a user's coupons in a RecyclerView, one coupon_item row each, with end date, amount and
 * minimum spend. The coupon's status string decides which badge is shown. The click listener is
 * handed to each holder when the holder is created, so setListener must be called before the list
 * builds its rows.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.models.MallCouponBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponViewHolder> {
    private WeakReference<Context> contextRef;
    private CouponClickListener listener;
    private List<MallCouponBean> coupons;

    public CouponAdapter(Context context, List<MallCouponBean> coupons) {
        contextRef = new WeakReference<Context>(context);
        this.coupons = coupons;
    }

    public void setListener(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_item, null);
        return new CouponViewHolder(this, view, listener);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, final int position) {
        // Status is parsed with Integer.decode, so decimal, hex and octal forms are accepted, and
        // a null or non-numeric status throws. Status 0 hides both badges, 1 shows the used badge
        // and -1 shows the expired badge; for example "1" decodes to 1, which hides the expired
        // icon and shows the used icon.
        if (Integer.decode(coupons.get(position).getStatus()) == 0) {
            holder.expiredIcon.setVisibility(View.GONE);
            holder.usedIcon.setVisibility(View.GONE);
        } else if (1 == Integer.decode(coupons.get(position).getStatus())) {
            holder.expiredIcon.setVisibility(View.GONE);
            holder.usedIcon.setVisibility(View.VISIBLE);
        } else if (-1 == Integer.decode(coupons.get(position).getStatus())) {
            holder.expiredIcon.setVisibility(View.VISIBLE);
            holder.usedIcon.setVisibility(View.GONE);
        }
        // The fixed Chinese texts frame the end time as a valid-until date and the limit amount as
        // a minimum spend in yuan.
        holder.endTimeText.setText("有效期至" + coupons.get(position).getCouponEndTime());
        holder.amountText.setText(coupons.get(position).getCouponAmount());
        holder.limitText.setText("消费满" + coupons.get(position).getCouponLimitAmount() + "元可用");
    }

    @Override
    public int getItemCount() {
        // A null coupon list counts as empty, so no rows are bound from it.
        return coupons == null ? 0: coupons.size();
    }
}

/*
 * Lists goods rows showing picture, title, raw price string and sales count, and reports taps to
 * an OnPositionChangedListener as the tapped row's current position. The adapter keeps its own
 * list: setGoods replaces its contents and addGoods appends, both by copying from the argument.
 * Neither calls a notify method, so the caller must refresh the RecyclerView after changing the
 * data.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsItemViewHolder> {
    /**
     * Created in the constructor and handed out live by getGoods, so edits through that reference
     * change what is shown.
     */
    List<GoodsBean> goods = null;
    private OnPositionChangedListener clickListener;

    @Override
    public void onBindViewHolder(GoodsItemViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public GoodsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public GoodsListAdapter(OnPositionChangedListener clickListener) {
        this.clickListener = clickListener;
        goods = new ArrayList<GoodsBean>();
    }

    public void setGoods(List<GoodsBean> goods) {
        // Clears and refills the same list object, so passing the list returned by getGoods would
        // leave it empty.
        if (this.goods != null) {
            this.goods.clear();
        }
        this.goods.addAll(goods);
    }

    public void addGoods(List<GoodsBean> goods) {
        this.goods.addAll(goods);
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public GoodsItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_list_item, parent, false);
        return new GoodsItemViewHolder(rootView, clickListener);
    }

    public void bindHolder(GoodsItemViewHolder holder, int position) {
        GoodsBean item = goods.get(position);
        ImageLoader.loadImage(holder.itemView.getContext(), item.getGoodPicUrl(), holder.goodsPic);
        holder.goodsTitle.setText(item.getGoodName());
        // Shown as the raw string, with no decimal formatting.
        holder.goodsPrice.setText(item.getGoodPrice());
        // A null or empty sales count shows as 0.
        holder.goodsSalesVolume.setText(TextUtils.isEmpty(item.getGoodsSalenum()) ? "0" : item.getGoodsSalenum());
    }


    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    public static class GoodsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnPositionChangedListener listener;

        @Bind(R.id.goods_pic)
        ImageView goodsPic;
        @Bind(R.id.goods_title)
        TextView goodsTitle;
        @Bind(R.id.goods_price)
        TextView goodsPrice;
        @Bind(R.id.goods_salesVolume)
        TextView goodsSalesVolume;

        /**
         * The listener comes from the adapter at holder creation; ButterKnife fills the annotated
         * fields before the row gets its click handler.
         */
        GoodsItemViewHolder(View itemView, OnPositionChangedListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Reports the current adapter position, not the one at bind time. The listener is
            // called without a null check; a tap before the next layout after a change is ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onPositionChanged(position);
            }
        }

    }
}

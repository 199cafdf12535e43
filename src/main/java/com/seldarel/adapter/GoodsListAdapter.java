package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.image.ImageLoader;
import com.seldarel.models.GoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods list. Every row click passes its adapter position to the OnPositionChangedListener given
 * at construction.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter$GoodsItemViewHolder> {
    List<GoodsBean> goods = null;
    private OnPositionChangedListener clickListener;

    @Override
    public void onBindViewHolder(GoodsListAdapter$GoodsItemViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public GoodsListAdapter$GoodsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public GoodsListAdapter(OnPositionChangedListener clickListener) {
        this.clickListener = clickListener;
        goods = new ArrayList<GoodsBean>();
    }

    /**
     * Replaces the contents in place, so getGoods keeps returning the same list instance. This
     * triggers no refresh.
     */
    public void setGoods(List<GoodsBean> goods) {
        if (this.goods != null) {
            this.goods.clear();
        }
        this.goods.addAll(goods);
    }

    /**
     * Appends to the list and triggers no refresh.
     */
    public void addGoods(List<GoodsBean> goods) {
        this.goods.addAll(goods);
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public GoodsListAdapter$GoodsItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(2130968657, parent, false);
        return new GoodsListAdapter$GoodsItemViewHolder(rootView, clickListener);
    }

    public void bindHolder(GoodsListAdapter$GoodsItemViewHolder holder, int position) {
        GoodsBean item = goods.get(position);
        ImageLoader.loadImage(holder.itemView.getContext(), item.getGoodPicUrl(), holder.goodsPic);
        holder.goodsTitle.setText(item.getGoodName());
        holder.goodsPrice.setText(item.getGoodPrice());
        // An empty or null sales count is shown as "0".
        holder.goodsSalesVolume.setText(TextUtils.isEmpty(item.getGoodsSalenum()) ? "0" : item.getGoodsSalenum());
    }


    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }
}

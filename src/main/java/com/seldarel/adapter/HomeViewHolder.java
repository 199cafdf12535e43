/*
 * Caches a home row's banner view and three goods slot views, and forwards taps on the row itself
 * to a HomeClickListener.
 */
package com.seldarel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.seldarel.R;
import com.seldarel.views.HomeGoodsItemLayout;

class HomeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final HomeAdvertAdapter adapter;
    public ImageView banner;
    public HomeGoodsItemLayout goodsLeft;
    public HomeGoodsItemLayout goodsMiddle;
    public HomeGoodsItemLayout goodsRight;
    private HomeClickListener listener;

    public HomeViewHolder(HomeAdvertAdapter adapter, View view, HomeClickListener listener) {
        super(view);
        this.adapter = adapter;
        banner = (ImageView) view.findViewById(R.id.banner);
        goodsLeft = (HomeGoodsItemLayout) view.findViewById(R.id.goods_left);
        goodsMiddle = (HomeGoodsItemLayout) view.findViewById(R.id.goods_middle);
        goodsRight = (HomeGoodsItemLayout) view.findViewById(R.id.goods_right);

        // Taps on the banner or a goods slot go to the handlers that HomeAdvertAdapter sets on
        // those children, not to this row listener.
        view.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // Reports the row's position at tap time; with no listener the tap is dropped.
            listener.onItemClick(v, getPosition());
        }
    }
}

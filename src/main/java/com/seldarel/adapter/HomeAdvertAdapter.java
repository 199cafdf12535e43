/*
 * Binds home-page advert rows from AdvertsBean entries, each row a banner picture plus three goods
 * slots. Every bind creates fresh HomeAdClickHandler objects holding a title and a target URL,
 * plus the advert id for the banner only. Clicks on a row therefore always act on the item
 * currently bound there. Those handlers read the adapter's weak context reference to log events
 * and start screens.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.AdvertsBean;
import com.seldarel.models.GoodsBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeAdvertAdapter extends RecyclerView.Adapter<HomeViewHolder> {
    /**
     * Package-visible because HomeAdClickHandler reads it to log events and launch activities.
     */
    WeakReference<Context> contextRef;
    private HomeClickListener listener;
    private List<AdvertsBean> adverts;

    public HomeAdvertAdapter(Context context, List<AdvertsBean> list) {
        adverts = list;
        contextRef = new WeakReference<>(context);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, null);
        return new HomeViewHolder(this, view, listener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        String url = adverts.get(position).getPicUrl();
        List<GoodsBean> goodsList = adverts.get(position).getGoods();
        // A null picture URL skips loading; the goods slots and the banner handler are still
        // bound.
        if (null != url) {
            ImageLoader.loadImage(contextRef.get(), url, holder.banner);
        }
        // At least three goods are needed to fill the three slots. With fewer, the slots are
        // hidden and their click handlers removed on this bind.
        if (null != goodsList && goodsList.size() > 2) {
            holder.goodsLeft.setVisibility(View.VISIBLE);
            holder.goodsMiddle.setVisibility(View.VISIBLE);
            holder.goodsRight.setVisibility(View.VISIBLE);
            holder.goodsLeft.setData(goodsList.get(0));
            holder.goodsMiddle.setData(goodsList.get(1));
            holder.goodsRight.setData(goodsList.get(2));

            // Goods handlers get a null advert id, so their taps are not tracked, and each slot's
            // detail URL decides where the tap leads.
            holder.goodsLeft.setOnClickListener(new HomeAdClickHandler(this, goodsList.get(0).getGoodName(), goodsList.get(0).getGoodDetailUrl(), null));
            holder.goodsMiddle.setOnClickListener(new HomeAdClickHandler(this, goodsList.get(1).getGoodName(), goodsList.get(1).getGoodDetailUrl(), null));
            holder.goodsRight.setOnClickListener(new HomeAdClickHandler(this, goodsList.get(2).getGoodName(), goodsList.get(2).getGoodDetailUrl(), null));
        } else {
            // INVISIBLE rather than GONE keeps the slots' space in the row layout.
            holder.goodsLeft.setVisibility(View.INVISIBLE);
            holder.goodsMiddle.setVisibility(View.INVISIBLE);
            holder.goodsRight.setVisibility(View.INVISIBLE);
            holder.goodsLeft.setOnClickListener(null);
            holder.goodsMiddle.setOnClickListener(null);
            holder.goodsRight.setOnClickListener(null);
        }
        // The banner handler carries the advert id, so a banner tap is tracked before it navigates
        // by the advert's detail URL.
        holder.banner.setOnClickListener(new HomeAdClickHandler(this, adverts.get(position).getTitle(),
                                                                    adverts.get(position).getDetailUrl(), adverts.get(position).getId()));
    }

    @Override
    public int getItemCount() {
        return adverts.size();
    }
}

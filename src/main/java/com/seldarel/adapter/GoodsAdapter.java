/*
 * Lists goods in a RecyclerView with a picture and a name per row; tapping the picture opens
 * GoodsWebViewActivity on that item's detail URL. The inflater is taken from the context once, in
 * the constructor. The holder's views are looked up in onCreateViewHolder and stored on the holder
 * for later binds.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.GoodsBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsViewHolder> {
    WeakReference<Context> contextRef;
    List<GoodsBean> goods;
    private LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * The context must still be alive here because the inflater is derived from it at once. The
     * list is kept by reference, so the caller's later changes show up in the rows.
     */
    public GoodsAdapter(Context context, ArrayList<GoodsBean> goods) {
        contextRef = new WeakReference<>(context);
        inflater = LayoutInflater.from(contextRef.get());
        this.goods = goods;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets the row keep the layout params
        // declared in goods_item.
        View rowView = inflater.inflate(R.layout.goods_item, parent, false);
        GoodsViewHolder holder = new GoodsViewHolder(rowView);
        holder.picture = (ImageView) rowView.findViewById(R.id.goods_picture);
        holder.nameText = (TextView) rowView.findViewById(R.id.goods_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, final int position) {
        String url = goods.get(position).getGoodPicUrl();
        if (null != url) {
            ImageLoader.loadImage(contextRef.get(), url, holder.picture);
        }
        holder.nameText.setText(goods.get(position).getGoodName());
        // A new listener is set on each bind and replaces the one from the holder's earlier item.
        // It captures this bind's position and, when tapped, passes that entry's detail URL as the
        // "url" extra.
        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contextRef.get(), GoodsWebViewActivity.class);
                intent.putExtra("url", goods.get(position).getGoodDetailUrl());
                contextRef.get().startActivity(intent);
            }
        });
    }
}

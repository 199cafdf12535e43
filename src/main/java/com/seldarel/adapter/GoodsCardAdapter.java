/*
 * Renders goods as cards with picture, name, price and an optional struck-through original price,
 * each price formatted to two decimals inside the rmb_sympol string. Taps on the picture, name or
 * price open the detail page through a GoodsDetailClickListener made on each bind with that item's
 * detail URL. The views are looked up once per holder in createHolder, and the context is held
 * weakly and read at bind time.
 */
package com.seldarel.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.GoodsBean;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsCardAdapter extends RecyclerView.Adapter<GoodsCardViewHolder>
    implements View.OnClickListener {

  private LayoutInflater inflater;
  private List<GoodsBean> goods;
  /**
   * Package-private so GoodsDetailClickListener can start the detail activity from it.
   */
  WeakReference<Context> contextRef;

  @Override public void onBindViewHolder(GoodsCardViewHolder holder, int position) {
    bindHolder(holder, position);
  }

  @Override public GoodsCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public GoodsCardAdapter(Context context, ArrayList<GoodsBean> products) {
    contextRef = new WeakReference<>(context);
    this.inflater = LayoutInflater.from(contextRef.get());
    this.goods = products;
  }

  @Override public void onClick(View v) {

  }

  @Override public int getItemCount() {
    return this.goods.size();
  }

  public GoodsCardViewHolder createHolder(ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(R.layout.home_more_goods_item, parent, false);
    GoodsCardViewHolder holder = new GoodsCardViewHolder(itemView);
    holder.image = (ImageView) itemView.findViewById(R.id.more_goods_img);
    holder.title = (TextView) itemView.findViewById(R.id.more_goods_name);
    holder.price = (TextView) itemView.findViewById(R.id.goods_price);
    holder.originalPrice = (TextView) itemView.findViewById(R.id.org_goods_price);
    return holder;
  }

  public void bindHolder(GoodsCardViewHolder holder, int position) {
    GoodsBean product = goods.get(position);
    // The pattern 0.00 always gives two decimals, e.g. 12.5 becomes 12.50 and 0 becomes 0.00.
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    ImageLoader.loadImage(contextRef.get(), product.getGoodPicUrl(), holder.image);
    holder.title.setText(product.getGoodName());
    double goodsPrice =
        !TextUtils.isEmpty(product.getGoodPrice()) ? Double.parseDouble(product.getGoodPrice()) : 0;
    holder.price.setText(
        String.format(contextRef.get().getString(R.string.rmb_sympol), decimalFormat.format(goodsPrice)));
    // The original price shows only when present and nonzero, e.g. "0" hides it; INVISIBLE still
    // keeps its space in the layout.
    if (!TextUtils.isEmpty(product.getOriginalPrice()) && Float.parseFloat(product.getOriginalPrice()) != 0) {
        double oriPrice =
                !TextUtils.isEmpty(product.getOriginalPrice()) ? Double.parseDouble(product.getOriginalPrice()) : 0;
      holder.originalPrice.setVisibility(View.VISIBLE);
      holder.originalPrice.setText(String.format(contextRef.get().getString(R.string.rmb_sympol),
              decimalFormat.format(oriPrice)));
      // setFlags replaces every paint flag with strike-through alone.
      holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    } else {
      holder.originalPrice.setVisibility(View.INVISIBLE);
    }

    GoodsDetailClickListener detailListener =
        new GoodsDetailClickListener(GoodsCardAdapter.this, goods.get(position).getGoodDetailUrl());
    holder.image.setOnClickListener(detailListener);
    holder.title.setOnClickListener(detailListener);
    holder.price.setOnClickListener(detailListener);
  }
}

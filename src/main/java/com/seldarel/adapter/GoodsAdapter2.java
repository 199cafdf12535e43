/*
 * Shows goods as product cards. createHolder inflates a card and wraps it in a
 * ProductCardViewHolder. bindHolder loads the picture through ImageLoader, formats the price and
 * sets the title. Each bind also attaches a new GoodsClickListener holding the item's detail URL,
 * which uses fragmentRef to open the detail page.
 */
package com.seldarel.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seldarel.R;
import com.seldarel.image.ImageLoader;
import com.seldarel.models.GoodsBean;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

public class GoodsAdapter2 extends RecyclerView.Adapter {
	/**
	 * Held weakly so the adapter does not keep the fragment alive; GoodsClickListener reads it as
	 * well.
	 */
	WeakReference<Fragment> fragmentRef;
	private List<GoodsBean> goods;
	private ItemClickListener listener;


	public GoodsAdapter2(Fragment fragment, List<GoodsBean> goods) {
		this.fragmentRef = new WeakReference<Fragment>(fragment);
		this.goods = goods;
	}

	public ProductCardViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_normal_2, null);
		return new ProductCardViewHolder(this, view, listener);
	}

	public void bindHolder(ProductCardViewHolder holder, final int position) {
		String pic = goods.get(position).getGoodPicUrl();
		String title = goods.get(position).getGoodName();
		String price = goods.get(position).getGoodPrice();
		// With no picture URL no image load is started for this card.
		if (pic != null) {
			ImageLoader.loadImage(fragmentRef.get(), pic, holder.image);
		}
		DecimalFormat df = new DecimalFormat("0.00");
		// A null or blank price shows empty text. Otherwise the price is parsed as a double and
		// printed with two decimals after a fixed prefix character, so "12.5" becomes the prefix
		// plus "12.50". A non-numeric price throws NumberFormatException from Double.valueOf.
		holder.price.setText(price == null || price.trim().isEmpty() ? "" : "\uFFE5" + df.format(Double.valueOf(price)));
		holder.title.setText(title);
		// A new listener is set on every bind, replacing the one left from the item this view
		// showed before.
		holder.layout.setOnClickListener(new GoodsClickListener(this, goods.get(position).getGoodDetailUrl(), goods.get(position).getGoodName()));
	}

	@Override
	public int getItemCount() {
		return goods.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ProductCardViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}

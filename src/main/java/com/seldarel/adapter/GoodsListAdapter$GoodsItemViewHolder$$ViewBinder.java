/*
 * Binds the picture, title, price and sales volume fields of a
 * GoodsListAdapter.GoodsItemViewHolder to views found in its source by numeric id, casting each to
 * the field's type. Every lookup is required, so a missing view makes ButterKnife throw with the
 * quoted field name. unbind nulls all four fields so the holder no longer refers to the views.
 */
package com.seldarel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GoodsListAdapter$GoodsItemViewHolder$$ViewBinder<T extends GoodsListAdapter.GoodsItemViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558683, "field 'goodsPic'");
    target.goodsPic = finder.castView(view, 2131558683, "field 'goodsPic'");
    view = finder.findRequiredView(source, 2131558684, "field 'goodsTitle'");
    target.goodsTitle = finder.castView(view, 2131558684, "field 'goodsTitle'");
    view = finder.findRequiredView(source, 2131558685, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, 2131558685, "field 'goodsPrice'");
    view = finder.findRequiredView(source, 2131558687, "field 'goodsSalesVolume'");
    target.goodsSalesVolume = finder.castView(view, 2131558687, "field 'goodsSalesVolume'");
  }

  @Override public void unbind(T target) {
    target.goodsPic = null;
    target.goodsTitle = null;
    target.goodsPrice = null;
    target.goodsSalesVolume = null;
  }
}

/*
 * Fills the six view fields of GoodsWebViewActivity from the layout by resource id, and clears
 * them again on unbind. bind looks up each required view and casts it to the type of its field.
 * The activity cannot use these fields until bind has run.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.seldarel.R;

public class GoodsWebViewActivity$$ViewBinder<T extends GoodsWebViewActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_webview, "");
    target.goodsWebview = finder.castView(view, R.id.goods_webview, "");
    view = finder.findRequiredView(source, R.id.custom_swipe_refresh_layout, "field 'customSwipeRefreshLayout'");
    target.customSwipeRefreshLayout = finder.castView(view, R.id.custom_swipe_refresh_layout, "field 'customSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.left_view, "field 'leftView'");
    target.leftView = finder.castView(view, R.id.left_view, "field 'leftView'");
    view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.right_view, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.center_title, "field 'centerTitle'");
    target.centerTitle = finder.castView(view, R.id.center_title, "field 'centerTitle'");
    // titleView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = view;
  }

  /**
   * Setting every bound field back to null means the activity no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.goodsWebview = null;
    target.customSwipeRefreshLayout = null;
    target.leftView = null;
    target.rightView = null;
    target.centerTitle = null;
    target.titleView = null;
  }
}

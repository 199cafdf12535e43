/*
 * Connects GoodsListHFragment to its layout by numeric view id, casting each lookup to the field's
 * type. One extra view is never stored in a field; it only gets a click listener that calls
 * back(v). unbind clears just the five fields, so that listener stays on its view until the view
 * itself is gone.
 */
package com.seldarel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the five view fields of GoodsListHFragment and wires the back button. Every view is
 * required, so a layout missing one fails at bind time.
 */
public class GoodsListHFragment$$ViewBinder<T extends GoodsListHFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each number is passed as the view id to both the lookup and the cast, so the two calls must
    // use the same value.
    view = finder.findRequiredView(source, 2131558602, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558602, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558665, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131558665, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131558508, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558508, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558664, "field 'fixed_container'");
    target.fixed_container = finder.castView(view, 2131558664, "field 'fixed_container'");
    view = finder.findRequiredView(source, 2131558713, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, 2131558713, "field 'loadingLayout'");
    view = finder.findRequiredView(source, 2131558507, "method 'back'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvTitle = null;
    target.fixed_container = null;
    target.loadingLayout = null;
  }
}

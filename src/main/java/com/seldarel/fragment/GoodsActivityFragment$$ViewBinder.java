/*
 * Finds the list view and the pull-to-refresh layout in the given source by id, casts them and
 * stores them in the fragment's fields; unbind sets both back to null so the fragment keeps no
 * reference to a discarded view.
 */
package com.seldarel.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class GoodsActivityFragment$$ViewBinder<T extends GoodsActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558526, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558526, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558510, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131558510, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}

/*
 * Finds six views of the goods list screen in the source by id and stores them in the fragment's
 * fields, and wires the back control to the fragment's back method; unbind clears those six
 * fields.
 */
package com.seldarel.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsListCFragment$$ViewBinder<T extends GoodsListCFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558526, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558526, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558510, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131558510, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131558525, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131558525, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131558508, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558508, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558713, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, 2131558713, "field 'loadingLayout'");
    view = finder.findRequiredView(source, 2131558527, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558527, "field 'tvEmpty'");
    // The back control is looked up only to attach a click handler, so no field holds it and
    // unbind leaves its listener in place.
    view = finder.findRequiredView(source, 2131558507, "method 'back'");
    // Drops rapid repeated clicks before forwarding one to target.back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tabLayout = null;
    target.tvTitle = null;
    target.loadingLayout = null;
    target.tvEmpty = null;
  }
}

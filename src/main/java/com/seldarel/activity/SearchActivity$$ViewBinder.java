/*
 * Connects a SearchActivity target to its layout when bind runs. Each required view is looked up
 * in source, cast, and stored in the matching field. Two views also get debounced click listeners
 * that forward to the target's searchClick and back methods. unbind clears the six stored view
 * fields.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SearchActivity$$ViewBinder<T extends com.seldarel.activity.SearchActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the binding, so a missing view can be reported by what it was meant
    // for.
    view = finder.findRequiredView(source, 2131558716, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, 2131558716, "field 'searchEdt'");
    // This one view serves as both the ivRight field and the searchClick trigger, so the listener
    // below must be attached before view is reassigned.
    view = finder.findRequiredView(source, 2131558690, "field 'ivRight' and method 'searchClick'");
    target.ivRight = finder.castView(view, 2131558690, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.searchClick(view);
      }
    });
    view = finder.findRequiredView(source, 2131558525, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131558525, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131558526, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558526, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558713, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, 2131558713, "field 'loadingLayout'");
    view = finder.findRequiredView(source, 2131558527, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558527, "field 'tvEmpty'");
    // The back view is only given a listener and never stored, which is why unbind has no field to
    // clear for it.
    view = finder.findRequiredView(source, 2131558689, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.searchEdt = null;
    target.ivRight = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.loadingLayout = null;
    target.tvEmpty = null;
  }
}

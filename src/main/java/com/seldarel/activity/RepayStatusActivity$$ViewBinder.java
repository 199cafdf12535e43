/*
 * Finds each view the status screen needs by its numeric id inside the given source, casts it to
 * the type of the matching activity field and stores it there. It also puts click listeners on
 * four views, and these forward to the activity's onViewClick or backClick. bind must run before
 * the activity reads any of these fields. unbind later clears the same ten fields.
 */
package com.seldarel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.views.CustomSwipeRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class RepayStatusActivity$$ViewBinder<T extends RepayStatusActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a quoted description, which Butter Knife puts in the error it raises when a
   * required view is absent from the layout. Binding therefore stops at the first missing id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558511, "field 'icon'");
    target.icon = finder.castView(view, 2131558511, "field 'icon'");
    view = finder.findRequiredView(source, 2131558512, "field 'tvRepaying'");
    target.tvRepaying = finder.castView(view, 2131558512, "field 'tvRepaying'");
    view = finder.findRequiredView(source, 2131558513, "field 'layout1'");
    target.layout1 = finder.castView(view, 2131558513, "field 'layout1'");
    view = finder.findRequiredView(source, 2131558514, "field 'layout2'");
    target.layout2 = finder.castView(view, 2131558514, "field 'layout2'");
    view = finder.findRequiredView(source, 2131558515, "field 'layout3'");
    target.layout3 = finder.castView(view, 2131558515, "field 'layout3'");
    // This one view both fills the tvNext field and receives a listener, so the description names
    // both uses.
    view = finder.findRequiredView(source, 2131558516, "field 'tvNext' and method 'onViewClick'");
    target.tvNext = finder.castView(view, 2131558516, "field 'tvNext'");
    // Butter Knife's debouncing listener drops a click that arrives before an earlier one has been
    // handled. A quick double tap therefore reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131558517, "field 'btnRepay' and method 'onViewClick'");
    target.btnRepay = finder.castView(view, 2131558517, "field 'btnRepay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131558509, "field 'tvDone' and method 'onViewClick'");
    target.tvDone = finder.castView(view, 2131558509, "field 'tvDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131558508, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558508, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558510, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131558510, "field 'swipeRefreshLayout'");
    // The back view only gets a listener and is stored in no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131558507, "method 'backClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.backClick();
      }
    });
  }

  /**
   * Only the field references are nulled here; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.tvRepaying = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.tvNext = null;
    target.btnRepay = null;
    target.tvDone = null;
    target.tvTitle = null;
    target.swipeRefreshLayout = null;
  }
}

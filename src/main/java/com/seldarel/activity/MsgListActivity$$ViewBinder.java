/*
 * Binds the message list screen's views to the target activity's fields and wires the back view's
 * clicks to the activity's onClick. Each view is looked up by resource id in the source and cast
 * to the field's declared type. unbind clears the same five fields so the target stops holding the
 * views.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MsgListActivity$$ViewBinder<T extends com.seldarel.activity.MsgListActivity>
    implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field when the id is not found, so a
    // layout change that drops this view is reported by name.
    view = finder.findRequiredView(source, 2131558925, "field 'leftView' and method 'onClick'");
    target.leftView = finder.castView(view, 2131558925, "field 'leftView'");
    // The debouncing listener stops a burst of quick taps from running onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.centerTxt = finder.castView(finder.findRequiredView(source, 2131558926, "field 'centerTxt'"), 2131558926, "field 'centerTxt'");
    target.rvMessageList = finder.castView(finder.findRequiredView(source, 2131558777, "field 'rvMessageList'"), 2131558777, "field 'rvMessageList'");
    target.csRefreshLayout = finder.castView(finder.findRequiredView(source, 2131558776, "field 'csRefreshLayout'"), 2131558776, "field 'csRefreshLayout'");
    target.msgEmpty = finder.castView(finder.findRequiredView(source, 2131558778, "field 'msgEmpty'"), 2131558778, "field 'msgEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.leftView = null;
    target.centerTxt = null;
    target.rvMessageList = null;
    target.csRefreshLayout = null;
    target.msgEmpty = null;
  }
}

/*
 * Binds ChoosePayActivity's views with ButterKnife: bind looks up views by numeric id in source,
 * stores one in the target's recyclerView field and hooks a click on another to backClicked, while
 * unbind clears that field.
 */
package com.seldarel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ChoosePayActivity$$ViewBinder<T extends ChoosePayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the view is absent, so a layout
    // lacking this id stops binding here.
    view = finder.findRequiredView(source, 2131558602, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558602, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558600, "method 'backClicked'");
    // DebouncingOnClickListener drops clicks that arrive too quickly after an earlier one, so a
    // double tap calls backClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.backClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}

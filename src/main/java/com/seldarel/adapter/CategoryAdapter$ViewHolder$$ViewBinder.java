/*
 * Binds the text field of a CategoryAdapter.ViewHolder to the required view found by id in its
 * source, failing with the field name if it is absent; unbind sets the field back to null.
 */
package com.seldarel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryAdapter$ViewHolder$$ViewBinder<T extends CategoryAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558682, "field 'textView'");
    target.textView = finder.castView(view, 2131558682, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}

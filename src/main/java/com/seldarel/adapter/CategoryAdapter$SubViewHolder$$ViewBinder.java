/*
 * Binds the image and text fields of a CategoryAdapter.SubViewHolder to views found in its source
 * by numeric id, and clears both on unbind. Each lookup is required, so ButterKnife throws, naming
 * the field, if a view is absent.
 */
package com.seldarel.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CategoryAdapter$SubViewHolder$$ViewBinder<T extends CategoryAdapter.SubViewHolder>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558511, "field 'imageView'");
    target.imageView = finder.castView(view, 2131558511, "field 'imageView'");
    view = finder.findRequiredView(source, 2131558682, "field 'textView'");
    target.textView = finder.castView(view, 2131558682, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
  }
}

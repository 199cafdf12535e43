/*
 * Finds the image view in one list row and stores it in the row holder's field, clearing it again
 * on unbind; a missing view makes the lookup fail, naming that field.
 */
package com.seldarel.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class GoodsActivityFragment$GoodsActivityAdapter$ViewHolder$$ViewBinder<T extends GoodsActivityFragment.GoodsActivityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558511, "field 'imageView'");
    target.imageView = finder.castView(view, 2131558511, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
  }
}

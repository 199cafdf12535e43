/*
 * Links GoodsCategoryActivity's views and click handlers to its layout. ivRight is stored in a
 * field and also forwards clicks to searchClick. The search box and both category lists are only
 * stored. ivLeft gets a debouncing listener that calls back but is never kept in a field, so
 * unbind clears only the four stored fields. Each findRequiredView fails with its description text
 * if the layout lacks that id.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.R;

// ButterKnife finds this binder by its class name.
public class GoodsCategoryActivity$$ViewBinder<T extends GoodsCategoryActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'searchClick'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.searchClick(p0);
      }
    });
    target.searchEdt = finder.castView(finder.findRequiredView(source, R.id.searchEdt, "field 'searchEdt'"), R.id.searchEdt, "field 'searchEdt'");
    target.categoryFirst = finder.castView(finder.findRequiredView(source, R.id.category_first, "field 'categoryFirst'"), R.id.category_first, "field 'categoryFirst'");
    target.categorySub = finder.castView(finder.findRequiredView(source, R.id.category_sub, "field 'categorySub'"), R.id.category_sub, "field 'categorySub'");
    // The local view is reused here because ivLeft needs a listener but has no field to receive
    // it.
    view = finder.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.back(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivRight = null;
    target.searchEdt = null;
    target.categoryFirst = null;
    target.categorySub = null;
  }
}

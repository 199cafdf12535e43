/*
 * Fills CouponFilmFragment's five view fields from the inflated layout and clears them again on
 * unbind. Each view is looked up by resource id and then cast to the field's declared type. A
 * missing id or a wrong widget type therefore fails during bind rather than later at first use.
 */
package com.seldarel.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.seldarel.R;

/**
 * Binder for CouponFilmFragment, as its @Bind annotations name the views.
 */
public class CouponFilmFragment$$ViewBinder<T extends CouponFilmFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in ButterKnife's error message when the view is absent.
    view = finder.findRequiredView(source, R.id.film_recycle, "field 'filmRecycle'");
    target.filmRecycle = finder.castView(view, R.id.film_recycle, "field 'filmRecycle'");
    view = finder.findRequiredView(source, R.id.film_refresh_layout, "field 'filmRefreshLayout'");
    target.filmRefreshLayout = finder.castView(view, R.id.film_refresh_layout, "field 'filmRefreshLayout'");
    view = finder.findRequiredView(source, R.id.film_empty, "field 'filmEmpty'");
    target.filmEmpty = finder.castView(view, R.id.film_empty, "field 'filmEmpty'");
    view = finder.findRequiredView(source, R.id.et_exchange, "field 'etExchange'");
    target.etExchange = finder.castView(view, R.id.et_exchange, "field 'etExchange'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the fragment outlive its view without keeping the old views
    // reachable.
    target.filmRecycle = null;
    target.filmRefreshLayout = null;
    target.filmEmpty = null;
    target.etExchange = null;
    target.btnExchange = null;
  }
}

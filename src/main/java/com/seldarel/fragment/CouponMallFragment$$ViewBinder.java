/*
 * Looks up CouponMallFragment's list, refresh layout and empty view by resource id, casts each to
 * its field's type, and stores it; unbind sets all three back to null. A missing view or a type
 * mismatch fails at bind, with the quoted field name in the message.
 */
package com.seldarel.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.seldarel.R;

/**
 * Binder for CouponMallFragment, as its @Bind annotations name the views.
 */
public class CouponMallFragment$$ViewBinder<T extends CouponMallFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mall_recycle, "field 'mallRecycle'");
    target.mallRecycle = finder.castView(view, R.id.mall_recycle, "field 'mallRecycle'");
    view = finder.findRequiredView(source, R.id.mall_refresh_layout, "field 'mallRefreshLayout'");
    target.mallRefreshLayout = finder.castView(view, R.id.mall_refresh_layout, "field 'mallRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mall_empty, "field 'mallEmpty'");
    target.mallEmpty = finder.castView(view, R.id.mall_empty, "field 'mallEmpty'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the fragment's hold on views from a destroyed layout.
    target.mallRecycle = null;
    target.mallRefreshLayout = null;
    target.mallEmpty = null;
  }
}

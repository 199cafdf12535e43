/*
 * Connects a WalletActivity to its layout. bind looks up each required view in source by id, casts
 * it into the matching field on target, and gives six of those views a click listener that
 * forwards to target.onClick. unbind nulls the same twelve fields. bind needs the activity's
 * content view to exist already, because every lookup is required.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view reports which binding
    // failed; the same view object is then stored in the field and given the listener.
    view = finder.findRequiredView(source, 2131558925, "field 'newLeftView' and method 'onClick'");
    target.newLeftView = finder.castView(view, 2131558925, "field 'newLeftView'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // next main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newCenterTxt = finder.castView(finder.findRequiredView(source, 2131558926, "field 'newCenterTxt'"), 2131558926, "field 'newCenterTxt'");
    target.tvBalanceValue = finder.castView(finder.findRequiredView(source, 2131558555, "field 'tvBalanceValue'"), 2131558555, "field 'tvBalanceValue'");
    // Same pattern as newLeftView: one lookup feeds both the field and the click forwarding, so
    // the view that is stored is the view that answers clicks.
    view = finder.findRequiredView(source, 2131558553, "field 'walletBalance' and method 'onClick'");
    target.walletBalance = finder.castView(view, 2131558553, "field 'walletBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131558556, "field 'walletCoupons' and method 'onClick'");
    target.walletCoupons = finder.castView(view, 2131558556, "field 'walletCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131558558, "field 'walletCost' and method 'onClick'");
    target.walletCost = finder.castView(view, 2131558558, "field 'walletCost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131558557, "field 'paySetting' and method 'onClick'");
    target.paySetting = finder.castView(view, 2131558557, "field 'paySetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131558559, "field 'walletPersonInfo' and method 'onClick'");
    target.walletPersonInfo = finder.castView(view, 2131558559, "field 'walletPersonInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are only stored and get no listener; a view of the wrong type fails at
    // castView here rather than later inside the activity.
    target.walletViewpager = finder.castView(finder.findRequiredView(source, 2131558560, "field 'walletViewpager'"), 2131558560, "field 'walletViewpager'");
    target.walletIndicator = finder.castView(finder.findRequiredView(source, 2131558561, "field 'walletIndicator'"), 2131558561, "field 'walletIndicator'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, 2131558550, "field 'refreshLayout'"), 2131558550, "field 'refreshLayout'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, 2131558551, "field 'mScrollView'"), 2131558551, "field 'mScrollView'");
  }

  /**
   * Clears every field that bind set, so target keeps no view reference after unbinding; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.newLeftView = null;
    target.newCenterTxt = null;
    target.tvBalanceValue = null;
    target.walletBalance = null;
    target.walletCoupons = null;
    target.walletCost = null;
    target.paySetting = null;
    target.walletPersonInfo = null;
    target.walletViewpager = null;
    target.walletIndicator = null;
    target.refreshLayout = null;
    target.mScrollView = null;
  }
}

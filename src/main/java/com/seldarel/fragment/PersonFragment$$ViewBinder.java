/*
 * Connects PersonFragment to its layout. bind looks up each view id in source and stores the view
 * in the matching field of the target. For ids with a handler, it also installs a click listener
 * that calls onClick, jumpToFilmOrder, jumpToShoppingOrder or jumpToCouponList on the target.
 * unbind undoes only the field assignments. bind must run before the fragment touches any of these
 * fields, and after unbind every field is null again.
 */
package com.seldarel.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.R;

/**
 * Binder for PersonFragment, as its @Bind and @OnClick annotations name the views.
 */
public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ViewBinder<T> {
  /**
   * Every lookup is required. findRequiredView fails with an error built from the description
   * string when an id is absent, so a layout missing any id stops binding there and later fields
   * stay unset. The local view is reused for each id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_foot_page, "field 'llFootPage' and method 'onClick'");
    // castView converts the found view to the type of the target field, so a view of another class
    // fails here rather than on first use.
    target.llFootPage = finder.castView(view, R.id.ll_foot_page, "field 'llFootPage'");
    // The five page rows and the two header images share one handler, target.onClick. It receives
    // the clicked view, so it can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener hands a tap to doClick and ignores further taps on such
      // listeners until the main thread has run again, so a quick double tap is handled once.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_favorite_page, "field 'llFavoritePage' and method 'onClick'");
    target.llFavoritePage = finder.castView(view, R.id.ll_favorite_page, "field 'llFavoritePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address_page, "field 'llAddressPage' and method 'onClick'");
    target.llAddressPage = finder.castView(view, R.id.ll_address_page, "field 'llAddressPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_page, "field 'llServicePage' and method 'onClick'");
    target.llServicePage = finder.castView(view, R.id.ll_service_page, "field 'llServicePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_page, "field 'llSettingPage' and method 'onClick'");
    target.llSettingPage = finder.castView(view, R.id.ll_setting_page, "field 'llSettingPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler are only stored.
    view = finder.findRequiredView(source, R.id.person_scroll_view, "field 'personScrollView'");
    target.personScrollView = finder.castView(view, R.id.person_scroll_view, "field 'personScrollView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.center_txt, "field 'centerTxt'");
    target.centerTxt = finder.castView(view, R.id.center_txt, "field 'centerTxt'");
    view = finder.findRequiredView(source, R.id.qr_image, "field 'qrImage' and method 'onClick'");
    target.qrImage = finder.castView(view, R.id.qr_image, "field 'qrImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mail_image, "field 'mailImage' and method 'onClick'");
    target.mailImage = finder.castView(view, R.id.mail_image, "field 'mailImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head_image, "field 'ivHeadImage'");
    target.ivHeadImage = finder.castView(view, R.id.iv_head_image, "field 'ivHeadImage'");
    // The film and shopping order rows call methods that take no argument, so the clicked view is
    // dropped.
    view = finder.findRequiredView(source, R.id.film_layout, "field 'filmLayout' and method 'jumpToFilmOrder'");
    target.filmLayout = finder.castView(view, R.id.film_layout, "field 'filmLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToFilmOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_guess_like, "field 'rvGuessLike'");
    target.rvGuessLike = finder.castView(view, R.id.rv_guess_like, "field 'rvGuessLike'");
    view = finder.findRequiredView(source, R.id.person_root_view, "field 'personRootView'");
    target.personRootView = finder.castView(view, R.id.person_root_view, "field 'personRootView'");
    view = finder.findRequiredView(source, R.id.tv_energy_value, "field 'tvEnergyValue'");
    target.tvEnergyValue = finder.castView(view, R.id.tv_energy_value, "field 'tvEnergyValue'");
    view = finder.findRequiredView(source, R.id.tv_xing_coin, "field 'tvXingCoin'");
    target.tvXingCoin = finder.castView(view, R.id.tv_xing_coin, "field 'tvXingCoin'");
    view = finder.findRequiredView(source, R.id.block_view, "field 'blockView'");
    target.blockView = finder.castView(view, R.id.block_view, "field 'blockView'");
    view = finder.findRequiredView(source, R.id.shopping_order_view, "field 'shoppingOrderView' and method 'jumpToShoppingOrder'");
    target.shoppingOrderView = finder.castView(view, R.id.shopping_order_view, "field 'shoppingOrderView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToShoppingOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.badge, "field 'badge'");
    target.badge = finder.castView(view, R.id.badge, "field 'badge'");
    view = finder.findRequiredView(source, R.id.like_empty, "field 'likeEmpty'");
    target.likeEmpty = finder.castView(view, R.id.like_empty, "field 'likeEmpty'");
    // coupon_order_view gets a handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.coupon_order_view, "method 'jumpToCouponList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToCouponList();
      }
    });
  }

  /**
   * Nulls the twenty stored fields. The click listeners set in bind stay on their views and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.llFootPage = null;
    target.llFavoritePage = null;
    target.llAddressPage = null;
    target.llServicePage = null;
    target.llSettingPage = null;
    target.personScrollView = null;
    target.refreshLayout = null;
    target.centerTxt = null;
    target.qrImage = null;
    target.mailImage = null;
    target.ivHeadImage = null;
    target.filmLayout = null;
    target.rvGuessLike = null;
    target.personRootView = null;
    target.tvEnergyValue = null;
    target.tvXingCoin = null;
    target.blockView = null;
    target.shoppingOrderView = null;
    target.badge = null;
    target.likeEmpty = null;
  }
}

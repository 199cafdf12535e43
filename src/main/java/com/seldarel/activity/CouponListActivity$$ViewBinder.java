/*
 * Connects CouponListActivity's views to its fields and clicks after the layout is inflated. bind
 * looks up each required view by id, casts it into the matching field, and gives the back icon and
 * both tab labels a debouncing listener that forwards to the activity's single onClick.
 * frameContainer is only stored and gets no listener. unbind clears the four fields but leaves the
 * listeners on the views. The activity's onCreate calls ButterKnife.bind only after
 * setContentView, so these ids can be found.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.R;

// ButterKnife finds this binder by its class name.
public class CouponListActivity$$ViewBinder<T extends CouponListActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error ButterKnife raises when a required id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
    target.icBack = finder.castView(view, R.id.ic_back, "field 'icBack'");
    // The listener is attached through the local view before view is reassigned to the next id, so
    // each listener lands on its own view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.movie_ticket, "field 'movieTicket' and method 'onClick'");
    target.movieTicket = finder.castView(view, R.id.movie_ticket, "field 'movieTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_coupons, "field 'mallCoupons' and method 'onClick'");
    target.mallCoupons = finder.castView(view, R.id.mall_coupons, "field 'mallCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    target.frameContainer = finder.castView(finder.findRequiredView(source, R.id.frame_container, "field 'frameContainer'"), R.id.frame_container, "field 'frameContainer'");
  }

  @Override public void unbind(T target) {
    target.icBack = null;
    target.movieTicket = null;
    target.mallCoupons = null;
    target.frameContainer = null;
  }
}

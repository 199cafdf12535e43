/*
 * Binds the views and click handlers that HomeFragment declares with ButterKnife annotations. bind
 * looks up each view by resource id in the source, casts it into the matching package-visible
 * field of the target, and attaches click listeners that call search, share and jumpToMovie.
 * unbind later clears the same view fields so the fragment stops holding them once its view is
 * gone.
 */
package com.seldarel.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * Each lookup reuses the local view variable, and each listener is attached right after its
   * field is assigned. The final target parameter lets the anonymous listeners call back into the
   * fragment.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists in the source, and the quoted
    // description names the field in that error. castView then assigns the view to the declared
    // field type.
    view = finder.findRequiredView(source, 2131558666, "field 'scrollView'");
    target.scrollView = finder.castView(view, 2131558666, "field 'scrollView'");
    view = finder.findRequiredView(source, 2131558665, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, 2131558665, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, 2131558774, "field 'searchView' and method 'search'");
    target.searchView = finder.castView(view, 2131558774, "field 'searchView'");
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on the search view
    // starts GoodsCategoryActivity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, 2131558775, "field 'shopcarView' and method 'share'");
    target.shopcarView = finder.castView(view, 2131558775, "field 'shopcarView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, 2131558667, "field 'imageViewPager'");
    target.imageViewPager = finder.castView(view, 2131558667, "field 'imageViewPager'");
    view = finder.findRequiredView(source, 2131558668, "field 'indicator'");
    target.indicator = finder.castView(view, 2131558668, "field 'indicator'");
    view = finder.findRequiredView(source, 2131558669, "field 'categories'");
    target.categories = finder.castView(view, 2131558669, "field 'categories'");
    view = finder.findRequiredView(source, 2131558674, "field 'advertises'");
    target.advertises = finder.castView(view, 2131558674, "field 'advertises'");
    view = finder.findRequiredView(source, 2131558675, "field 'specials'");
    target.specials = finder.castView(view, 2131558675, "field 'specials'");
    view = finder.findRequiredView(source, 2131558671, "field 'advertise1'");
    target.advertise1 = finder.castView(view, 2131558671, "field 'advertise1'");
    view = finder.findRequiredView(source, 2131558672, "field 'advertise2'");
    target.advertise2 = finder.castView(view, 2131558672, "field 'advertise2'");
    view = finder.findRequiredView(source, 2131558673, "field 'advertise3'");
    target.advertise3 = finder.castView(view, 2131558673, "field 'advertise3'");
    view = finder.findRequiredView(source, 2131558703, "field 'movieImg'");
    target.movieImg = finder.castView(view, 2131558703, "field 'movieImg'");
    view = finder.findRequiredView(source, 2131558677, "field 'moreGoodsRecyclerView'");
    target.moreGoodsRecyclerView = finder.castView(view, 2131558677, "field 'moreGoodsRecyclerView'");
    // This id has no field in the target; the view is looked up only so that its clicks reach
    // jumpToMovie.
    view = finder.findRequiredView(source, 2131558670, "method 'jumpToMovie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.jumpToMovie();
      }
    });
  }

  /**
   * Only view fields are nulled here. The click listeners stay on the views and are released along
   * with the views themselves.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.searchView = null;
    target.shopcarView = null;
    target.imageViewPager = null;
    target.indicator = null;
    target.categories = null;
    target.advertises = null;
    target.specials = null;
    target.advertise1 = null;
    target.advertise2 = null;
    target.advertise3 = null;
    target.movieImg = null;
    target.moreGoodsRecyclerView = null;
  }
}

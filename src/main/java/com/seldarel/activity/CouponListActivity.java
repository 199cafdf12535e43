/*
 * Shows a two-tab coupon screen for film and mall coupons above one container. onCreate inflates
 * and binds the layout, then opens the film tab by default. The back icon finishes the activity,
 * and each tab click marks one tab selected and hands its fragment to replaceFragment for
 * frame_container.
 */
package com.seldarel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.fragment.CouponFilmFragment;
import com.seldarel.fragment.CouponMallFragment;

public class CouponListActivity extends BaseActivity {
  @Bind(R.id.ic_back) ImageView icBack;
  @Bind(R.id.movie_ticket) TextView movieTicket;
  @Bind(R.id.mall_coupons) TextView mallCoupons;
  @Bind(R.id.frame_container) FrameLayout frameContainer;

  /**
   * Both fragments are created once per activity and reused, so switching back passes the same
   * instance again.
   */
  CouponFilmFragment filmFragment = new CouponFilmFragment();
  CouponMallFragment mallFragment = new CouponMallFragment();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coupon_list);
    ButterKnife.bind(this);

    // This must follow ButterKnife.bind, because showFilmCoupons reads the bound tab views.
    showFilmCoupons();
  }

  @OnClick({ R.id.ic_back, R.id.movie_ticket, R.id.mall_coupons }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ic_back:
        finish();
        break;
      case R.id.movie_ticket:
        showFilmCoupons();
        break;
      case R.id.mall_coupons:
        showMallCoupons();
        break;
    }
  }

  private void showFilmCoupons() {
    // Setting both flags on every switch keeps exactly one tab marked as selected.
    mallCoupons.setSelected(false);
    movieTicket.setSelected(true);
    replaceFragment(R.id.frame_container, filmFragment, false);
  }

  private void showMallCoupons() {
    mallCoupons.setSelected(true);
    movieTicket.setSelected(false);
    replaceFragment(R.id.frame_container, mallFragment, false);
  }
}

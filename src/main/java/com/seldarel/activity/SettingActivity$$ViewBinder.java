/*
 * Binds the settings screen's views from the layout into the activity's fields and wires their
 * click handlers. bind looks up each id with findRequiredView, casts it into the matching field,
 * and attaches a debounced listener. Five clickable rows forward to the activity's shared onClick,
 * while the logout button calls goLoginout. centerTxt is bound without a listener. unbind nulls
 * every bound field.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.seldarel.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error ButterKnife raises when the id is not in the
    // layout. The same view is then reused for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.left_view, "field 'leftView' and method 'onClick'");
    target.leftView = finder.castView(view, R.id.left_view, "field 'leftView'");
    // DebouncingOnClickListener drops rapid repeat clicks. onClick then picks the action by
    // switching on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This view takes no click handler, so it is found and cast in one expression without touching
    // the shared view variable.
    target.centerTxt = finder.castView((View) finder.findRequiredView(source, R.id.center_txt, "field 'centerTxt'"), R.id.center_txt, "field 'centerTxt'");
    view = finder.findRequiredView(source, R.id.rl_person_data, "field 'rlPersonData' and method 'onClick'");
    target.rlPersonData = finder.castView(view, R.id.rl_person_data, "field 'rlPersonData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_modify_pay, "field 'rlModifyPay' and method 'onClick'");
    target.rlModifyPay = finder.castView(view, R.id.rl_modify_pay, "field 'rlModifyPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cach, "field 'rlClearCach' and method 'onClick'");
    target.rlClearCach = finder.castView(view, R.id.rl_clear_cach, "field 'rlClearCach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onClick'");
    target.rlAboutUs = finder.castView(view, R.id.rl_about_us, "field 'rlAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'goLoginout'");
    target.btnLoginOut = finder.castView(view, R.id.btn_login_out, "field 'btnLoginOut'");
    // Only the logout button gets a listener that bypasses onClick.
    // Debounced click on btn_login_out calls goLoginout directly, not the shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.goLoginout();
      }
    });
  }

  /**
   * Clears all seven bound fields so the activity keeps no view references once unbound. After
   * this, any use of the fields hits null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.leftView = null;
    target.centerTxt = null;
    target.rlPersonData = null;
    target.rlModifyPay = null;
    target.rlClearCach = null;
    target.rlAboutUs = null;
    target.btnLoginOut = null;
  }
}

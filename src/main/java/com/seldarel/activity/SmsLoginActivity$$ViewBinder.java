/*
 * Binds the SMS login screen's views into the target activity's fields and sends their clicks to
 * its onClick, then clears those fields on unbind. bind finds each required view in source by its
 * numeric id and casts it into the matching target field. For five of the views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind sets the same fifteen fields
 * to null, so bind must run before the activity touches any of them.
 */
package com.seldarel.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/** SmsLoginActivity inject */
public class SmsLoginActivity$$ViewBinder<T extends SmsLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that ButterKnife puts into the exception it throws
   * when a required view is missing, so a layout without one of these ids fails here rather than
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each view that needs both a field and a click listener, so the listener
    // is attached to the view that was just cast.
    View view;
    view = finder.findRequiredView(source, 2131558925, "field 'newLeftView' and method 'onClick'");
    target.newLeftView = finder.castView(view, 2131558925, "field 'newLeftView'");
    // The debouncing listener drops rapid repeat clicks before calling doClick, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same onClick, which tells the buttons apart by their view
        // id.
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, without going through the
    // shared view variable.
    target.rbLogin = finder.castView(finder.findRequiredView(source, 2131558941, "field 'rbLogin'"), 2131558941, "field 'rbLogin'");
    target.rbRegist = finder.castView(finder.findRequiredView(source, 2131558942, "field 'rbRegist'"), 2131558942, "field 'rbRegist'");
    target.rgGroup = finder.castView(finder.findRequiredView(source, 2131558940, "field 'rgGroup'"), 2131558940, "field 'rgGroup'");
    target.loginPwdLayout = finder.castView(finder.findRequiredView(source, 2131558737, "field 'loginPwdLayout'"), 2131558737, "field 'loginPwdLayout'");
    target.etLoginNum = finder.castView(finder.findRequiredView(source, 2131558745, "field 'etLoginNum'"), 2131558745, "field 'etLoginNum'");
    target.etLoginSms = finder.castView(finder.findRequiredView(source, 2131558746, "field 'etLoginSms'"), 2131558746, "field 'etLoginSms'");
    view = finder.findRequiredView(source, 2131558747, "field 'tvLoginCode' and method 'onClick'");
    target.tvLoginCode = finder.castView(view, 2131558747, "field 'tvLoginCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558748, "field 'btnGoLogin' and method 'onClick'");
    target.btnGoLogin = finder.castView(view, 2131558748, "field 'btnGoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginSmsLayout = finder.castView(finder.findRequiredView(source, 2131558744, "field 'loginSmsLayout'"), 2131558744, "field 'loginSmsLayout'");
    target.etRegistPhone = finder.castView(finder.findRequiredView(source, 2131558763, "field 'etRegistPhone'"), 2131558763, "field 'etRegistPhone'");
    target.etRegistCode = finder.castView(finder.findRequiredView(source, 2131558764, "field 'etRegistCode'"), 2131558764, "field 'etRegistCode'");
    view = finder.findRequiredView(source, 2131558497, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, 2131558497, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558765, "field 'btnSkipSetpwd' and method 'onClick'");
    target.btnSkipSetpwd = finder.castView(view, 2131558765, "field 'btnSkipSetpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registLayout = finder.castView(finder.findRequiredView(source, 2131558762, "field 'registLayout'"), 2131558762, "field 'registLayout'");
  }

  /**
   * Nulls every field that bind assigned; it does not remove the click listeners from the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.newLeftView = null;
    target.rbLogin = null;
    target.rbRegist = null;
    target.rgGroup = null;
    target.loginPwdLayout = null;
    target.etLoginNum = null;
    target.etLoginSms = null;
    target.tvLoginCode = null;
    target.btnGoLogin = null;
    target.loginSmsLayout = null;
    target.etRegistPhone = null;
    target.etRegistCode = null;
    target.tvGetCode = null;
    target.btnSkipSetpwd = null;
    target.registLayout = null;
  }
}

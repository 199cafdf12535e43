/*
 * Binds the login and registration screen's seventeen views to the target activity's fields. Each
 * view is looked up by resource id in the source and cast to the field's declared type. If a view
 * is absent, binding fails with a message naming that field. No listeners are attached here, since
 * the activity wires its clicks itself. unbind sets every field that bind filled back to null, so
 * the target stops holding the views.
 */
package com.seldarel.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class NormalLoginAcitvity$$ViewBinder<T extends com.seldarel.activity.NormalLoginAcitvity>
    implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // castView casts to the type declared on the target field. If a field's type does not match
    // the view in the layout, binding fails when the screen opens rather than at compile time.
    target.newLeftView = finder.castView(finder.findRequiredView(source, 2131558925, "field 'newLeftView'"), 2131558925, "field 'newLeftView'");
    target.rbLogin = finder.castView(finder.findRequiredView(source, 2131558941, "field 'rbLogin'"), 2131558941, "field 'rbLogin'");
    target.rbRegist = finder.castView(finder.findRequiredView(source, 2131558942, "field 'rbRegist'"), 2131558942, "field 'rbRegist'");
    target.rgGroup = finder.castView(finder.findRequiredView(source, 2131558940, "field 'rgGroup'"), 2131558940, "field 'rgGroup'");
    target.registLayout = finder.castView(finder.findRequiredView(source, 2131558762, "field 'registLayout'"), 2131558762, "field 'registLayout'");
    target.loginSmsLayout = finder.castView(finder.findRequiredView(source, 2131558744, "field 'loginSmsLayout'"), 2131558744, "field 'loginSmsLayout'");
    target.loginPwdLayout = finder.castView(finder.findRequiredView(source, 2131558737, "field 'loginPwdLayout'"), 2131558737, "field 'loginPwdLayout'");
    target.loginPhoneNum = finder.castView(finder.findRequiredView(source, 2131558738, "field 'loginPhoneNum'"), 2131558738, "field 'loginPhoneNum'");
    target.loginPassword = finder.castView(finder.findRequiredView(source, 2131558739, "field 'loginPassword'"), 2131558739, "field 'loginPassword'");
    target.registNum = finder.castView(finder.findRequiredView(source, 2131558763, "field 'registNum'"), 2131558763, "field 'registNum'");
    target.registCode = finder.castView(finder.findRequiredView(source, 2131558764, "field 'registCode'"), 2131558764, "field 'registCode'");
    target.ivSeePwd = finder.castView(finder.findRequiredView(source, 2131558740, "field 'ivSeePwd'"), 2131558740, "field 'ivSeePwd'");
    target.forgotPwd = finder.castView(finder.findRequiredView(source, 2131558741, "field 'forgotPwd'"), 2131558741, "field 'forgotPwd'");
    target.btnLoginPwd = finder.castView(finder.findRequiredView(source, 2131558742, "field 'btnLoginPwd'"), 2131558742, "field 'btnLoginPwd'");
    target.btnSkipSms = finder.castView(finder.findRequiredView(source, 2131558743, "field 'btnSkipSms'"), 2131558743, "field 'btnSkipSms'");
    target.tvGetCode = finder.castView(finder.findRequiredView(source, 2131558497, "field 'tvGetCode'"), 2131558497, "field 'tvGetCode'");
    // This is the last of the seventeen bindings. Adding a field here also needs a matching line
    // in unbind.
    target.btnSkipSetpwd = finder.castView(finder.findRequiredView(source, 2131558765, "field 'btnSkipSetpwd'"), 2131558765, "field 'btnSkipSetpwd'");
  }

  @Override
  public void unbind(T target) {
    target.newLeftView = null;
    target.rbLogin = null;
    target.rbRegist = null;
    target.rgGroup = null;
    target.registLayout = null;
    target.loginSmsLayout = null;
    target.loginPwdLayout = null;
    target.loginPhoneNum = null;
    target.loginPassword = null;
    target.registNum = null;
    target.registCode = null;
    target.ivSeePwd = null;
    target.forgotPwd = null;
    target.btnLoginPwd = null;
    target.btnSkipSms = null;
    target.tvGetCode = null;
    target.btnSkipSetpwd = null;
  }
}

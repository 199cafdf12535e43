/*
 * Drives the account screens end to end under Robolectric. Most tests open the main tab screen and
 * tap tab 3, which starts the password login screen while logged out, then walk one flow (password
 * login, register, forgot password, SMS login) through its input checks, server refusals and
 * success. Screens are chained by hand: the intent a screen started is launched with
 * AppHost.start, and the child's result is handed back to its starter with Acc.answer, so the
 * order of started, start, click and answer calls follows the real back stack. Success shows in
 * stored preferences such as token and userMobile and in the person tab's title. One test only
 * builds network calls, without sending them, to see where passwords travel.
 */
package com.seldarel.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.activity.NormalLoginAcitvity;
import com.seldarel.activity.ResetCipherActivity;
import com.seldarel.activity.SmsLoginActivity;
import com.seldarel.activity.VerifyCodeActivity;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.networking.ChangePayCodeService;
import com.seldarel.networking.ChoosePayService;
import com.seldarel.networking.NetworkClient;
import com.seldarel.networking.NormalLoginService;
import com.seldarel.networking.ResetCipherService;
import com.seldarel.views.FragmentTabHost;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password login, register, forgot password and SMS login, each reached from the person tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginStoresTheUserAndFillsThePersonTab() {
        // Tab 1 is chosen first so that the cancelled login below has a tab other than the person
        // tab to return to.
        MainTabActivity main = Acc.start();
        Acc.tab(main, 1);
        // While logged out, selecting tab 3 starts the password login screen; the next line picks
        // up that intent.
        Acc.tab(main, 3);
        // leaving the login screen goes back to the tab shown before
        Intent first = Acc.started("NormalLoginAcitvity");
        NormalLoginAcitvity left = AppHost.start(first);
        Acc.click(left, R.id.new_left_view);
        assertTrue(left.isFinishing());
        // Handing the cancelled login's result to main must bring back the tab shown before, here
        // 1, instead of leaving the person tab selected.
        Acc.answer(main, first, left);
        assertEquals(1, ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTab());

        Acc.tab(main, 3);
        Intent asked = Acc.started("NormalLoginAcitvity");
        NormalLoginAcitvity login = AppHost.start(asked);
        // Each step changes one thing: both fields empty, then a 5-character password below the 6
        // to 16 range, then a password the server refuses.
        Acc.click(login, R.id.btn_login_pwd);
        assertEquals("手机号码或者密码为空！", Acc.toast());
        Acc.type(login, R.id.et_login_phone, "13800000001");
        Acc.type(login, R.id.et_login_pwd, "12345");
        Acc.click(login, R.id.btn_login_pwd);
        assertEquals("请输入6位-16位的密码", Acc.toast());
        Acc.type(login, R.id.et_login_pwd, "123457");
        Acc.click(login, R.id.btn_login_pwd);
        Acc.untilToast("账号或密码错误");
        // A server refusal leaves the login screen open for another try.
        assertFalse(login.isFinishing());

        Acc.type(login, R.id.et_login_pwd, "123456");
        Acc.click(login, R.id.btn_login_pwd);
        // The login request is asynchronous, so the stored user fields are read only after the
        // screen has finished.
        AppHost.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("101", Acc.pref("cust_id"));
        assertEquals("张明", Acc.pref("custName"));
        assertEquals("小明", Acc.pref("nickName"));
        assertEquals("13800000001", Acc.pref("userMobile"));
        // The token comes from the server, so only its length of 32 is checked.
        assertEquals(32, Acc.pref("token").length());

        // The person tab fills in the nickname only once main has received the login result.
        Acc.answer(main, asked, login);
        View page = Acc.person(main).getView();
        AppHost.until(() -> "小明".equals(Acc.text(page, R.id.center_txt)));
        assertTrue(page.isShown());
    }

    /** Each call that carries a password sends it in the form body, never in the URL. */
    @Test
    public void passwordsTravelInTheRequestBody() throws Exception {
        // Each call is built but never executed: call.request() yields the OkHttp request that
        // Retrofit would send, so no server is needed.
        NetworkClient client = new NetworkClient(AppHost.app().getString(R.string.base_url));
        Map<String, String> form = new HashMap<>();
        form.put("loginName", "13800000001");
        form.put("password", PasswordEncoder.encode("123456"));
        ResetCipherService.IResetCipherService reset = client.create(ResetCipherService.IResetCipherService.class);
        for (retrofit2.Call<?> call : Arrays.asList(
                client.create(NormalLoginService.INormalLoginService.class).normalLogin(form),
                reset.autoLogin(form), reset.resetLoginCipher(form), reset.setRegistCipher(form),
                client.create(ChangePayCodeService.IChangePayCodeService.class).resetPayPwd(form),
                client.create(ChoosePayService.IChoosePayService.class).placeOrder(form))) {
            okhttp3.Request request = call.request();
            assertFalse(request.url().toString(), request.url().toString().contains("password"));
            okio.Buffer body = new okio.Buffer();
            // writeTo needs a request body; a call built without one would stop here with a null
            // pointer rather than a failed assertion.
            request.body().writeTo(body);
            // The encoded value is searched for as is, so this holds only while form encoding
            // leaves its characters unchanged.
            assertTrue(body.readUtf8().contains("password=" + form.get("password")));
        }
    }

    @Test
    public void registerWithCodeThenPasswordLogsIn() {
        MainTabActivity main = Acc.start();
        Acc.tab(main, 3);
        Intent asked = Acc.started("NormalLoginAcitvity");
        NormalLoginAcitvity login = AppHost.start(asked);
        // The register radio button switches the same screen to its register form rather than
        // opening another screen.
        Acc.click(login, R.id.rb_regist);
        assertEquals(View.VISIBLE, login.findViewById(R.id.regist_layout).getVisibility());
        // Code requests are checked in order: no number, a number the client rejects as malformed
        // because it starts with 12, then a number the server already has.
        Acc.click(login, R.id.tv_get_code);
        assertEquals("请输入手机号码！", Acc.toast());
        Acc.type(login, R.id.et_regist_phone, "12800000001");
        Acc.click(login, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码！", Acc.toast());
        Acc.type(login, R.id.et_regist_phone, "13800000002");
        Acc.click(login, R.id.tv_get_code);
        Acc.untilToast("该手机号已注册");

        String phone = Acc.newPhone();
        Acc.type(login, R.id.et_regist_phone, phone);
        Acc.click(login, R.id.tv_get_code);
        TextView getCode = (TextView) login.findViewById(R.id.tv_get_code);
        // Once a code is sent the button stops being clickable and counts down, showing 60 or 59
        // depending on whether a tick has already passed.
        AppHost.until(() -> !getCode.isClickable());
        assertTrue(getCode.getText().toString().matches("60|59"));
        // After 61 seconds the 60-second countdown is over, so the label and clickability come
        // back.
        Acc.later(61);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
        Acc.type(login, R.id.et_regist_code, Acc.wrongCode(phone));
        Acc.click(login, R.id.btn_skip_setpwd);
        Acc.untilToast("验证码错误或已过期");
        Acc.type(login, R.id.et_regist_code, Acc.code(phone));
        Acc.click(login, R.id.btn_skip_setpwd);
        // A valid code opens the password screen with fromType 0; the forgot-password path passes
        // 1.
        Intent setPwd = Acc.untilStarted("ResetCipherActivity");
        assertEquals(0, setPwd.getIntExtra("fromType", -1));
        // a register that the server refuses shows its message
        ResetCipherActivity refused = AppHost.start(new Intent(setPwd).putExtra("verifyCode", Acc.wrongCode(phone)));
        // This screen is started from a copy of the intent whose verifyCode is wrong, so the
        // register call uses that extra, and the server's refusal is shown while the screen stays
        // open.
        Acc.type(refused, R.id.et_password, "abc123");
        Acc.type(refused, R.id.et_again_pwd, "abc123");
        Acc.click(refused, R.id.btn_pwd_submit);
        Acc.untilToast("验证码错误或已过期");
        assertFalse(refused.isFinishing());
        ResetCipherActivity reset = AppHost.start(setPwd);
        Acc.type(reset, R.id.et_password, "abc123");
        Acc.type(reset, R.id.et_again_pwd, "abc124");
        Acc.click(reset, R.id.btn_pwd_submit);
        assertEquals("两次输入密码不一致！", Acc.toast());
        Acc.type(reset, R.id.et_again_pwd, "abc123");
        Acc.click(reset, R.id.btn_pwd_submit);
        AppHost.until(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(phone, Acc.pref("userMobile"));
        assertEquals(32, Acc.pref("token").length());

        // The password screen's OK result makes the login screen finish too, and login's own
        // result then reaches main.
        Acc.answer(login, setPwd, reset);
        assertTrue(login.isFinishing());
        Acc.answer(main, asked, login);
        View page = Acc.person(main).getView();
        // A new user has no nickname, so the title is the default prefix plus the last four of the
        // 11 digits; for 13800000002 that is 用户0002.
        AppHost.until(() -> ("用户" + phone.substring(7)).equals(Acc.text(page, R.id.center_txt)));
    }

    @Test
    public void forgotPasswordSetsANewOneAndLogsIn() {
        // A new account with a known old password is created, and its password is replaced later
        // in the test.
        String phone = Acc.newUser("old123");
        MainTabActivity main = Acc.start();
        Acc.tab(main, 3);
        NormalLoginAcitvity login = AppHost.start(Acc.started("NormalLoginAcitvity"));
        Acc.click(login, R.id.forgot_pwd);
        Intent asked = Acc.started("VerifyCodeActivity");
        VerifyCodeActivity verify = AppHost.start(asked);
        // Seven digits are too short for a phone number, so the code request is refused locally.
        Acc.type(verify, R.id.et_regist_phone, "1380000");
        Acc.click(verify, R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", Acc.toast());
        Acc.type(verify, R.id.et_regist_phone, phone);
        Acc.click(verify, R.id.tv_get_code);
        Acc.untilToast("成功");
        TextView getCode = (TextView) verify.findViewById(R.id.tv_get_code);
        // Unlike the register form, this countdown label ends in s, and its reset text is 重新获取验证码.
        assertTrue(getCode.getText().toString().matches("(60|59)s"));
        assertFalse(getCode.isClickable());
        Acc.later(61);
        assertEquals("重新获取验证码", getCode.getText().toString());
        Acc.type(verify, R.id.et_regist_code, Acc.wrongCode(phone));
        Acc.click(verify, R.id.btn_skip_setpwd);
        Acc.untilToast("验证码错误或已过期");
        Acc.type(verify, R.id.et_regist_code, Acc.code(phone));
        Acc.click(verify, R.id.btn_skip_setpwd);
        Intent setPwd = Acc.untilStarted("ResetCipherActivity");
        assertEquals(1, setPwd.getIntExtra("fromType", -1));
        ResetCipherActivity reset = AppHost.start(setPwd);
        Acc.type(reset, R.id.et_password, "new");
        Acc.type(reset, R.id.et_again_pwd, "new");
        Acc.click(reset, R.id.btn_pwd_submit);
        // Three letters fail the rule of at least six characters mixing digits and letters.
        assertEquals("密码必须为6个以上的数字和字母组合！", Acc.toast());
        Acc.type(reset, R.id.et_password, "new456");
        Acc.type(reset, R.id.et_again_pwd, "new456");
        Acc.click(reset, R.id.btn_pwd_submit);
        Acc.untilToast("密码重置成功！");
        AppHost.until(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(phone, Acc.pref("userMobile"));
        // Results go back one step at a time, from reset to verify and from verify to login; after
        // that the login screen finishes as well.
        Acc.answer(verify, setPwd, reset);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        Acc.answer(login, asked, verify);
        assertTrue(login.isFinishing());
        // Calls the login endpoint directly with the new password, encoded by PasswordEncoder as
        // the app does it.
        Acc.call("api/user/login/?loginName=" + phone + "&password=" + com.seldarel.common.PasswordEncoder.encode("new456"));
    }

    @Test
    public void smsLoginAndItsRegisterTab() {
        String phone = Acc.newUser("sms123");
        MainTabActivity main = Acc.start();
        Acc.tab(main, 3);
        NormalLoginAcitvity login = AppHost.start(Acc.started("NormalLoginAcitvity"));
        Acc.click(login, R.id.btn_skip_sms);
        Intent asked = Acc.started("SmsLoginActivity");
        SmsLoginActivity sms = AppHost.start(asked);
        Acc.click(sms, R.id.tv_login_code);
        assertEquals("手机号码为空！", Acc.toast());
        Acc.type(sms, R.id.et_login_num, phone);
        Acc.click(sms, R.id.tv_login_code);
        View loginCode = sms.findViewById(R.id.tv_login_code);
        // Waiting for the code button to become unclickable shows that the code request went out
        // before a code is typed.
        AppHost.until(() -> !loginCode.isClickable());
        Acc.type(sms, R.id.et_login_sms, Acc.wrongCode(phone));
        Acc.click(sms, R.id.btn_go_login);
        Acc.untilToast("验证码错误或已过期");
        Acc.type(sms, R.id.et_login_sms, Acc.code(phone));
        Acc.click(sms, R.id.btn_go_login);
        AppHost.until(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        assertEquals(phone, Acc.pref("userMobile"));
        Acc.answer(login, asked, sms);
        assertTrue(login.isFinishing());

        // the register tab of the same screen
        SmsLoginActivity regist = AppHost.start(SmsLoginActivity.class);
        // SmsLoginActivity also has a register tab, and a code entered there leads to the same
        // password screen as the login screen's register form.
        Acc.click(regist, R.id.rb_regist);
        String fresh = Acc.newPhone();
        Acc.type(regist, R.id.et_regist_phone, fresh);
        Acc.click(regist, R.id.tv_get_code);
        // A code for the fresh number exists only after the backend has handled the request, so
        // the test waits before typing it.
        AppHost.until(() -> Acc.code(fresh) != null);
        Acc.type(regist, R.id.et_regist_code, Acc.code(fresh));
        Acc.click(regist, R.id.btn_skip_setpwd);
        ResetCipherActivity reset = AppHost.start(Acc.untilStarted("ResetCipherActivity"));
        Acc.type(reset, R.id.et_password, "fresh1");
        Acc.type(reset, R.id.et_again_pwd, "fresh1");
        Acc.click(reset, R.id.btn_pwd_submit);
        AppHost.until(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals(fresh, Acc.pref("userMobile"));
    }
}

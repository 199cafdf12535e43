/*
 * Helpers for the wallet tests. They take the app from the splash screen through login to the
 * wallet screen, and they wrap typing, clicking, reading views and asking the backend directly.
 * wallet or login must run first in a test, because both reset the backend and the stored token,
 * and token reads whatever they left in the preferences. Robolectric does not launch activities by
 * itself, so each hand-off takes the intent the app asked for from AppHost.nextStarted, checks its
 * simple class name and starts it by hand.
 */
package com.seldarel.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.activity.SplashActivity;
import com.seldarel.activity.WalletActivity;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.common.PrefsHelper;
import com.seldarel.views.FragmentTabHost;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app from its start to the wallet for the wallet tests. */
final class W {

    private W() {
    }

    /** Splash, main tabs, login from the person tab, then the person tab's wallet entry. */
    static WalletActivity wallet(String phone, String password) {
        // Clears the token and the creditSuccess flag and stores the current version code. Every
        // run then begins logged out, whatever an earlier test left in the preferences.
        AppHost.backend();
        PrefsHelper.getInstance().putString("token", null);
        PrefsHelper.getInstance().putBoolean("creditSuccess", false);
        PrefsHelper.getInstance().putInt("versionCode", SmiApp.getInstance().getVersionCode());
        AppHost.start(SplashActivity.class);
        // The splash screen is given 2100 ms before the main screen it asked for is followed.
        AppHost.idle(2100);
        MainTabActivity main = AppHost.follow();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(3);
        AppHost.idle(100);
        // Choosing tab 3 while logged out must ask for the login screen, which is then started by
        // hand.
        Intent asked = started("NormalLoginAcitvity");
        Activity login = AppHost.start(asked);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login_pwd);
        // Login replies asynchronously, so the test waits until the login screen finishes after a
        // successful login.
        AppHost.until(login::isFinishing);
        // Hands the login screen's result code and intent to the main screen, as the framework
        // would on return, so the main screen sees the login.
        shadowOf(main).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppHost.idle(50);
        // Tab 3 is chosen again after the result so that the person tab, now logged in, offers the
        // wallet entry.
        tabs.setCurrentTab(3);
        AppHost.idle(100);
        main.findViewById(R.id.coupon_order_view).performClick();
        return follow("WalletActivity");
    }

    static <T extends Activity> T follow(String simpleName) {
        return AppHost.start(started(simpleName));
    }

    /** Runs the looper until the app asks for an activity, which must be this one. */
    static Intent awaitStarted(String simpleName) {
        // A one-element array carries the intent out of the lambda, because a lambda can only
        // capture effectively final locals. Each poll takes one started intent, so the wait stops
        // on the first one.
        Intent[] next = new Intent[1];
        AppHost.until(() -> (next[0] = AppHost.nextStarted()) != null);
        // The greedy pattern removes everything up to the last dot, so
        // com.seldarel.activity.WalletActivity becomes WalletActivity.
        assertEquals(simpleName, next[0].getComponent().getClassName().replaceAll(".*\\.", ""));
        return next[0];
    }

    /**
     * Unlike awaitStarted, this does not wait: the activity must already have been asked for when
     * it is called.
     */
    static Intent started(String simpleName) {
        Intent next = AppHost.nextStarted();
        assertNotNull("nothing started, expected " + simpleName, next);
        assertEquals(simpleName, next.getComponent().getClassName().replaceAll(".*\\.", ""));
        return next;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The 50 ms idle lets work posted by the click run before the caller checks anything.
        AppHost.idle(50);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Pulls a swipe-refresh layout as a finger would: its listener runs. */
    static void pull(android.support.v4.widget.SwipeRefreshLayout layout) {
        AppHost.pull(layout);
    }

    static void untilToast(String text) {
        AppHost.untilToast(text);
    }

    /** The entity of a backend answer (POST with the query), for the figures a screen must show. */
    static JsonElement api(String pathAndQuery) {
        // Posts the whole path and query and returns only the reply's entity. A reply without an
        // entity gives null.
        return new JsonParser().parse(AppHost.post(pathAndQuery)).getAsJsonObject().get("entity");
    }

    /** Logs in on the backend directly and keeps the token where the app keeps it. */
    static void login(String phone, String password) {
        AppHost.backend();
        // The query carries PasswordEncoder's encoding of the password, not the plain text, and
        // the token from the reply is stored where the app reads it.
        JsonObject user = api("api/user/login?loginName=" + phone + "&password=" + PasswordEncoder.encode(password)).getAsJsonObject();
        PrefsHelper.getInstance().putString("token", user.get("token").getAsString());
    }

    static String token() {
        return PrefsHelper.getInstance().getString("token");
    }
}

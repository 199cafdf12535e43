/*
 * Shared steps for the account tests. start() clears the stored user and walks from the splash to
 * the main tabs, and the other helpers type, click, follow the screens the app asks for and hand
 * results back by hand, because Robolectric delivers no activity result by itself. Backend helpers
 * read the last SMS code and register users by direct POSTs, so a test can begin from a known
 * account.
 */
package com.seldarel.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.activity.SplashActivity;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.common.PrefsHelper;
import com.seldarel.fragment.PersonFragment;
import com.seldarel.views.FragmentTabHost;

import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Drives the app from its start for the account tests. */
final class Acc {

    /**
     * The preference entries that make up the logged-in user; start() writes null to each.
     */
    static final String[] USER_KEYS = {"token", "cust_id", "custName", "nickName", "userMobile", "portrait", "sex", "custNbr"};

    private Acc() {
    }

    /** Backend up, nobody logged in, splash through to the main tabs. */
    static MainTabActivity start() {
        AppHost.backend();
        for (String key : USER_KEYS) {
            PrefsHelper.getInstance().putString(key, null);
        }
        // Storing the current version keeps the splash from sending the app to the guide.
        PrefsHelper.getInstance().putInt("versionCode", SmiApp.getInstance().getVersionCode());
        AppHost.start(SplashActivity.class);
        // Gets past the splash wait, so that follow() finds MainTabActivity queued.
        AppHost.idle(2100);
        return AppHost.follow();
    }

    static void tab(MainTabActivity main, int index) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        AppHost.idle(100);
    }

    static PersonFragment person(MainTabActivity main) {
        // PersonFragment is looked up with its simple class name as the tag; the assert fails if
        // that tab was never created.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(PersonFragment.class.getSimpleName());
        assertNotNull(f);
        return (PersonFragment) f;
    }

    /** Main tabs with the user logged in through the person tab's login screen. */
    static MainTabActivity loggedIn(String phone, String password) {
        MainTabActivity main = start();
        tab(main, 3);
        // The person tab, shown while logged out, asks for the login screen.
        Intent asked = started("NormalLoginAcitvity");
        Activity login = AppHost.start(asked);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login_pwd);
        // The login reply comes from the backend, so the helper waits for the screen to finish.
        AppHost.until(login::isFinishing);
        // Delivers the login screen's result to main, as the system would on a device.
        answer(main, asked, login);
        return main;
    }

    /** Hands the finished child's result back to the activity that asked for it. */
    static void answer(Activity parent, Intent asked, Activity child) {
        org.robolectric.shadows.ShadowActivity c = shadowOf(child);
        shadowOf(parent).receiveResult(asked, c.getResultCode(), c.getResultIntent());
        AppHost.idle(50);
    }

    static <T extends Activity> T follow(String simpleName) {
        Intent next = AppHost.nextStarted();
        assertNotNull("nothing started, expected " + simpleName, next);
        // Both a full and a short class name reduce to the part after the last dot, so
        // .activity.SplashActivity gives SplashActivity.
        assertEquals(simpleName, next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return AppHost.start(next);
    }

    static Intent started(String simpleName) {
        Intent next = AppHost.nextStarted();
        assertNotNull("nothing started, expected " + simpleName, next);
        // An intent without a component compares as an empty name and fails the assert with its
        // message.
        assertEquals(simpleName, next.getComponent() == null ? "" : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return next;
    }

    /** Waits for the app to ask for the next screen (it does so when a reply arrives). */
    static Intent untilStarted(String simpleName) {
        // peek leaves the request queued, so started() below can still take it.
        AppHost.until(() -> org.robolectric.Shadows.shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        return started(simpleName);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        AppHost.idle(50);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String pref(String key) {
        return PrefsHelper.getInstance().getString(key);
    }

    /** The latest toast, cleared so the next check sees only new ones. */
    static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return t;
    }

    static void untilToast(String text) {
        AppHost.untilToast(text);
    }

    /** Pulls a swipe-refresh layout as a finger would: its listener runs. */
    static void pull(android.support.v4.widget.SwipeRefreshLayout layout) {
        AppHost.pull(layout);
    }

    /** Lays the list out and gives the row at this position. */
    static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out a fixed 480 by 4000 area binds rows without a window; the
        // position asked for must fit in that area after scrolling.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    /** Lets the app's clock run on by this many seconds at once (countdowns). */
    static void later(int seconds) {
        // A single jump runs every timer due in that span, so later(61) runs a 60-second countdown
        // to its end.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    static String code(String phone) {
        return AppHost.backend().lastSmsCode(phone);
    }

    /** A code other than the one last sent to this phone. */
    static String wrongCode(String phone) {
        // Picks whichever of two fixed codes differs from the last one sent, so it never matches.
        return "000000".equals(code(phone)) ? "111111" : "000000";
    }

    /** A phone number that nobody has registered yet. */
    static String newPhone() {
        // Eight digits from the microsecond clock, zero-padded: 12345 gives 13900012345. Two calls
        // in the same microsecond would give the same number.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
    }

    /** Registers a new user on the backend stand-in directly (getVerifyCode, register); gives the phone. */
    static String newUser(String password) {
        String phone = newPhone();
        // Asks the backend to send a code, so that lastSmsCode has one to read for the
        // registration.
        call("api/user/getVerifyCode/?type=2&mobile=" + phone);
        // The password is sent through PasswordEncoder, as the app sends it, so later logins with
        // the plain password match.
        call("api/user/register/?mobile=" + phone + "&verifyCode=" + AppHost.backend().lastSmsCode(phone)
                + "&password=" + PasswordEncoder.encode(password));
        return phone;
    }

    /** POSTs to the backend stand-in; fails unless it answers succeed. */
    static String call(String pathAndQuery) {
        return call(pathAndQuery, true);
    }

    static String call(String pathAndQuery, boolean mustSucceed) {
        String body = AppHost.post(pathAndQuery);
        // With mustSucceed false any body passes; on failure the body is the assert message.
        assertTrue(body, !mustSucceed || body.contains("\"succeed\":true"));
        return body;
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity a) {
        return org.robolectric.Shadows.shadowOf(a);
    }
}

/*
 * Helpers for the shop tests that read and click list rows and tabs, log in at the backend and
 * check which activity the app asked for. row is the base for both text and click: it scrolls to
 * the row, measures it and lays it out before looking up the holder, so callers need no layout
 * pass of their own. Every click goes through tap, which runs the main looper afterwards, so any
 * work the click posted has run before the next assertion.
 */
package com.seldarel.shop;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldarel.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Reads and clicks the rows and tabs of the shop screens as a user would. */
final class Rows {

    /** The backend's address as the app has it. */
    static final String BASE = AppHost.app().getString(com.seldarel.R.string.base_url);

    private Rows() {
    }

    /** Lays the list out and gives the text of the view with this id in the row at this position. */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Nothing in the test lays the list out, so this gives it a fixed 480 by 4000 frame after
     * measuring. Without the layout no holder exists for the position, and the assertNotNull fails
     * with a message naming the row.
     */
    static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    static void click(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** Clicks a view, a frame after any earlier click, and lets the main looper run what it posted.
     * (ButterKnife ignores a click until a task posted by the previous one has run; a test that ended
     * before it ran leaves that guard shut.) */
    static void tap(android.view.View view) {
        AppHost.reopenClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks tab i of a TextTabLayout (a scroll view around one row of tab frames). */
    static void tab(ViewGroup tabs, int i) {
        // All the tab frames sit inside the scroll view's only child, so tab i is child i of that
        // row.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
    }

    /** Pulls the list down: the spinner turns on and the screen's refresh listener runs. */
    static void pull(SwipeRefreshLayout swipe) {
        AppHost.pull(swipe);
    }

    /** Logs a user in at the backend as the login screen would, giving the token. */
    static String login(String mobile, String passwordDigest) {
        // Parses the whole reply as JSON and reads entity.token. If the reply has no entity
        // object, this throws an exception instead of returning a value.
        com.google.gson.JsonObject reply = new com.google.gson.JsonParser().parse(
                AppHost.post("api/user/login", "loginName", mobile, "password", passwordDigest)).getAsJsonObject();
        return reply.getAsJsonObject("entity").get("token").getAsString();
    }

    /** The next activity the app asked for, checked to be of this class. */
    static Intent started(Class<?> cls) {
        // Compares the full class name of the intent's component. An intent without a component
        // fails here with an exception.
        Intent next = AppHost.nextStarted();
        assertNotNull("an activity was started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }
}

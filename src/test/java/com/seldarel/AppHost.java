/*
 * Test helpers that run the app under Robolectric. They keep one BackendServer per test, launch
 * activities from intents, and advance the main looper in small slices with short real sleeps so
 * that replies from other threads can post back. Activities the app asks for are read from the
 * application shadow and started in turn, and a static ButterKnife flag is reset before each
 * launch.
 */
package com.seldarel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.seldarel.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Plays the phone for the tests and the start: the backend stand-in, launches, the main looper. */
public final class AppHost {

    private AppHost() {
    }

    /**
     * The Application for which the backend was last restarted; Robolectric makes a new
     * Application per test, so a change here marks the first call in a test.
     */
    private static Application backendFreshFor;

    /**
     * The backend stand-in on the port that the app's base_url names (system property backend.port),
     * with its seed data afresh at the first call of each test.
     */
    public static BackendServer backend() {
        // Port 18080 unless the backend.port system property says otherwise.
        int port = Integer.getInteger("backend.port", 18080);
        BackendServer server = BackendServer.start(port);
        if (backendFreshFor != app()) {
            backendFreshFor = app();
            // Stopping and starting again is what gives each test fresh seed data; later calls in
            // the same test skip this.
            server.stop();
            server = BackendServer.start(port);
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        // Done before each launch, so a click guard left shut by the previous test cannot swallow
        // this test's first click.
        reopenClicks();
        try {
            // The intent must name a component; an implicit intent has none and fails here.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Lets work that the activity posted during setup run before the caller inspects it.
            idle(50);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app(), cls));
    }

    /** The next activity that the app asked for, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the next activity that the app asked for; fails when it asked for none. */
    public static <T extends Activity> T follow() {
        Intent next = nextStarted();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        return start(next);
    }

    /** Runs the main looper for about ms of app time, letting network callbacks arrive. */
    public static void idle(long ms) {
        // One 10 ms looper step per 10 ms asked, with at least one step: idle(2100) takes 210
        // steps and about 420 ms of real sleep, and idle(5) takes one.
        long steps = Math.max(1, ms / 10);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The real pause gives network threads time to post their callbacks before the next
            // step.
            sleep(2);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s of real time. */
    public static void until(BooleanSupplier condition) {
        // The limit is wall-clock time, not looper time, because the looper moves 10 ms per turn
        // whatever happens.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
        }
        // Runs whatever is due at the current looper time once the condition holds.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife shuts its click guard on each click and reopens it from a task on the main looper;
     * a test that ends before that task runs would leave it shut for the next test.
     */
    public static void reopenClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static; the reflection fails if the field is
            // renamed.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form post to the backend stand-in (path may carry a query), as a second device would make it. */
    public static String post(String path, String... form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + backend().getPort() + "/" + path).openConnection();
            c.setDoOutput(true);
            StringBuilder body = new StringBuilder();
            // form alternates names and values, and only the values are URL-encoded: ("a", "x y")
            // gives a=x+y.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(java.net.URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // getInputStream throws for error statuses, which ends the test through the
            // AssertionError below.
            try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
                // The \A delimiter makes the whole body one token; an empty body makes next()
                // throw.
                return in.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls a swipe-refresh layout as a finger would: the spinner turns on and its listener runs. */
    public static void pull(android.support.v4.widget.SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field f = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // The spinner is turned on before the listener runs, as a real pull would leave it.
            layout.setRefreshing(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until this toast shows, then forgets the toasts. */
    public static void untilToast(String text) {
        until(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Clearing stops a later check from matching this same toast again.
        org.robolectric.shadows.ShadowToast.reset();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than losing it.
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Gives tests a settled analytics SDK and a way to find their own records. settle drains the SDK's
 * "XmAnalytics" looper, the NetworkManager queue and the main looper. ready also empties
 * LogDatabase and gets the upload timer's first run out of the way. mark makes a unique token to
 * put in tracked args. stored looks that token up in the local database, decoding fields with
 * decode, and sent looks it up in the records the test backend received. Call ready before
 * tracking, then query with the same mark.
 */
package com.seldarel.analytics;

import android.os.Looper;

import com.seldarel.AppHost;
import com.seldarel.xmdatasdk.device.UploadScheduler;
import com.seldarel.xmdatasdk.net.NetworkManager;
import com.seldarel.xmdatasdk.storage.LogDatabase;
import com.seldarel.xmdatasdk.storage.LogRecord;

import org.robolectric.shadows.ShadowLooper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Looks into the analytics SDK's database and the stand-in's records; waits for the SDK's threads. */
final class Sdk {

    /**
     * Only static helpers live here, so the class cannot be instantiated.
     */
    private Sdk() {
    }

    /**
     * Runs what Analytics.init queued on the SDK's "XmAnalytics" thread (its setup), waits for the
     * requests queued so far (the status report), and lets their answers be handled.
     */
    static void settle() throws InterruptedException {
        // The first pass runs the init task queued on the SDK looper, which may itself queue
        // network requests.
        sdkThreadIdle();
        CountDownLatch sent = new CountDownLatch(1);
        // The latch task is queued behind the requests already handed to NetworkManager, so the
        // await returns once the executor reaches it, or after 20 seconds; the await's boolean
        // result is ignored.
        NetworkManager.getInstance().execute(sent::countDown);
        sent.await(20, TimeUnit.SECONDS);
        // Answers to those requests can post work back to the SDK looper and then to the main
        // looper, so both are idled again in that order.
        sdkThreadIdle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sdkThreadIdle() {
        // Robolectric lists every looper it knows; the SDK's looper is found by its thread name
        // because no handle to it is kept here.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("XmAnalytics".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
    }

    /**
     * Settles the app's Analytics.init, empties the log database, and lets the
     * upload timer that every tracking call starts make its first, immediate run now, so that this
     * run takes no record of the test.
     */
    static void ready() throws Exception {
        // settle must come first so that init's own status report is stored before clear deletes
        // it.
        settle();
        clear();
        UploadScheduler.startTimer();
        // The timer is a private static field, read by reflection; get(null) works because it is
        // static.
        Field field = UploadScheduler.class.getDeclaredField("timer");
        field.setAccessible(true);
        final CountDownLatch ran = new CountDownLatch(1);
        try {
            ((Timer) field.get(null)).schedule(new TimerTask() {
                @Override
                public void run() {
                    ran.countDown();
                }
            }, 0);
        } catch (IllegalStateException cancelled) {
            return;
        }
        ran.await(10, TimeUnit.SECONDS);
    }

    /** Empties the log database, so that a batch of maxLogCount records holds the test's own. */
    static void clear() {
        // A limit of 100000 fetches all records in one call; a null result is treated as no
        // records.
        List<LogRecord> all = LogDatabase.getInstance().loadRecords(100000);
        for (LogRecord r : all == null ? new ArrayList<LogRecord>() : all) {
            LogDatabase.getInstance().deleteRecord(r);
        }
    }

    /** A value no other test sends. */
    static String mark() {
        // Each call gives a value such as "m5123400021", built from a nanoTime reading, that a
        // test can search for in args.
        return "m" + System.nanoTime();
    }

    /** The stored records whose eventId is given and whose args hold the mark. */
    static List<LogRecord> stored(String eventId, String mark) {
        List<LogRecord> found = new ArrayList<>();
        List<LogRecord> all = LogDatabase.getInstance().loadRecords(100000);
        for (LogRecord r : all == null ? new ArrayList<LogRecord>() : all) {
            // Both fields are decoded before matching: eventId must equal the given id, while args
            // need only contain the mark somewhere.
            if (decode(r.getEventId()).equals(eventId) && decode(r.getArgs()).contains(mark)) {
                found.add(r);
            }
        }
        return found;
    }

    /** A field of a record as the app gave it (args: "key=value[]" each). */
    static String decode(String text) {
        try {
            // Two passes undo two layers of URL encoding, so "a%253Db" becomes "a%3Db" and then
            // "a=b".
            return URLDecoder.decode(URLDecoder.decode(text, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** The records of the stand-in that carry the mark in their args. */
    static List<Map<String, String>> sent(String mark) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : AppHost.backend().analyticsRecords()) {
            // Backend records are matched by a plain substring test on args, with no decoding, and
            // each record needs an "args" entry.
            if (r.get("args").contains(mark)) {
                found.add(r);
            }
        }
        return found;
    }
}

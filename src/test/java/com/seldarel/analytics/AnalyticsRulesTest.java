/*
 * Pins down the limits the analytics SDK keeps. A session survives a pause of under 30 seconds.
 * Event ids, keys, values and login nicks past their size limits are left out. An upload sends at
 * most maxLogCount records and applies and saves the config the server returns, and a changed send
 * interval restarts the upload timer. Every test runs after AppHost.backend and Sdk.ready, and
 * pausedFor moves the stored pause time back instead of waiting.
 */
package com.seldarel.analytics;

import com.seldarel.AppHost;
import com.seldarel.xmdatasdk.device.Analytics;
import com.seldarel.xmdatasdk.device.AnalyticsConfig;
import com.seldarel.xmdatasdk.device.PrefsStore;
import com.seldarel.xmdatasdk.device.SessionManager;
import com.seldarel.xmdatasdk.device.UploadScheduler;
import com.seldarel.xmdatasdk.storage.LogDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The rules the analytics jobs rest on: session timeout, size limits, the server's config, timer. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRulesTest {

    @Before
    public void setUp() throws Exception {
        AppHost.backend();
        Sdk.ready();
    }

    @Test
    public void aResumeWithin30SecondsOfThePauseKeepsTheSessionALaterOneStartsANewOne() {
        SessionManager.instance = null; // bound to this test's application, as in a new process
        SessionManager sessions = SessionManager.getInstance(AppHost.app());
        sessions.onResume();
        String first = sessions.getSessionId();
        assertFalse(first.isEmpty());
        sessions.onPause();
        // A 29-second pause is under the 30-second limit, so the session stays.
        pausedFor(29);
        sessions.onResume();
        assertEquals(first, sessions.getSessionId());
        sessions.onPause();
        // A 31-second pause is over the limit, so the next resume starts a new session.
        pausedFor(31);
        sessions.onResume();
        assertNotEquals(first, sessions.getSessionId());
    }

    @Test
    public void tooLongEventIdsKeysValuesAndLoginsAreLeftOut() {
        String mark = Sdk.mark();
        HashMap<String, String> args = new HashMap<>();
        args.put("adId", mark);
        // A 129-character key is left out while the other args stay.
        args.put(repeat("k", 129), "key too long");
        // A 256-character value is kept and a 257-character one is left out, so the limit is 256
        // inclusive.
        args.put("atLimit", repeat("v", 256));
        args.put("tooLong", repeat("v", 257));
        String eventAtLimit = repeat("广", 42) + "ad"; // 128 bytes in UTF-8
        Analytics.trackEvent(AppHost.app(), eventAtLimit, args);
        // 43 characters of 3 bytes each make 129 bytes, one over the limit, so this whole event is
        // left out.
        Analytics.trackEvent(AppHost.app(), repeat("广", 43), args);
        // A 65-character nick and an empty nick are both refused, and only the third login is
        // stored.
        Analytics.trackLogin("", mark, repeat("n", 65));
        Analytics.trackLogin("", mark, "");
        Analytics.trackLogin("", mark, "nick");

        AppHost.until(() -> Sdk.stored(eventAtLimit, mark).size() == 1 && Sdk.stored("login", mark).size() == 1);
        String stored = Sdk.decode(Sdk.stored(eventAtLimit, mark).get(0).getArgs());
        assertTrue(stored.contains("atLimit=" + repeat("v", 256) + "[]"));
        assertFalse(stored.contains("tooLong"));
        assertFalse(stored.contains("key too long"));
        // Only the event at the limit and the one good login were stored, so the count is 2.
        assertEquals(2, LogDatabase.getInstance().count());
    }

    @Test
    public void anUploadSendsAtMostMaxLogCountRecordsAndAppliesAndSavesTheAnswersConfig() {
        // With the limit at 2 and three records stored, one upload sends 2 and leaves 1.
        AnalyticsConfig.maxLogCount = 2;
        AnalyticsConfig.tryCount = 1;
        AnalyticsConfig.sendOnStart = 0;
        String mark = Sdk.mark();
        for (int i = 0; i < 3; i++) {
            AnalyticsJobsTest.adClick(mark + "-" + i);
        }
        AppHost.until(() -> Sdk.stored("adClick", mark).size() == 3);
        assertEquals(3, LogDatabase.getInstance().count());

        UploadScheduler.upload();
        AppHost.until(() -> LogDatabase.getInstance().count() == 1);
        assertEquals(2, Sdk.sent(mark).size());
        // the stand-in answers with sendOnStart 1, maxLogCount 20, tryCount 3
        assertEquals(20, AnalyticsConfig.maxLogCount);
        assertEquals(3, AnalyticsConfig.tryCount);
        assertEquals(1, AnalyticsConfig.sendOnStart);
        // The answered values are also saved to prefs, so they outlast the static fields.
        assertEquals(20, AnalyticsConfig.getIntPref("maxLogCount", 0));
        assertEquals(3, AnalyticsConfig.getIntPref("tryCount", 0));
        assertEquals(1, AnalyticsConfig.getIntPref("sendOnStart", 0));
    }

    @Test
    public void aNewSendIntervalInTheStatusAnswerRestartsTheUploadTimerWhichSendsAtOnce() {
        String mark = Sdk.mark();
        AnalyticsJobsTest.adClick(mark);
        AppHost.until(() -> Sdk.stored("adClick", mark).size() == 1);
        // Starting from 300 makes the answer's 600 a change, which is what restarts the timer.
        AnalyticsConfig.sendInterval = 300;
        AnalyticsConfig.getInstance(AppHost.app()).sendStatusReport();
        // the stand-in answers with sendInterval 600
        AppHost.until(() -> Sdk.stored("adClick", mark).isEmpty());
        assertEquals(600, AnalyticsConfig.sendInterval);
        assertEquals(1, Sdk.sent(mark).size());
    }

    /** Moves the time of the last pause this many seconds back. */
    private static void pausedFor(int seconds) {
        // pause_time is kept in milliseconds, so the seconds are multiplied by 1000 as a long so
        // the product can't overflow.
        PrefsStore.getInstance().putLong(AppHost.app(), "pause_time", System.currentTimeMillis() - seconds * 1000L);
    }

    private static String repeat(String s, int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append(s);
        }
        return sb.toString();
    }
}

/*
 * Runs the analytics SDK's jobs against the local backend from AppHost.backend: init and the
 * status answer, tracked events and the session they share, upload and its retry, the device and
 * session query added to web page URLs, and the crash reporter. setUp fetches the backend and
 * calls Sdk.ready before every test. Tests that replace the default uncaught exception handler put
 * the original back in finally so later tests see it. Each test puts a value from Sdk.mark into
 * its records so it finds only its own among those stored and sent. adClick is also used by
 * AnalyticsRulesTest.
 */
package com.seldarel.analytics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.GoodsWebViewActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.backend.BackendServer;
import com.seldarel.xmdatasdk.device.Analytics;
import com.seldarel.xmdatasdk.device.AnalyticsConfig;
import com.seldarel.xmdatasdk.device.CrashReporter;
import com.seldarel.xmdatasdk.device.UploadScheduler;
import com.seldarel.xmdatasdk.storage.LogRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The analytics SDK's jobs as the app runs them: init, tracking, upload, page URLs, crash report. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    /**
     * The failed-upload test stops this backend and assigns it again from AppHost in its finally
     * block.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.backend();
        Sdk.ready();
    }

    @Test
    public void initReadsTheManifestKeysAppliesTheStatusAnswerAndInstallsTheCrashReporter() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // The handler is cleared first so that the instanceof check below sees the handler
            // installed by init and not one left over.
            Thread.setDefaultUncaughtExceptionHandler(null);
            // These values differ from the status answer, so the wait below can only end once the
            // answer has been applied.
            AnalyticsConfig.sendOnStart = 0;
            AnalyticsConfig.tryCount = 1;
            AnalyticsConfig.maxLogCount = 5;
            Analytics.init(AppHost.app());
            Sdk.settle();
            // the stand-in answers the status report with sendOnStart 1, maxLogCount 20, tryCount 3
            AppHost.until(() -> AnalyticsConfig.sendOnStart == 1 && AnalyticsConfig.maxLogCount == 20
                    && AnalyticsConfig.tryCount == 3);
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void screensAnAdClickAndLoginAndLogoutAreStoredInOneSession() {
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        View firstAd = main.get().findViewById(R.id.advertise1);
        // The ad only gets its click listener after the ads load, so the click has to wait for it.
        AppHost.until(firstAd::hasOnClickListeners);
        firstAd.performClick();
        String user = Sdk.mark();
        Analytics.trackLogin("", user, "nick"); // as the login screens call it
        Analytics.trackLogout(); // as the settings screen calls it
        // Pausing writes the activity and fragment pause records that the wait below looks for.
        main.pause();

        AppHost.until(() -> Sdk.stored("activityPause", "MainTabActivity").size() == 1
                && Sdk.stored("fragmentPause", "HomeFragment").size() == 1
                && Sdk.stored("loginOut", "").size() == 1);
        // Args are stored as key=value text ending in [], so the filters carry that ending too.
        LogRecord resume = Sdk.stored("activityResume", "className=com.seldarel.activity.MainTabActivity[]").get(0);
        LogRecord ad = Sdk.stored("adClick", "adId=521[]").get(0);
        assertTrue(Sdk.decode(ad.getArgs()).contains("page=HomeFragment[]"));
        LogRecord login = Sdk.stored("login", "userId=" + user + "[]").get(0);
        assertTrue(Sdk.decode(login.getArgs()).contains("userNick=nick[]"));
        assertFalse(resume.getSessionId().isEmpty());
        // Every record from the fragment resume to the fragment pause must carry the activity
        // resume's session id.
        for (LogRecord r : new LogRecord[]{Sdk.stored("fragmentResume", "HomeFragment").get(0), ad, login,
                Sdk.stored("loginOut", "").get(0), Sdk.stored("fragmentPause", "HomeFragment").get(0)}) {
            // The event id is the failure message, so a failing check shows which record broke the
            // session.
            assertEquals(r.getEventId(), resume.getSessionId(), r.getSessionId());
        }
    }

    @Test
    public void uploadSendsTheRecordsWithTheDeviceInfoAndDeletesThem() {
        String mark = Sdk.mark();
        adClick(mark);
        AppHost.until(() -> Sdk.stored("adClick", mark).size() == 1);

        UploadScheduler.upload();
        // A successful upload deletes the stored record, which is why the wait is for the list to
        // empty.
        AppHost.until(() -> Sdk.stored("adClick", mark).isEmpty());
        List<Map<String, String>> sent = Sdk.sent(mark);
        assertEquals(1, sent.size());
        assertEquals("adClick", sent.get(0).get("eventId"));
        assertTrue(sent.get(0).get("args").contains("adId=" + mark));
        assertTrue(Uri.decode(sent.get(0).get("dc")).contains("<>android<>"));
        assertTrue(Uri.decode(sent.get(0).get("dc")).contains("<>seldarel<>official<>"));
        // dc is the device info joined by <>. Split with limit -1 keeps empty fields, so the index
        // stays fixed, and field 7 is the screen size, such as 1080x1920.
        assertTrue(Uri.decode(sent.get(0).get("dc")).split("<>", -1)[7].matches("\\d+x\\d+")); // the screen
    }

    @Test
    public void failedUploadRaisesTheTryCountAndDropsTheRecordAtTheConfiguredCount() {
        // With tryCount 2, a record is dropped after its second failed upload.
        AnalyticsConfig.tryCount = 2; // as a status answer may set it
        String mark = Sdk.mark();
        adClick(mark);
        AppHost.until(() -> Sdk.stored("adClick", mark).size() == 1);
        // With the backend stopped, every upload fails.
        backend.stop();
        try {
            UploadScheduler.upload();
            // The first failure raises the record's try count to 1. The second reaches 2, and the
            // record is then removed.
            AppHost.until(() -> Sdk.stored("adClick", mark).get(0).getTryCount() == 1);
            UploadScheduler.upload();
            AppHost.until(() -> Sdk.stored("adClick", mark).isEmpty());
        } finally {
            backend = AppHost.backend();
        }
        // The record was dropped without ever reaching the server.
        assertTrue(Sdk.sent(mark).isEmpty());
    }

    @Test
    public void aWebPageIsLoadedWithTheDeviceInfoAndTheSession() {
        Intent intent = new Intent(AppHost.app(), GoodsWebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:18080/goods/1001.html");
        WebView web = (WebView) AppHost.start(intent).findViewById(R.id.goods_webview);
        AppHost.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/goods/1001.html", page.getPath());
        // The loaded URL gains clientType=1 plus the xmdc device info and the xmlog fields.
        assertEquals("1", page.getQueryParameter("clientType"));
        String device = page.getQueryParameter("xmdc");
        assertTrue(device, device.contains("<>android<>") && device.contains("<>seldarel<>official<>"));
        String[] log = page.getQueryParameter("xmlog").split("<>", -1);
        assertEquals(4, log.length);
        // xmlog has four fields, and its first is the session, the same value as field 15 of the
        // device info.
        assertEquals(device.split("<>", -1)[15], log[0]); // the session
    }

    @Test
    public void anUncaughtExceptionIsStoredAsAnErrorEventAndHandedToTheDefaultHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        List<Integer> storedWhenHandedOn = new CopyOnWriteArrayList<>();
        try {
            // The handler notes how many error records exist when it is called, which shows that
            // the record was stored before it was handed on.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
                handedOn.add(e);
                storedWhenHandedOn.add(Sdk.stored("error", "").size());
            });
            // init installs the CrashReporter in front of the test's handler.
            Analytics.init(AppHost.app());
            Sdk.settle();
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            crashing.start();
            // join makes sure the crash has gone through both handlers before the checks run.
            crashing.join();
            assertEquals(1, handedOn.size());
            // stored before the default handler ends the process: the first three lines of the trace,
            // then the trace; uploaded later
            assertEquals(Collections.singletonList(1), storedWhenHandedOn);
            String text = Sdk.decode(Sdk.stored("error", "").get(0).getArgs());
            assertTrue(text, text.startsWith("error=java.lang.IllegalStateException: crash\n\tat com.seldarel.analytics.AnalyticsJobsTest"));
            // The message appears twice, in the leading lines and in the full trace, so splitting
            // on it gives 3 parts.
            assertEquals(text, 3, text.split("IllegalStateException: crash").length);
            UploadScheduler.upload();
            // The stored error is later sent like any other record.
            AppHost.until(() -> Sdk.sent("IllegalStateException: crash").size() == 1);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** An ad click as the home page tracks it. */
    static void adClick(String adId) {
        // The page arg matches the home page's, so tests can check that both keys come through.
        HashMap<String, String> args = new HashMap<>();
        args.put("adId", adId);
        args.put("page", "HomeFragment");
        Analytics.trackEvent(AppHost.app(), "adClick", args);
    }
}

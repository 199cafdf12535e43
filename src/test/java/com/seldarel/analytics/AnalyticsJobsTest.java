package com.seldarel.analytics;

import android.net.Uri;
import android.view.View;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.backend.BackendServer;
import com.seldarel.xmdatasdk.device.Analytics;
import com.seldarel.xmdatasdk.device.AnalyticsConfig;
import com.seldarel.xmdatasdk.device.CrashReporter;
import com.seldarel.xmdatasdk.device.SessionManager;
import com.seldarel.xmdatasdk.device.UploadScheduler;
import com.seldarel.xmdatasdk.storage.LogRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The analytics SDK's jobs as the app runs them: init, tracking, upload, page URLs, crash report. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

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
            Thread.setDefaultUncaughtExceptionHandler(null);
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
        AppHost.until(firstAd::hasOnClickListeners);
        firstAd.performClick();
        String user = Sdk.mark();
        Analytics.trackLogin("", user, "nick");
        Analytics.trackLogout();
        main.pause();

        AppHost.until(() -> Sdk.stored("activityPause", "MainTabActivity").size() == 1
                && Sdk.stored("fragmentPause", "HomeFragment").size() == 1
                && Sdk.stored("loginOut", "").size() == 1);
        LogRecord resume = Sdk.stored("activityResume", "className=com.seldarel.activity.MainTabActivity[]").get(0);
        LogRecord ad = Sdk.stored("adClick", "adId=521[]").get(0);
        assertTrue(Sdk.decode(ad.getArgs()).contains("page=HomeFragment[]"));
        LogRecord login = Sdk.stored("login", "userId=" + user + "[]").get(0);
        assertTrue(Sdk.decode(login.getArgs()).contains("userNick=nick[]"));
        assertFalse(resume.getSessionId().isEmpty());
        for (String event : new String[]{"fragmentResume", "adClick", "login", "loginOut", "fragmentPause"}) {
            assertEquals(event, resume.getSessionId(), Sdk.stored(event, "").get(0).getSessionId());
        }
    }

    @Test
    public void uploadSendsTheRecordsWithTheDeviceInfoAndDeletesThem() {
        String mark = Sdk.mark();
        adClick(mark);
        AppHost.until(() -> Sdk.stored("adClick", mark).size() == 1);

        UploadScheduler.upload();
        AppHost.until(() -> Sdk.stored("adClick", mark).isEmpty());
        List<Map<String, String>> sent = Sdk.sent(mark);
        assertEquals(1, sent.size());
        assertEquals("adClick", sent.get(0).get("eventId"));
        assertTrue(sent.get(0).get("args").contains("adId=" + mark));
        assertTrue(Uri.decode(sent.get(0).get("dc")).contains("<>android<>"));
        assertTrue(Uri.decode(sent.get(0).get("dc")).contains("<>seldarel<>official<>"));
    }

    @Test
    public void failedUploadRaisesTheTryCountAndDropsTheRecordAtTheConfiguredCount() {
        AnalyticsConfig.tryCount = 2;
        String mark = Sdk.mark();
        adClick(mark);
        AppHost.until(() -> Sdk.stored("adClick", mark).size() == 1);
        backend.stop();
        try {
            UploadScheduler.upload();
            AppHost.until(() -> Sdk.stored("adClick", mark).get(0).getTryCount() == 1);
            UploadScheduler.upload();
            AppHost.until(() -> Sdk.stored("adClick", mark).isEmpty());
        } finally {
            backend = AppHost.backend();
        }
        assertTrue(Sdk.sent(mark).isEmpty());
    }

    @Test
    public void buildUrlAddsTheDeviceInfoAndTheSessionToAPage() {
        String session = SessionManager.getInstance(AppHost.app()).getSessionId();
        String page = Analytics.buildUrl("http://127.0.0.1:18080/goods/1001.html");
        assertTrue(page, page.startsWith("http://127.0.0.1:18080/goods/1001.html?xmdc="));
        Uri url = Uri.parse(page);
        assertTrue(url.getQueryParameter("xmdc").contains("<>" + session + "<>seldarel<>official<>"));
        assertEquals(session + "<><><>", url.getQueryParameter("xmlog"));

        page = Analytics.buildUrl("http://127.0.0.1:18080/h5/sign?id=1");
        assertTrue(page, page.startsWith("http://127.0.0.1:18080/h5/sign?id=1&xmdc="));
        assertEquals("1", Uri.parse(page).getQueryParameter("id"));
    }

    @Test
    public void anUncaughtExceptionIsStoredAsAnErrorEventAndHandedToTheDefaultHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
            Analytics.init(AppHost.app());
            Sdk.settle();
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("crash");
            });
            crashing.start();
            crashing.join();
            assertEquals(1, handedOn.size());
            // the trace (up to 3000 characters) exceeds the 256-byte value limit, so the event
            // is stored without it
            AppHost.until(() -> Sdk.stored("error", "").size() == 1);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** An ad click as the home page tracks it. */
    static void adClick(String adId) {
        HashMap<String, String> args = new HashMap<>();
        args.put("adId", adId);
        args.put("page", "HomeFragment");
        Analytics.trackEvent(AppHost.app(), "adClick", args);
    }
}

/*
 * Checks where the splash screen leads: to the guide when the stored versionCode is behind the
 * app's, and to the main tabs otherwise. It then walks the first three tabs and the fourth tab's
 * login request, and each test starts from a fresh backend.
 */
package com.seldarel;

import android.support.v4.app.Fragment;

import com.seldarel.activity.GuideActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.activity.NormalLoginAcitvity;
import com.seldarel.activity.SplashActivity;
import com.seldarel.common.PrefsHelper;
import com.seldarel.fragment.GoodsActivityFragment;
import com.seldarel.fragment.HomeFragment;
import com.seldarel.fragment.TwoKmFragment;
import com.seldarel.views.FragmentTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app's start: splash, guide on a new version, the main tabs after it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @Test
    public void firstLaunchOfAVersionReachesTheGuide() {
        // One below the current version counts as the first launch of this version.
        PrefsHelper.getInstance().putInt("versionCode", SmiApp.getInstance().getVersionCode() - 1);
        AppHost.start(SplashActivity.class);
        assertEquals(GuideActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterLaunchReachesTheMainTabsEachWithItsOwnFragment() {
        PrefsHelper.getInstance().putInt("versionCode", SmiApp.getInstance().getVersionCode());
        AppHost.start(SplashActivity.class);
        // The splash waits before moving on; idling 2100 ms of looper time gets past that wait.
        assertNull(AppHost.nextStarted());
        AppHost.idle(2100);
        MainTabActivity main = AppHost.follow();

        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        Class<?>[] expected = {HomeFragment.class, GoodsActivityFragment.class, TwoKmFragment.class};
        // Runs from the last tab down, so each setCurrentTab is a real change away from the tab
        // shown before, ending on tab 0.
        for (int i = expected.length - 1; i >= 0; i--) {
            tabs.setCurrentTab(i);
            AppHost.idle(100);
            assertTrue(expected[i].getSimpleName(), expected[i].isInstance(shownFragment(main)));
            // These three tabs open in place and ask for no other screen.
            assertNull(AppHost.nextStarted());
        }

        // With nobody logged in, the fourth tab asks for the login screen instead of showing its
        // page.
        tabs.setCurrentTab(3);
        AppHost.idle(100);
        assertEquals(NormalLoginAcitvity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    private static Fragment shownFragment(MainTabActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // Fails if a second visible fragment is found.
                assertNull("one fragment shown at a time", shown);
                shown = f;
            }
        }
        return shown;
    }
}

/*
 * Replaces Robolectric's TabHost and TabSpec shadows with ones that intercept nothing, so the tab
 * views land in the TabWidget as on a device.
 */
package com.seldarel;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost and TabSpec shadows keep the tab views out of the TabWidget, where a
 * phone's TabHost puts them (MainTabActivity reads them there). With these empty shadows registered
 * in robolectric.properties, the platform's TabHost runs as it is.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * No shadow methods, so every TabSpec call reaches the platform code.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}

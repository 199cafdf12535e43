/*
 * Adds no members. It only gives ViewPager.OnPageChangeListener a local name.
 */
package com.seldarel.views;

import android.support.v4.view.ViewPager;

public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}

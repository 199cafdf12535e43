/*
 * Bundles a fragment's class, tag and arguments as fixed values. The fragment field starts null
 * and is not final, so the instance can be set after construction.
 */
package com.seldarel.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class FragmentInfo {

    final Class<?> clazz;
    final String tag;
    final Bundle args;

    Fragment fragment;

	FragmentInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}

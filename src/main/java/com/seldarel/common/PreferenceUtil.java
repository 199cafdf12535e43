/*
 * Cannot be constructed; PreferenceUtil.getInstance() returns the inherited PrefsHelper singleton.
 */
package com.seldarel.common;

/**
 * Another name for PrefsHelper: the same store, so that logout clears what login wrote.
 */
public class PreferenceUtil extends PrefsHelper {

    private PreferenceUtil() {
    }
}

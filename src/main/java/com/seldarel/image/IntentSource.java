/*
 * Holds the intent, options and request code passed to recordIntent until they are replaced.
 * saveInstanceState writes all three into the outgoing bundle and restoreInstanceState reads them
 * back, so getIntent still answers after the activity is recreated.
 */
package com.seldarel.image;

import android.content.Intent;
import android.os.Bundle;

/**
 * Remembers the last intent started for a result, so that its result (camera or crop output) can
 * be read back from it; it survives a recreation through the saved instance state.
 */
public class IntentSource {
    private static final String KEY_INTENT = "intent_source_intent";
    private static final String KEY_OPTIONS = "intent_source_options";
    private static final String KEY_REQUEST_CODE = "intent_source_request_code";

    private Intent intent;
    private Bundle options;
    /**
     * -1 marks that no request was recorded. It is also what restore falls back to when the key is
     * absent.
     */
    private int requestCode = -1;

    public IntentSource() {
    }

    public void recordIntent(Intent intent, Bundle options, int requestCode) {
        this.intent = intent;
        this.options = options;
        this.requestCode = requestCode;
    }

    public Intent getIntent() {
        return intent;
    }

    public void saveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_INTENT, intent);
        outState.putBundle(KEY_OPTIONS, options);
        outState.putInt(KEY_REQUEST_CODE, requestCode);
    }

    /**
     * savedInstanceState must not be null, because it is read directly.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        intent = savedInstanceState.getParcelable(KEY_INTENT);
        options = savedInstanceState.getBundle(KEY_OPTIONS);
        requestCode = savedInstanceState.getInt(KEY_REQUEST_CODE, -1);
    }
}

/*
 * Runs on the main looper, whichever thread creates it. The final handleMessage looks up the
 * activity set by attach. If detach was called or the activity has been collected, the message is
 * dropped. Otherwise it passes through handleActivityMessage to the two-argument handleMessage,
 * which subclasses override and which does nothing by default.
 */
package com.seldarel.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that hands its messages to the attached activity only while one is
 * attached (between onResume and onPause), without keeping the activity alive.
 */
public abstract class ActivityHandler extends Handler {

    private WeakReference<Activity> activityRef;

    public ActivityHandler() {
        super(Looper.getMainLooper());
    }

    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void detach() {
        activityRef = null;
    }

    @Override
    public final void handleMessage(Message msg) {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            handleActivityMessage(activity, msg);
        }
    }

    protected void handleActivityMessage(Activity activity, Message message) {
        handleMessage(activity, message);
    }

    protected void handleMessage(Activity activity, Message msg) {
    }
}

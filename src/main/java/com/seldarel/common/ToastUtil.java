/*
 * Lazily created singleton that holds one main-looper Handler and one Toast. All three show
 * methods end in show(msg, duration), and show and showToast with only a message use the short
 * duration.
 */
package com.seldarel.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.seldarel.base.BaseApplication;

/**
 * Shows short messages. Callable from any thread; an empty or null text shows nothing.
 */
public class ToastUtil {

    private static ToastUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Toast toast;

    public static synchronized ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void show(final String msg, final int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // A toast must be made on a looper thread, so a call from any other thread posts the same
        // call to the main thread, where this check then passes.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg, duration);
                }
            });
            return;
        }
        // One toast is reused, so quick messages replace each other instead of queueing.
        if (toast == null) {
            // Built from the application context, so the kept toast holds no activity.
            toast = Toast.makeText(BaseApplication.getInstance(), msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }
}

/*
 * Presenters in this package implement this contract: Handler injection, detach, start and stop.
 */
package com.seldarel.presenter;

import android.os.Handler;

public interface Lifecycle {
    void setHandler(Handler mhandler);

    void detach();

    void start();

    void stop();
}

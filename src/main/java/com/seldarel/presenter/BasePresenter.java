/*
 * Holds an Android Handler that the presenter subclasses share; setHandler supplies it and detach
 * sets it back to null.
 */
package com.seldarel.presenter;

import android.os.Handler;

abstract class BasePresenter {

    protected Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void detach() {
        handler = null;
    }
}

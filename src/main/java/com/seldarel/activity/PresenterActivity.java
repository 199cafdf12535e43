/*
 * Base activity that runs subclass setup in onCreate, then forwards resume, pause and destroy to
 * an optional Lifecycle presenter.
 */
package com.seldarel.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.seldarel.presenter.Lifecycle;

abstract class PresenterActivity extends BaseActivity {
    protected Lifecycle presenter;

    abstract void initViews();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before initData, and both run before the presenter check. The presenter
        // must therefore be assigned by then to receive the main-looper Handler.
        initViews();
        initData();
        if (presenter != null) {
            presenter.setHandler(new Handler(Looper.getMainLooper()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every presenter call is null-guarded, so subclasses without a presenter run unchanged,
        // and start and stop repeat on each resume and pause.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}

package com.seldarel.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the submit button to activity.onClick. The debouncing base class drops rapid
 * repeat clicks.
 */
class VerifyCodeActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    final VerifyCodeActivity$$ViewBinder binder;
    final VerifyCodeActivity activity;

    VerifyCodeActivity$$ViewBinder$3(VerifyCodeActivity$$ViewBinder binder, VerifyCodeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

package com.seldarel.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes the back button to back(). Debouncing ignores further clicks until the first has been
 * handled.
 */
class GoodsListCFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final GoodsListCFragment$$ViewBinder binder;
    final GoodsListCFragment fragment;

    GoodsListCFragment$$ViewBinder$1(GoodsListCFragment$$ViewBinder binder, GoodsListCFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.back(view);
    }
}

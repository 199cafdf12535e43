package com.seldarel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class GoodsActivityFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
    final GoodsActivityFragment fragment;

    GoodsActivityFragment$1(GoodsActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Reloads the fixed category. The spinner is stopped by the listener's callbacks.
        fragment.presenter18.loadAdverts(fragment.category);
    }
}

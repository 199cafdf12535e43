package com.seldarel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class GoodsListCFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
    final GoodsListCFragment fragment;

    GoodsListCFragment$1(GoodsListCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A refresh restarts from the first page with the current sort, so the chosen tab and
        // order are kept.
        fragment.presenter19.requestFirstPage(fragment.categoryId, fragment.sortType, fragment.sortOrder);
    }
}

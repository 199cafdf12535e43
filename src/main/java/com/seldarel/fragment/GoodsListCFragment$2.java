package com.seldarel.fragment;

import android.view.View;

import com.seldarel.image.LoadingFooterHelper;
import com.seldarel.listeners.EndlessRecyclerOnScrollListener;
import com.seldarel.views.LoadingFooter;

class GoodsListCFragment$2 extends EndlessRecyclerOnScrollListener {
    final GoodsListCFragment fragment;

    GoodsListCFragment$2(GoodsListCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore(View view) {
        super.loadMore(view);
        // Skipped while a page is already loading, so repeated scroll events send one request.
        if (LoadingFooterHelper.getFooterState(fragment.recyclerView) != LoadingFooter.State.Loading) {
            // More pages exist only while the loaded count is below the presenter's total. At or
            // past it, the footer switches to the end state instead of requesting.
            if (fragment.adapter.getGoods().size() < fragment.presenter19.getTotalCount()) {
                LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.recyclerView,
                        Integer.parseInt("12"), LoadingFooter.State.Loading, null);
                fragment.presenter19.requestNextPage(fragment.categoryId, fragment.sortType, fragment.sortOrder);
            } else {
                LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.recyclerView,
                        Integer.parseInt("12"), LoadingFooter.State.TheEnd, null);
            }
        }
    }
}

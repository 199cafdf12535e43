package com.seldarel.fragment;

import android.view.View;
import android.widget.TextView;

import com.seldarel.views.OnTabItemClickListener;

class GoodsListCFragment$3 implements OnTabItemClickListener {
    final GoodsListCFragment fragment;

    GoodsListCFragment$3(GoodsListCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(TextView textView, int position) {

        // A position outside 0..2 leaves the sort unchanged but still reloads.
        switch (position) {
            case 0:
                fragment.updateSort("3");
                break;
            case 1:
                fragment.updateSort("1");
                break;
            case 2:
                fragment.updateSort("2");
                break;
        }

        // Shows the loading view as on first open. Scrolling to the top puts the new first page in
        // view from its start.
        fragment.recyclerView.setVisibility(View.INVISIBLE);
        fragment.loadingLayout.setVisibility(View.VISIBLE);
        fragment.tvEmpty.setVisibility(View.GONE);
        fragment.recyclerView.scrollToPosition(0);
        fragment.presenter19.requestFirstPage(fragment.categoryId, fragment.sortType, fragment.sortOrder);
    }
}

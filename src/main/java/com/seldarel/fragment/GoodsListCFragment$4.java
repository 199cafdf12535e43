package com.seldarel.fragment;

import android.view.View;

import com.seldarel.common.ToastUtil;
import com.seldarel.image.LoadingFooterHelper;
import com.seldarel.models.GoodsBean;
import com.seldarel.presenter.GoodsListListener;
import com.seldarel.views.LoadingFooter;

import java.util.List;

class GoodsListCFragment$4 implements GoodsListListener {
    final GoodsListCFragment fragment;

    GoodsListCFragment$4(GoodsListCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsLoaded(List<GoodsBean> goodsList) {
        // Adds the page to the goods already shown.
        fragment.adapter.addGoods(goodsList);
        fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onGoodsAppended(List<GoodsBean> goodsList) {
        // Sets the goods to this list. A null or empty result shows the empty tip instead and
        // leaves the list hidden.
        if (goodsList != null && goodsList.size() > 0) {
            fragment.adapter.setGoods(goodsList);
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
            fragment.recyclerView.setVisibility(View.VISIBLE);
        } else {
            fragment.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished() {
        // Ends all three loading indicators: the full-screen loader, the swipe spinner and the
        // footer.
        fragment.loadingLayout.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
        LoadingFooterHelper.setFooterState(fragment.recyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void onResult(String operateType, String message) {
        // Errors stop only the swipe spinner and show a toast. The loading view and footer stay as
        // they are.
        fragment.swipeRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance().show(message);
    }
}

package com.seldarel.fragment;

import com.seldarel.models.AdvertsBean;
import com.seldarel.common.ToastUtil;
import com.seldarel.presenter.AdvertsListener;

import java.util.List;

class GoodsActivityFragment$2 implements AdvertsListener {
    final GoodsActivityFragment fragment;

    GoodsActivityFragment$2(GoodsActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdvertsLoaded(List<AdvertsBean> adverts) {
        // Both callbacks stop the spinner, but only success touches the list.
        fragment.swipeRefreshLayout.setRefreshing(false);
        // The whole list is replaced rather than appended, so a refresh never duplicates entries.
        fragment.adapter.replaceAdverts(adverts);
        fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResult(String operateType, String message) {
        // On error the current items stay and the message is shown as a toast.
        fragment.swipeRefreshLayout.setRefreshing(false);
        ToastUtil.getInstance().show(message);
    }
}

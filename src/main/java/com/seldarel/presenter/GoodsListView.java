/*
 * Receives GoodsListPresenter results: response arrival, the first page, later pages, and errors
 * through onResult.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.GoodsBean;

import java.util.List;

public interface GoodsListView extends TwoStringListener {
    void onLoadingStart();
    void onGoodsLoaded(List<GoodsBean> goods);
    void onMoreGoodsLoaded(List<GoodsBean> goods);
}

/*
 * Receives goods pages for a category, an end-of-load signal, and errors through the inherited
 * two-string callback.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.GoodsBean;

import java.util.List;

public interface GoodsListListener extends TwoStringListener {
    void onGoodsAppended(List<GoodsBean> goodsBeans);

    void onLoadFinished();

    void onGoodsLoaded(List<GoodsBean> list);
}

/*
 * Loads goods categories through a GoodsCategoryService. Subcategory lists are cached by parent
 * id, so repeat requests for the same parent are answered without a network call. The root list
 * always goes to the network and is not cached. Results go to a GoodsCategoryListener, errors to
 * its onResult. detach clears the listener.
 */
package com.seldarel.presenter;

import android.support.v4.util.ArrayMap;

import com.seldarel.models.BaseDataBean;
import com.seldarel.models.GoodsClass;
import com.seldarel.networking.GoodsCategoryService;
import com.seldarel.networking.ResultCallback;

import java.util.List;

public class GoodsCategoryPresenter extends BasePresenter implements Lifecycle {

    /**
     * Maps parent id to its loaded subclass list; it lives as long as the presenter and entries
     * are never removed.
     */
    ArrayMap<String, List<GoodsClass>> categoryCache = new ArrayMap<>();
    GoodsCategoryListener listener;
    private GoodsCategoryService goodsCategoryService;

    public GoodsCategoryPresenter(GoodsCategoryService goodsCategoryService) {
        this.goodsCategoryService = goodsCategoryService;
    }

    public void setListener(GoodsCategoryListener listener) {
        this.listener = listener;
    }

    public void loadGoodsClasses(final String parentId) {
        List<GoodsClass> goodsClasses = categoryCache.get(parentId);
        // An empty cached list counts as a miss. For example, if parent "12" once returned an
        // empty list, the next call for "12" requests it again.
        if (goodsClasses != null && goodsClasses.size() > 0) {
            if (listener != null) {
                listener.onSubClassesLoaded(goodsClasses);
            }
        } else {
            goodsCategoryService.loadGoodsCategories(parentId, new ResultCallback<BaseDataBean<List<GoodsClass>>>() {
                @Override
                public void onSuccess(BaseDataBean<List<GoodsClass>> data) {
                    // The cache is written only inside this listener check, so a reply that
                    // arrives after detach is neither delivered nor cached.
                    if (listener != null) {
                        List<GoodsClass> result = data.getEntity();
                        // A null entity is neither cached nor reported, so the screen gets no
                        // callback for it.
                        if (result != null) {
                            categoryCache.put(parentId, result);
                            listener.onSubClassesLoaded(result);
                        }
                    }
                }

                @Override
                 public void onError(String errorCode, String errorMsg) {
                    if (listener != null) {
                        listener.onResult(errorCode,errorMsg);
                    }
                }
            });
        }
    }

    public void loadRootGoodsClasses() {
        // A null parent id asks the service for the root level.
        goodsCategoryService.loadGoodsCategories(null, new ResultCallback<BaseDataBean<List<GoodsClass>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<GoodsClass>> result) {
                if (listener != null) {
                    List<GoodsClass> goodsClasses = result.getEntity();
                    // The entity is passed on even if it is null, unlike the subclass path, so
                    // onGoodsClassesLoaded must accept null.
                    listener.onGoodsClassesLoaded(goodsClasses);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onResult(errorCode,errorMsg);
                }
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void detach() {
        // Clearing the listener drops late replies; the category cache is kept.
        super.detach();
        listener = null;
    }
}

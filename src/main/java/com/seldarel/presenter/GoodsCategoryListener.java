/*
 * Receives subclasses for a given parent category and the root category list, and takes failures
 * through the inherited two-string callback.
 */
package com.seldarel.presenter;

import com.seldarel.listeners.TwoStringListener;
import com.seldarel.models.GoodsClass;

import java.util.List;

public interface GoodsCategoryListener extends TwoStringListener {
    void onSubClassesLoaded(List<GoodsClass> goodsClasses);

    void onGoodsClassesLoaded(List<GoodsClass> entity);
}

/*
 * Callbacks for a tapped keyword or goods class, each with its list position.
 */
package com.seldarel.adapter;

import com.seldarel.models.GoodsClass;

public interface CategoryClickListener {
    public void onKeywordClick(String keyword, int position);
    public void onGoodsClassClick(GoodsClass goodsClass, int position);
}

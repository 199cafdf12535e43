package com.seldarel.activity;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 间距处理 分割组件
 * Adds a spacing (given in dp) to the left and top of every item.
 */
class GoodsCategorySpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    final GoodsCategoryActivity activity;

    public GoodsCategorySpacingDecoration(GoodsCategoryActivity goodsCategoryActivity, Context context, int spacing) {
        this.activity = goodsCategoryActivity;
        // Converts dp to pixels and truncates. 5 dp at density 1.5 is 7.5, stored as 7 px.
        this.spacing = (int) (spacing * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left and top get spacing. Right and bottom stay 0.
        outRect.set(spacing, spacing, 0, 0);
    }

}

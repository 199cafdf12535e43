/*
 * Stand-in for the recyclerview-flexibledivider library (no registry serves it). Vertical divider builder (right of each item; margins top and bottom),
 * under the short names the app calls: a(color), c(sizeRes), b(marginRes, marginRes), b() = build.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;

public class k {

    private final Resources resources;
    private int color;
    private int size = 1;
    private int marginStart;
    private int marginEnd;

    public k(Context context) {
        resources = context.getResources();
    }

    public k a(int color) {
        this.color = color;
        return this;
    }

    public k c(int sizeRes) {
        size = resources.getDimensionPixelSize(sizeRes);
        return this;
    }

    public k b(int startMarginRes, int endMarginRes) {
        marginStart = resources.getDimensionPixelSize(startMarginRes);
        marginEnd = resources.getDimensionPixelSize(endMarginRes);
        return this;
    }

    public RecyclerView.ItemDecoration b() {
        // Without a(color), color 0 is passed on here, whereas the library's builder with no color
        // or drawable set falls back to the theme's listDivider drawable.
        return new DividerDecoration(false, color, size, marginStart, marginEnd);
    }
}

/*
 * Stand-in for the recyclerview-flexibledivider library (no registry serves it). Horizontal divider builder (below each item; margins left and right),
 * under the short names the app calls: a(color), c(sizeRes), b(marginRes, marginRes), b() = build.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;

public class h {

    private final Resources resources;
    private int color;
    private int size = 1;
    private int marginStart;
    private int marginEnd;

    public h(Context context) {
        resources = context.getResources();
    }

    public h a(int color) {
        this.color = color;
        return this;
    }

    public h c(int sizeRes) {
        size = resources.getDimensionPixelSize(sizeRes);
        return this;
    }

    public h b(int startMarginRes, int endMarginRes) {
        marginStart = resources.getDimensionPixelSize(startMarginRes);
        marginEnd = resources.getDimensionPixelSize(endMarginRes);
        return this;
    }

    public RecyclerView.ItemDecoration b() {
        return new DividerDecoration(true, color, size, marginStart, marginEnd);
    }
}

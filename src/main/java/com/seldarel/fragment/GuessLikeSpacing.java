/*
 * Converts dip to pixels once, at construction, and applies the result as a left offset to every
 * item, the first included, so the row starts indented by one gap. Example: dip 10 at density 1.5
 * gives 15 pixels; dip 3 at density 1.5 gives 4.5, which is cut to 4.
 */
package com.seldarel.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

/**
 * Adds space pixels left of every item of the horizontal guess-like list, and draws nothing.
 */
class GuessLikeSpacing extends ItemDecoration {
    final PersonFragment fragment;

    private int space;

    public GuessLikeSpacing(PersonFragment fragment, Context context, int dip) {
        this.fragment = fragment;
        space = (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        outRect.set(space, 0, 0, 0);
    }
}

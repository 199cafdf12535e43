/*
 * Stand-in for the recyclerview-flexibledivider library (no registry serves it): the item
 * decoration that its two builders, h (horizontal) and k (vertical), make.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given colour and size after each item but the last: below it (horizontal)
 * or to its right (vertical), inset by the two margins.
 */
class DividerDecoration extends RecyclerView.ItemDecoration {

    private final boolean horizontal;
    private final int size;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint();

    DividerDecoration(boolean horizontal, int color, int size, int marginStart, int marginEnd) {
        this.horizontal = horizontal;
        this.size = size;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(color);
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        return position == RecyclerView.NO_POSITION || position >= parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (horizontal) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            int tx = (int) child.getTranslationX();
            int ty = (int) child.getTranslationY();
            if (horizontal) {
                int top = child.getBottom() + ty;
                c.drawRect(child.getLeft() + tx + marginStart, top, child.getRight() + tx - marginEnd, top + size, paint);
            } else {
                int left = child.getRight() + tx;
                c.drawRect(left, child.getTop() + ty + marginStart, left + size, child.getBottom() + ty - marginEnd, paint);
            }
        }
    }
}

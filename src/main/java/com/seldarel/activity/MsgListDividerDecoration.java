/*
 * Spaces the message list's items and paints the theme's list divider under each visible child.
 * The constructor resolves the drawable and the gap, getItemOffsets reserves the gap, and onDraw
 * paints the dividers on every pass.
 */
package com.seldarel.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.RecyclerView.State;
import android.view.View;

class MsgListDividerDecoration extends ItemDecoration {
    final MsgListActivity activity;

    /**
     * A single-attribute array, so the resolved drawable is read back at index 0.
     */
    private final int[] attrs = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int dividerHeight;

    public MsgListDividerDecoration(MsgListActivity activity, Context context, int dip) {
        this.activity = activity;
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs);
        divider = styledAttributes.getDrawable(0);
        // dip times density, truncated to an int: 1 dp gives 1 px at density 1.5 and 3 px at 3.0.
        dividerHeight = (int) (dip * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        // Only the top edge is offset, by dividerHeight pixels, for every item including the
        // first.
        outRect.set(0, dividerHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Loops only over the children currently laid out, not every adapter item.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            new RecyclerView(parent.getContext());
            LayoutParams params = (LayoutParams) child.getLayoutParams();

            // Each divider starts just below the child's bottom margin and is as tall as the
            // drawable's own intrinsic height, not dividerHeight.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}

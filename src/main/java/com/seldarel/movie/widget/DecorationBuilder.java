/*
 * Turns dp sizes into pixels once, in a constructor, and hands out ItemDecorations through build
 * and buildHorizontal. Each Decoration is an inner class that reads the builder's fields at use
 * time: getItemOffsets reserves the gap after every item but the last, plus edge gaps when
 * enabled, and onDraw paints the line colour into that same gap. A decoration only draws when the
 * line constructor was used.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builds a list decoration: a gap (dp) between items, optionally also before the first and after
 * the last item (edge gap, dp), or a divider line (dp) of a colour between items.
 */
public class DecorationBuilder {
    private final float density;
    private final float space;
    private final float edge;
    private final Integer lineColor;
    private boolean edgesEnabled;

    /**
     * Uses spaceDp for the edge gap too.
     */
    public DecorationBuilder(Context context, int spaceDp) {
        this(context, spaceDp, spaceDp);
    }

    public DecorationBuilder(Context context, int spaceDp, int edgeDp) {
        density = context.getResources().getDisplayMetrics().density;
        space = spaceDp * density;
        edge = edgeDp * density;
        lineColor = null;
    }

    /**
     * Java picks this overload only for a float first size, for example new DecorationBuilder(ctx,
     * 0.5f, color); two int arguments select the gap constructor instead.
     */
    public DecorationBuilder(Context context, float lineDp, int color) {
        density = context.getResources().getDisplayMetrics().density;
        // Keeps a line visible at any density: 0.3dp at density 2 is 0.6px, which is raised to
        // 1px.
        space = Math.max(1f, lineDp * density);
        edge = 0;
        lineColor = color;
    }

    /**
     * Decoration reads edgesEnabled on every offset call, so changing it also affects decorations
     * already built.
     */
    public DecorationBuilder setEdgesEnabled(boolean enabled) {
        this.edgesEnabled = enabled;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        return new Decoration(false);
    }

    public RecyclerView.ItemDecoration buildHorizontal() {
        return new Decoration(true);
    }

    private class Decoration extends RecyclerView.ItemDecoration {
        private final boolean horizontal;
        private final Paint paint = new Paint();

        Decoration(boolean horizontal) {
            this.horizontal = horizontal;
            if (lineColor != null) {
                paint.setColor(lineColor);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = state.getItemCount();
            int before = 0;
            // The gap goes after each item except the last. With spaceDp 8 at density 2, space is
            // 16px, so items 0..n-2 get 16px after them and the last item gets 0.
            int after = position < count - 1 ? (int) space : 0;
            // With edges on, the first item also gets the edge gap before it, and the last item's
            // trailing 0 becomes the edge gap. When count is 1, both apply to the same item.
            if (edgesEnabled && position == 0) {
                before = (int) edge;
            }
            if (edgesEnabled && position == count - 1) {
                after = (int) edge;
            }
            if (horizontal) {
                outRect.set(before, 0, after, 0);
            } else {
                outRect.set(0, before, 0, after);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // A gap-only builder has a null lineColor and draws nothing.
            if (lineColor == null) {
                return;
            }
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                // Only attached children are visited. The last adapter item has no gap after it,
                // so it gets no line.
                if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                    continue;
                }
                // The rectangle is space pixels wide, the same as the gap getItemOffsets reserved:
                // to the right of the child when horizontal, below it when vertical.
                if (horizontal) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom(), paint);
                } else {
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
                }
            }
        }
    }
}

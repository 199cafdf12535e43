/*
 * Draws one dot per page of a connected ViewPager and tracks the selected page. setViewPager must
 * come first. It records the current page and listens for page selection and adapter swaps. It
 * also registers a DataSetObserver, so a change in page count triggers re-measure and redraw.
 * Without a pager the count is 0 and nothing is drawn.
 */
package com.seldarel.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page; the current page's dot is filled white, the
 * others half transparent.
 */
public class CirclePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes in pixels, derived once from density: a 3dp radius and a 6dp gap, e.g. 6px and 12px at
     * density 2.
     */
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    /**
     * The adapter the observer is registered with, kept so it can be unregistered on a swap.
     */
    private PagerAdapter observedAdapter;
    private int current;

    /**
     * A change in page count alters the measured width, so the view needs requestLayout as well as
     * invalidate.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Reading the current item here covers a pager that is already past page 0.
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                observeAdapter();
                requestLayout();
                invalidate();
            }
        });
        observeAdapter();
        requestLayout();
        invalidate();
    }

    private void observeAdapter() {
        PagerAdapter adapter = viewPager.getAdapter();
        // The identity check keeps the observer from being registered twice on one adapter. A swap
        // moves it from the old adapter to the new one, and a null adapter leaves none registered.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterDataSetObserver(observer);
            }
            if (adapter != null) {
                adapter.registerDataSetObserver(observer);
            }
            observedAdapter = adapter;
        }
    }

    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Dots plus gaps plus padding, with 1 added to cover truncation. For example, 3 dots at
        // radius 6px and gap 12px give 36 + 24 = 60, so 61 plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap) + 1;
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius) + 1;
        // resolveSize lets an exact or tighter parent size override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * gap;
        // Centres the row: x starts at the first dot's centre, half the spare width plus one
        // radius in.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The selected dot is opaque white. 0x80FFFFFF is white at half alpha.
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}

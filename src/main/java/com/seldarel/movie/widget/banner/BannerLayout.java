/*
 * Stacks a full-size ViewPager and a dot row in a FrameLayout. setBannerAdapter creates one dot
 * per page, and the page listener repaints them through checkDot. Autoplay is a Runnable on a
 * Handler that turns one page and re-posts itself every INTERVAL ms. Detaching from the window
 * removes it, and attaching again restarts it if startAutoPlay was ever called.
 */
package com.seldarel.movie.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Banner: a pager of the adapter's pages with a row of dots at the bottom (the current page's dot
 * in the checked colour) that turns to the next page every few seconds once autoplay is started.
 */
public class BannerLayout extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * Handler() binds to the looper of the thread that builds the view.
     */
    private final Handler handler = new Handler();
    private int checkedColor = Color.WHITE;
    private int uncheckedColor = 0x88FFFFFF;
    private boolean playing;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                // Wraps after the last page: with 4 pages, page 3 goes to page 0. With one page or
                // none it only re-posts itself.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkDot(position);
            }
        });
    }

    public void setIndicatorColorChecked(int color) {
        this.checkedColor = color;
        checkDot(pager.getCurrentItem());
    }

    public void setBannerAdapter(BannerPagerAdapter<?> adapter) {
        pager.setAdapter(adapter);
        indicator.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        // With one page or none, the count > 1 condition creates no dots, so the dot row stays
        // empty.
        for (int i = 0; i < count && count > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        // Paints the dots for the page the pager is on after its new adapter is set.
        checkDot(pager.getCurrentItem());
    }

    public void startAutoPlay() {
        // Removing any pending post first keeps repeated calls from stacking timers.
        handler.removeCallbacks(turnPage);
        // playing is never cleared, so a reattached banner always restarts its autoplay.
        playing = true;
        handler.postDelayed(turnPage, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting while the view is off the window.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void checkDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new oval drawable, so changing the checked colour only needs another
            // call here. A position with no dot leaves every dot unchecked.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? checkedColor : uncheckedColor);
            indicator.getChildAt(i).setBackgroundDrawable(shape);
        }
    }

    private int dp(int value) {
        // Rounds dp to whole pixels: 7dp at density 2.625 is 18.375 + 0.5, which gives 18px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

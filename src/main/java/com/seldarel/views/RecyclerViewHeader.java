package com.seldarel.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Header that sits over a RecyclerView and follows its scrolling by translation. Touches it
 * intercepts are passed on to the RecyclerView, shifted by the scroll since ACTION_DOWN.
 */
public class RecyclerViewHeader extends RelativeLayout {

    /**
     * Whether the header is aligned to the bottom instead of the top
     */
    boolean bottomAligned;
    /**
     * When true, the layout params are left alone. The header's top and bottom margins are then
     * added to the space reserved above the first row.
     */
    boolean useMargins;

    /**
     * Represents current scroll offset of the RecyclerView
     */
    int scrollOffset;

    /**
     * This value is used when the RecyclerView is scrolled and the header moves inside the RecyclerView.
     * then we also move the indended visual touch position by this amount.
     */
    private int downOffset;

    private RecyclerView recyclerView;

    /**
     * Determines, if the touched events are intercepted or not. If true, then the callbacks of this view are used.
     */
    private boolean isIntercepting;

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Wraps the RecyclerView in a new FrameLayout at the same index in its parent. This header is
     * added after it, so it draws on top. Skipped entirely when useMargins is set.
     */
    private void setupAlignment(RecyclerView recyclerView) {
        if (useMargins) {
            return;
        }
        ViewGroup.LayoutParams oldLayoutParams = getLayoutParams();
        int gravity = bottomAligned ? Gravity.BOTTOM : Gravity.TOP;
        gravity |= Gravity.CENTER_HORIZONTAL;
        FrameLayout.LayoutParams params;
        if (oldLayoutParams != null) {
            // Copies the existing params, margins included, before forcing wrap-content size and
            // the gravity.
            params = new FrameLayout.LayoutParams(getLayoutParams());
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = LayoutParams.WRAP_CONTENT;
            params.gravity = gravity;
        } else {
            params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        }
        setLayoutParams(params);

        FrameLayout frameLayout = new FrameLayout(recyclerView.getContext());
        // The frame takes over the RecyclerView's original params so it fills the same slot, and
        // the RecyclerView then fills the frame.
        frameLayout.setLayoutParams(recyclerView.getLayoutParams());

        ViewParent parent = recyclerView.getParent();
        // Without a ViewGroup parent nothing is re-parented, and this header is not added to the
        // frame.
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int index = viewGroup.indexOfChild(recyclerView);
            viewGroup.removeViewAt(index);
            recyclerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frameLayout.addView(recyclerView);
            frameLayout.addView(this);
            viewGroup.addView(frameLayout, index);
        }
    }

    @SuppressLint("NewApi")
    private void setupHeader(final RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll events only report deltas, so the offset is a running sum. For example,
                // scrolls of 30 then -10 leave the header moved up by 20.
                scrollOffset += dy;
                setTranslationY(-scrollOffset);
            }
        });

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Height is 0 until the first layout pass. The listener stays until a positive
                // height is seen, then removes itself so the decoration is added once.
                int headerHeight = getHeight();
                if (headerHeight > 0) {
                    // removeOnGlobalLayoutListener exists only from API 16; older releases have
                    // removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    if (useMargins) {
                        // With useMargins set, the params must be MarginLayoutParams or this cast
                        // throws.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
                        headerHeight += params.topMargin + params.bottomMargin;
                    }
                    RecyclerView.ItemDecoration headerItemDecoration = new HeaderItemDecoration(RecyclerViewHeader.this, recyclerView.getLayoutManager(), headerHeight);
                    // Index 0 puts this decoration first, which HeaderItemDecoration relies on.
                    recyclerView.addItemDecoration(headerItemDecoration, 0);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Without a RecyclerView, touches are handled by the header's own children.
        if (recyclerView == null) {
            isIntercepting = false;
            return super.onInterceptTouchEvent(event);
        }
        isIntercepting = recyclerView.onInterceptTouchEvent(event);
        if (isIntercepting) {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                downOffset = scrollOffset;
        }
        // if is intercepting, then onInterceptTouchEvent will return trur and the RecyclerViewHeader can handle the events in its callback
        // else, let the children (RecyclerView) draw with children's logic
        return isIntercepting || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIntercepting) {
            // Difference between the current scroll and the scroll at ACTION_DOWN. For example,
            // down at 100 and now at 140 subtracts 40 from y.
            int yAdjust = scrollOffset - downOffset;
            // intercept the potential events and translate the touch events from header to the RecyclerView so that we forward all events into the RecyclerView, even move and up.
            // then don't consume them here
            MotionEvent transformed = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                    event.getAction(), event.getX(), event.getY() - yAdjust, event.getMetaState());

            recyclerView.onTouchEvent(transformed);
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }
}

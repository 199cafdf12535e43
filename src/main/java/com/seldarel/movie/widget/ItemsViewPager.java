/*
 * A ViewPager that shows the current page centred with neighbouring pages peeking at the sides,
 * and outlines in white the page centred in the pager. onMeasure derives page width from the
 * offscreen page limit and an offset ratio, then pads the pager so one page fills the middle.
 * Children are not clipped, so pages beside it show in the padding. While scrolling, each child's
 * position relative to the padded area goes to an optional PageTransformer, and page selections go
 * to an optional index listener.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ItemsViewPager extends ViewPager {
    PageTransformer pageTransformer;
    private int measuredWidth;

    private float pageOffsetRatio;
    private float pageHeightRatio;
    private int pageWidth;

    public ItemsViewPager(Context context) {
        this(context, null);
    }

    public ItemsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setClipToPadding(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (null != pageSelectedListener) {
                    pageSelectedListener.onIndexSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                if (pageTransformer != null) {
                    int childCount = getChildCount();
                    int width = getWidth() - getPaddingLeft()
                            - getPaddingRight();
                    for (int i = 0; i < childCount; i++) {
                        View viewChild = getChildAt(i);
                        // The position is measured from the left padding in page widths: 0 for the
                        // page in the centre slot, and -1 or 1 for its neighbours when there is no
                        // page margin.
                        float transformPos = (float) (viewChild.getLeft() - getScrollX() - sidePadding) / width;
                        pageTransformer.transformPage(viewChild, transformPos);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setPageOffsetRatio(float pageOffsetRatio) {
        this.pageOffsetRatio = pageOffsetRatio;
    }

    public void setPageHeightRatioForWidth(float pageHeightRatio) {
        this.pageHeightRatio = pageHeightRatio;
    }

    /**
     * The transformer is only stored here instead of being passed to ViewPager, and is applied
     * solely from onPageScrolled above.
     */
    public void setPageTransformer(PageTransformer transformer) {
        pageTransformer = transformer;
    }

    public void setPageLimit(int limit) {
        // The limit plus one becomes the divisor in onMeasure: setPageLimit(2) gives an offscreen
        // limit of 3, so the base page width is a third of the pager width.
        setOffscreenPageLimit(limit + 1);
    }

    @Override
    public void setPageMargin(int marginPixels) {
        // The argument is treated as dp and converted to pixels, so 10 at density 3.0 gives 30 px.
        super.setPageMargin((int) (getResources().getDisplayMetrics().density * marginPixels));
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {

        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pageLimit = getOffscreenPageLimit();
        measuredWidth = resolveSize(0, widthMeasureSpec);
        int measuredHeight = resolveSize(0, heightMeasureSpec);
        // Example: width 900, offscreen limit 3, offset ratio 0.5 gives base 300, offset 150, page
        // width 450 and side padding 225. A height ratio of 1.2 then gives a 540 px tall page.
        int basePageWidth = measuredWidth / pageLimit;
        int offsetPixels = (int) (basePageWidth * pageOffsetRatio);
        pageWidth = basePageWidth + offsetPixels;
        // Both ratios default to 0, so without the setters a page takes the base width and the top
        // and bottom padding each take half the height.
        int pageHeight = (int) (pageWidth * pageHeightRatio);
        sidePadding = (measuredWidth - pageWidth) / 2;
        int topPadding = (measuredHeight - pageHeight) / 2;
        // Padding is set before super.onMeasure so ViewPager measures each page against the padded
        // client size.
        setPadding(sidePadding, topPadding, sidePadding, topPadding);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    OnIndexSelectedListener pageSelectedListener;

    public void setOnPageSelectedListener(OnIndexSelectedListener listener) {
        pageSelectedListener = listener;
    }

    int sidePadding;

    private int getViewCenterX(View view) {
        // This is the child's centre in the pager's visible coordinates, with the scroll offset
        // removed.
        return (view.getLeft() - getScrollX() + view.getWidth() / 2);
    }

    private int centerX;

    private int getCenterX() {
        return getWidth() / 2;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        centerX = getCenterX();
        super.onSizeChanged(width, height, oldw, oldh);
    }

    private Paint paint;

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The outline is drawn after the child, inside the same save and restore, so it sits on
        // top of the page.
        int saveCount = canvas.save();
        boolean drawn = super.drawChild(canvas, child, drawingTime);
        drawHighlight(canvas, child);
        canvas.restoreToCount(saveCount);
        return drawn;
    }

    // Draws a white border around the page that is centred in the pager.
    private void drawHighlight(Canvas canvas, View child) {
        centerX = getCenterX();
        // Only a page whose centre lies within one pixel of the pager centre is outlined, so
        // during a swipe no page gets the border until scrolling settles.
        if (Math.abs(centerX - getViewCenterX(child)) < 1) {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(2);
            canvas.drawRect(new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()), paint);
        }
    }

}

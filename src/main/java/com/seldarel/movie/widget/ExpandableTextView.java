/*
 * Shows its text in full when it fits in four lines, and otherwise starts collapsed to four lines
 * with a toggle button. setText sets relayout, and the next onMeasure measures the text at full
 * length to decide whether the button is needed, records the full text height and the collapsed
 * height, and then applies the four-line limit. onClick uses those heights to run an
 * ExpandAnimation from the current height to the target height, and touches to the children are
 * blocked until the animation ends.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldarel.movie.R;

/**
 * Text that shows at most a few lines until its button (child @id/expand_collapse) is tapped;
 * the text itself is the child @id/expandable_text. Expanding and collapsing animate the height
 * with ExpandAnimation, which reads the package fields below.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 4;

    int animationDuration = 300;
    float animAlphaStart = 0.7f;
    TextView contentTextView;
    /** Height of this view that is not the text's (padding, button). */
    int textHeightOffset;

    private ImageButton button;
    /**
     * Set by setText and cleared by the first onMeasure while the view is visible, so the line
     * measuring runs once per text.
     */
    private boolean relayout;
    private boolean collapsed = true;
    private boolean animating;
    /**
     * Measured height with the four-line limit applied; it only changes when onMeasure runs while
     * collapsed.
     */
    private int collapsedHeight;
    /**
     * Full text height in pixels: the top of the line after the last line, plus the TextView's top
     * and bottom compound padding.
     */
    private int textFullHeight;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    static void applyAlphaAnimation(View view, float alpha) {
        view.setAlpha(alpha);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentTextView = (TextView) findViewById(R.id.expandable_text);
        button = (ImageButton) findViewById(R.id.expand_collapse);
        // Tapping the text toggles the view just as tapping the button does.
        contentTextView.setOnClickListener(this);
        button.setOnClickListener(this);
        button.setImageResource(R.drawable.ic_down_arrow);
    }

    public void setText(CharSequence text) {
        // Needs onFinishInflate to have run first, because contentTextView is set there. Null or
        // empty text hides the whole view, and onMeasure keeps relayout pending until the view is
        // visible again.
        relayout = true;
        contentTextView.setText(text);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    public CharSequence getText() {
        // Before inflation there is no text view, so this returns an empty string instead.
        return contentTextView == null ? "" : contentTextView.getText();
    }

    @Override
    public void onClick(View v) {
        // The button stays hidden when the text fits in four lines, so taps do nothing then.
        if (button.getVisibility() != VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        button.setImageResource(collapsed ? R.drawable.ic_down_arrow : R.drawable.ic_up_arrow);
        animating = true;
        // When expanding, the text grows from its current height to its full height while the rest
        // of the view keeps its size. For example, a height of 200 with the text at 150 and a full
        // text height of 400 gives a target of 200 + 400 − 150 = 450.
        int end = collapsed ? collapsedHeight : getHeight() + textFullHeight - contentTextView.getHeight();
        Animation animation = new ExpandAnimation(this, this, getHeight(), end);
        // Keeps the final frame after the animation ends, until onAnimationEnd clears it.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                applyAlphaAnimation(contentTextView, animAlphaStart);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Removes any animation still running, so a quick second tap restarts from the current
        // height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while animating keeps touches away from the text and the button, so the
        // state cannot flip halfway through.
        return animating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a new text, or while gone, the normal LinearLayout measure is enough.
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Hides the button and lifts the line limit, so this measure reports the text's real line
        // count.
        button.setVisibility(GONE);
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Four lines or fewer: the view stays fully shown and the button stays hidden.
        if (contentTextView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        textFullHeight = contentTextView.getLayout().getLineTop(contentTextView.getLineCount())
                + contentTextView.getCompoundPaddingTop() + contentTextView.getCompoundPaddingBottom();
        // When the view is expanded, the text keeps its unlimited lines after a new setText.
        if (collapsed) {
            contentTextView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        button.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapsed) {
            // getHeight values are only valid after layout, so the offset is computed in a posted
            // Runnable rather than during measure.
            post(new Runnable() {
                @Override
                public void run() {
                    textHeightOffset = getHeight() - contentTextView.getHeight();
                }
            });
            collapsedHeight = getMeasuredHeight();
        }
    }
}

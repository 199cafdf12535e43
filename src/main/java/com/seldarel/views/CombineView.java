/*
 * Puts one ImageView centred in a FrameLayout, so the whole frame, not just the icon, is the touch
 * target. setImg swaps the icon.
 */
package com.seldarel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Title-bar button: an icon centred in a clickable frame.
 */
public class CombineView extends FrameLayout {

    private ImageView imageView;

    public CombineView(Context context) {
        super(context);
        init(context);
    }

    public CombineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CombineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all constructors. The icon keeps its own size while the frame may be larger.
     */
    private void init(Context context) {
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The frame takes touches and shows a pressed state even before a click listener is set.
        setClickable(true);
    }

    public void setImg(int resId) {
        imageView.setImageResource(resId);
    }
}

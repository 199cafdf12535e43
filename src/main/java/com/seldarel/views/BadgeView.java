/*
 * Builds a pill-shaped red label in code and lays it over another view's top-end corner.
 * setTargetView moves the badge to a new target, wrapping the target in a FrameLayout when its
 * parent cannot overlay children. setBadgeCount updates the text and visibility together.
 */
package com.seldarel.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count bubble laid over a target view. The target is put into a FrameLayout (unless it is
 * already in one) and the badge is added next to it; a count of 0 hides the badge.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // A 9dp radius on an 18dp-high view makes the ends fully round. With the 18dp minimum
        // width, a single digit sits in a circle.
        background.setCornerRadius(9 * density);
        setBackgroundDrawable(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (18 * density));
        setPadding((int) (5 * density), 0, (int) (5 * density), 0);
        // These params are kept when the badge is added with addView(this). setBadgeGravity relies
        // on them being FrameLayout params.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                (int) (18 * density), Gravity.END | Gravity.TOP));
        setVisibility(View.GONE);
    }

    public void setTargetView(View target) {
        // A view can have only one parent, so the badge leaves its old one before moving.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target that is not in a ViewGroup cannot be wrapped, so the badge stays detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // Added after the target, so it draws on top.
            parent.addView(this);
        } else {
            // The frame takes the target's place and layout params in its parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // The target must leave its parent before the frame can take it.
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            parent.addView(frame, index, params);
            // Inside the frame, the target fills the space the frame took over.
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            frame.addView(this);
        }
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // Zero and negative counts hide the badge, but the text is still set. For example, 0 gives
        // "0" while hidden.
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }
}

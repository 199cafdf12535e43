/*
 * Builds five star ImageViews once in the constructor and only swaps their images when the rating
 * changes.
 */
package com.seldarel.movie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldarel.movie.R;

/**
 * Five stars showing a rating of 0 to 5 in half-star steps.
 */
public class RatingView extends LinearLayout {
    private static final int STARS = 5;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every star, the last included, gets a 2dp right margin, truncated to whole pixels.
            lp.rightMargin = margin;
            addView(star, lp);
        }
        // Shows five empty stars until a rating is set.
        setRating(0);
    }

    /**
     * Rounds to the nearest half star; values outside 0..5 are clamped.
     */
    public void setRating(float rating) {
        // Counts half stars. For 3.7: 7.4 rounds to 7, so stars 0–2 are full, star 3 is half and
        // star 4 is empty. NaN makes Math.round return 0, so every star shows empty.
        float halves = Math.round(Math.max(0, Math.min(STARS, rating)) * 2);
        for (int i = 0; i < STARS; i++) {
            int res;
            if (halves >= (i + 1) * 2) {
                res = R.drawable.ic_star_full_red;
            } else if (halves == i * 2 + 1) {
                res = R.drawable.ic_star_half_red;
            } else {
                res = R.drawable.ic_star_empty;
            }
            ((ImageView) getChildAt(i)).setImageResource(res);
        }
    }
}

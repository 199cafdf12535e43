/*
 * Scales the first child of each ViewPager page by the page's offset from the centre. The centred
 * page shows at full size and its neighbours shrink towards minScale.
 */
package com.seldarel.movie.module.ticket;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private float minScale = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        // Each page must be a ViewGroup with at least one child, or this line throws.
        View view = ((ViewGroup) page).getChildAt(0);
        if (position < -1) {
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        } else if (position <= 1) {

            if (position < 0) {
                // Scale is linear between an edge and the centre: position -0.5 gives 0.2 * 0.5 +
                // 0.8 = 0.9, and position 0 gives 1.
                float scale = (1 - minScale) * (1 + position) + minScale;
                view.setScaleX(scale);
                view.setScaleY(scale);
            } else {
                float scale = (1 - minScale) * (1 - position) + minScale;
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

        } else {
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }

}

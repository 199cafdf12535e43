/*
 * Converts dp to pixels by multiplying by the screen density and truncating: 1 dp at density 1.5
 * gives 1, and a null context gives 0.
 */
package com.seldarel.movie.util;

import android.content.Context;

public class DensityUtils {

    public static int dpToPx(Context ctx, float dpValue) {
        if (ctx == null) {
            return 0;
        }
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }
}

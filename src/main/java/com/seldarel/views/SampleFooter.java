/*
 * A RelativeLayout that inflates its content into itself from every constructor. When the
 * constructors run, layoutResId still holds -1, so they always inflate R.layout.list_footer.
 */
package com.seldarel.views;

import android.content.Context;

import com.seldarel.R;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

@SuppressWarnings("AccessStaticViaInstance")
public class SampleFooter extends RelativeLayout {

    private int layoutResId = -1;

    public SampleFooter(Context context) {
        super(context);
        inflateLayout(context);
    }

    public SampleFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public SampleFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Each call attaches a fresh copy of the layout to this view, so calling it again after
     * construction adds a second set of children.
     */
    public void inflateLayout(Context context) {
        if (layoutResId == -1) {
            inflate(context, R.layout.list_footer, this);
        } else {
            inflate(context, layoutResId, this);
        }
    }

}

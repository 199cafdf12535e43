/*
 * A plain View that paints its whole area with the line_color resource, so it shows as a solid bar
 * whose size comes only from its layout parameters.
 */
package com.zenvoria.client.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.seldarel.R;

public class LineView extends View {

	public LineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (isInEditMode()) {
		}

	}

	public LineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()) {
		}

	}

	public LineView(Context context) {
		super(context);
		if (isInEditMode()) {
		}

	}
	
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The color is set after super.onMeasure on every measure pass rather than once in a
        // constructor, so it is applied again each time layout runs.
        setBackgroundColor(getResources().getColor(R.color.line_color));
    }

}

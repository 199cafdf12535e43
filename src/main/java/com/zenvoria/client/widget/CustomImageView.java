/*
 * ImageView that keeps its drawable's aspect ratio: after the normal measure it keeps the width
 * and sets height to intrinsicHeight * width / intrinsicWidth, ignoring the height spec. A 200x100
 * drawable measured at width 1080 gets height 540, with integer division cutting any remainder.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView{
	
	public CustomImageView(Context context, AttributeSet defStyleAttr) {
		super(context, defStyleAttr);
	}

	public CustomImageView(Context context) {
		super(context);
	}

	public CustomImageView(Context context, AttributeSet defStyleAttr,
                           int defStyleRes) {
		super(context, defStyleAttr, defStyleRes);
	}
	
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
        // With no drawable, or an intrinsic width or height of 0, the normal measure stands and
        // the ratio step is skipped.
        if (super.getDrawable() != null
                && super.getDrawable().getIntrinsicWidth() != 0
                && super.getDrawable().getIntrinsicHeight() != 0) {
        	int width = getMeasuredWidth();

        	setMeasuredDimension(width, getDrawable()
                    .getIntrinsicHeight()
                    * width
                    / getDrawable().getIntrinsicWidth());
        }  
    } 

}

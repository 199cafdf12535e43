/*
 * RadioButton sized from its background's aspect ratio: after the normal measure it keeps the
 * width and sets height to intrinsicHeight * width / intrinsicWidth of the background. A 300x90
 * background at width 600 gives height 180; integer division cuts any remainder.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class CustomRadioButton extends RadioButton{
	
	public CustomRadioButton(Context context) {
		super(context);
	}
	
	public CustomRadioButton(Context context, AttributeSet defStyleAttr) {
		super(context, defStyleAttr);
	}

	public CustomRadioButton(Context context, AttributeSet defStyleAttr,
                             int defStyleRes) {
		super(context, defStyleAttr, defStyleRes);
	}
	
	@Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
  
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
        // With no background, or a background whose intrinsic width or height is 0, the normal
        // measure stands.
        if (super.getBackground() != null
                && super.getBackground().getIntrinsicWidth() != 0
                && super.getBackground().getIntrinsicHeight() != 0) {
        	int width = getMeasuredWidth();

        	setMeasuredDimension(width, getBackground()
                    .getIntrinsicHeight()
                    * width
                    / getBackground().getIntrinsicWidth());
        }  
    } 

}

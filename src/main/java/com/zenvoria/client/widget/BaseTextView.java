/*
 * TextView whose constructors all run applyStyle, except in the layout editor, where isInEditMode
 * is true.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseTextView extends TextView
{

	public BaseTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		if (!isInEditMode())
			applyStyle();
	}

	public BaseTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (!isInEditMode())
			applyStyle();
	}

	public BaseTextView(Context context)
	{
		super(context);
		if (!isInEditMode())
			applyStyle();
	}

	/**
	 * When a typeface is set, it is applied and the top padding becomes 2dp, converted with the
	 * display's density, while the other three sides become 0.
	 */
	private void applyStyle()
	{
		Typeface typeface = null;
		if (typeface != null)
		{
			setTypeface(typeface);
			setPadding(0, (int) (2 * getResources().getDisplayMetrics().density), 0, 0);
		}
	}
}

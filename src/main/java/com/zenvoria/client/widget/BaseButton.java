/*
 * Button that puts the app-wide typeface from App on itself when built, except in the layout
 * editor, where isInEditMode is true. When a typeface is present it also sets a 2dp top padding
 * using AppConfig.density; with density 3 that is 6 px.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.zenvoria.client.App;
import com.zenvoria.client.config.AppConfig;

public class BaseButton extends Button
{
	public BaseButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		if (!isInEditMode())
			applyTypeface();
	}

	public BaseButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (!isInEditMode())
			applyTypeface();
	}

	public BaseButton(Context context)
	{
		super(context);
		if (!isInEditMode())
			applyTypeface();
	}

	private void applyTypeface()
	{
		Typeface tf = App.getInstance().getTypeface();

		if (tf != null)
		{
			setTypeface(tf);
			// setPadding replaces all four sides, so any left, right or bottom padding from XML or
			// style becomes 0.
			setPadding(0, (int) (2 * AppConfig.density), 0, 0);
		}

	}
}

/*
 * ScrollView subclass that only forwards its two constructors, so its behavior is that of a plain
 * ScrollView.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

	public BounceScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BounceScrollView(Context context) {
		super(context);
	}

}

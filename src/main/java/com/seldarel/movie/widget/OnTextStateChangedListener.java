package com.seldarel.movie.widget;

import android.widget.TextView;

/**
 * 文字状态接口，当文字状态变化时调用
 *
 */
public interface OnTextStateChangedListener {
	/**
	 *
	 * @param text 要改变的View
	 */
	void onTextStateChanged(TextView text, boolean isExpand);
}

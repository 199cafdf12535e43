package com.seldarel.movie.widget.pinnedheader;

import android.view.View;

/**
 * 信息 Adapter接口，有关View的方法都在这里.
 * 
 */
public interface PinnedHeaderAdapter {

	/**
	 * 得到头部状态：0 不显示，1 固定在顶部，2 被向上推出.
	 * 
	 * @param position
	 * @return the current pinned header state.
	 */
	int getPinnedHeaderState(int position);

	/** Configures the pinned header view to match the first visible list item. */
	void configurePinnedHeader(View header, int position, int alpha);

}

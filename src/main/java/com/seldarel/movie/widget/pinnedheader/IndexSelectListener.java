/*
 * Callback through which the index strip reports the label string at the touched position.
 */
package com.seldarel.movie.widget.pinnedheader;

/**
 * 选择索引字母时回调
 * 
 */
public interface IndexSelectListener {
	void onLetterSelected(String letter);
}

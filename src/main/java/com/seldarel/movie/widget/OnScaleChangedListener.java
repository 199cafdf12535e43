/*
 * Callback receiving a new scale value as a float factor.
 */
package com.seldarel.movie.widget;

public interface OnScaleChangedListener {
	void onScaleChanged(float scale);
}

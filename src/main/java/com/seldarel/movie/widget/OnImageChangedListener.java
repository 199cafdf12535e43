/*
 * Callback that receives the PinchImageView whose image changed.
 */
package com.seldarel.movie.widget;

public interface OnImageChangedListener {
	void onImageChanged(PinchImageView source);
}

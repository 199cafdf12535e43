/*
 * Callback receiving the index of a newly selected item, used by ScaleGallery.
 */
package com.seldarel.movie.widget;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}

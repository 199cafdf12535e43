/*
 * Interface with one method, taking a TextView and its integer position.
 */
package com.seldarel.movie.widget;

import android.widget.TextView;

/**
 * Called with the text view and index of the tab that was tapped.
 */
public interface TextBinder {
    void bindText(TextView textView, int position);
}

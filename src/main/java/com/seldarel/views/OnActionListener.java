/*
 * A callback whose only method, onAction, takes no arguments and returns nothing.
 */
package com.seldarel.views;

public interface OnActionListener {
    void onAction();
}

/*
 * Declares a callback with one no-argument method for reporting that some work has finished.
 */
package com.seldarel.image;

public interface Callback2 {
    void onDone();
}

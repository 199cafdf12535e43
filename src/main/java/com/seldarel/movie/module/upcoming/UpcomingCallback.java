/*
 * Empty interface that declares no callbacks.
 */
package com.seldarel.movie.module.upcoming;

public interface UpcomingCallback {
}

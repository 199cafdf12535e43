/*
 * Declares a listener interface that has no methods.
 */
package com.seldarel.movie.module.order;

public interface OrderRefreshListener {
}

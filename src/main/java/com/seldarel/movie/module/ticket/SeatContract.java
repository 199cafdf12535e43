/*
 * Empty interface that declares no methods.
 */
package com.seldarel.movie.module.ticket;

public interface SeatContract {
}

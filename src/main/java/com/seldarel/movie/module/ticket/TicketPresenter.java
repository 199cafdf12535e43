/*
 * Empty type that ticket views receive as their presenter through onData.
 */
package com.seldarel.movie.module.ticket;

public interface TicketPresenter {
}

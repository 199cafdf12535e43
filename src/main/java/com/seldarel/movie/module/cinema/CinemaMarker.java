/*
 * Empty marker interface for the cinema package; it declares no members.
 */
package com.seldarel.movie.module.cinema;

public interface CinemaMarker {
}

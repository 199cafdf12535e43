package com.seldarel.movie.module.details;

/**
 * Declares no members, so it only marks the types that implement it.
 */
public interface FilmDetailsMarker {

}

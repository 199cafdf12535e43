/*
 * Empty marker interface for the city package; it declares no members.
 */
package com.seldarel.movie.module.city;

public interface CityMarker {
}

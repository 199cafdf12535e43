/*
 * Declares no methods, so it serves only as a type.
 */
package com.seldarel.movie.module.main;

public interface MovieMainCallback {
}

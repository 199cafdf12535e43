/*
 * Result callback: onMessage reports a code and text, onData delivers the typed result.
 */
package com.seldarel.movie.base;

public interface Callback2<T> {

    void onMessage(int code, String message);

    void onData(T data);
}

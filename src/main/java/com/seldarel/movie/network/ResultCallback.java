/*
 * Receives one request outcome: either the decoded payload, or an error code and message.
 */
package com.seldarel.movie.network;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(int code, String msg);
}

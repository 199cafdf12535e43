/*
 * The services here call exactly one of these methods for each request.
 */
package com.seldarel.networking;

/**
 * Result of a service call: the body on success, or a tag ("Server Error",
 * "Android Application Error", ...) and a message on failure.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String tag, String message);
}

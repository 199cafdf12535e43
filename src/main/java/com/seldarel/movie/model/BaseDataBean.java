package com.seldarel.movie.model;

/**
 * The movie module's name for the reply envelope; the fields live in the app's
 * {@link com.seldarel.models.BaseDataBean}.
 */
public class BaseDataBean<T> extends com.seldarel.models.BaseDataBean<T> {
}

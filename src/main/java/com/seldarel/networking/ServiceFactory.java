package com.seldarel.networking;

/**
 * Makes the Retrofit service of an interface.
 */
public interface ServiceFactory {
    <T> T create(Class<T> service);
}

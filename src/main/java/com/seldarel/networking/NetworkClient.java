/*
 * Builds service implementations on a fixed base URL. create hands each interface to
 * RetrofitFactory.createService.
 */
package com.seldarel.networking;

import com.seldarel.base.BaseApplication;
import com.seldarel.movie.network.RetrofitFactory;

/**
 * The shop's Retrofit client: the movie module's RetrofitFactory set-up (headers clientType and
 * deviceId, Gson, logging, timeouts) on the given base URL.
 */
public class NetworkClient extends RetrofitFactory implements ServiceFactory {

    public NetworkClient(String baseUrl) {
        // BaseApplication's instance must already exist when a client is made.
        super(baseUrl, BaseApplication.getInstance());
    }

    @Override
    public <T> T create(Class<T> service) {
        return createService(service);
    }
}

/*
 * Resolves the base_url string resource once, on first class access, through the running
 * BaseApplication.
 */
package com.seldarel.movie.network;

import com.seldarel.base.BaseApplication;

public class ServerConfig {

    public static final String BASE_URL =
            BaseApplication.getInstance().getString(BaseApplication.getInstance().getResources().getIdentifier("base_url", "string", "com.seldarel"));
}

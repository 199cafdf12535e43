/*
 * Stand-in for the push service agent (com.thirdparty.service): makes the app's agent.
 */
package com.thirdparty.service;

import android.content.Context;

public class ServiceFactoryHelper {

    public static ServiceFactory create(Context context) {
        return new ServiceFactory();
    }
}

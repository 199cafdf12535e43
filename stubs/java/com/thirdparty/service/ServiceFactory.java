/*
 * Stand-in for the push service agent (com.thirdparty.service): activities register with it;
 * it pushes nothing.
 */
package com.thirdparty.service;

import android.app.Activity;

public class ServiceFactory {

    public void register(Activity activity) {
    }
}

/*
 * Callback that delivers two string results together in one onResult call.
 */
package com.seldarel.listeners;

public interface TwoStringListener {

    public abstract void onResult(String firstResult, String secondResult);

}

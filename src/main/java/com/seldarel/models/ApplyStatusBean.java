/*
 * Holds only the state int. An unfilled instance reads 0, which is the none state.
 */
package com.seldarel.models;

/**
 * Credit application state: 0 none, 1 reviewing, 2 refused, 3 approved.
 */
public class ApplyStatusBean {
    private int applyStatus;

    public int getApplyStatus() {
        return applyStatus;
    }
}

/*
 * Single-field reply; value is null until it is filled.
 */
package com.seldarel.models;

/**
 * Reply of a portrait upload: value is the new portrait URL.
 */
public class PortraitBean {
    private String value;

    public String getValue() {
        return value;
    }
}

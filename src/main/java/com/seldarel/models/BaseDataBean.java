/*
 * Generic reply wrapper with only getters: the success flag, numeric code and message sit beside
 * the payload of type T, which getEntity returns as stored.
 */
package com.seldarel.models;

/**
 * Reply envelope: {"succeed", "code", "msg", "entity"}.
 */
public class BaseDataBean<T> {
    private boolean succeed;
    private int code;
    private String msg;
    private T entity;

    public boolean isSucceed() {
        return succeed;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getEntity() {
        return entity;
    }
}

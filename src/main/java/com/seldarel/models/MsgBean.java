/*
 * One shape serves two replies. A message fills status, content and addtime, while the
 * unread-count reply fills only value and leaves the others null.
 */
package com.seldarel.models;

/**
 * A user message (status "0" unread); the unread-count reply carries only value.
 */
public class MsgBean {
    private String status;
    private String content;
    private String addtime;
    private String value;

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getValue() {
        return value;
    }
}

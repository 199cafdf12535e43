/*
 * Page number, page size and total count sit beside the items. getList can return null, which
 * TwoKmFragment checks before copying the items.
 */
package com.seldarel.models;

import java.util.ArrayList;

/**
 * One page of a list.
 */
public class PageBaseBean<T> {
    private int currentPage;
    private int pageSize;
    private int totalCount;
    private ArrayList<T> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<T> getList() {
        return list;
    }
}

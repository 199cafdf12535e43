/*
 * Generic holder for one page of results. list and page stay null until filled from outside, and
 * Page's counters default to 0.
 */
package com.seldarel.movie.model;

import java.util.ArrayList;

/**
 * One page of a movie list: {"list": [...], "page": {"currentPage", "pageCount"}}.
 */
public class PageBean<T> {
    private ArrayList<T> list;
    private Page page;

    public ArrayList<T> getList() {
        return list;
    }

    public Page getPage() {
        return page;
    }

    public static class Page {
        private int currentPage;
        private int pageCount;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
}

/*
 * One schedule entry's date, week, title and cinema fields plus its list of ShowingItemBean
 * showings; showing is not initialized, so it stays null until set.
 */
package com.seldarel.movie.model;

import java.util.List;

/**
 * 影院时间排片
 */
public class ShowingInfoBean {

    public String date;
    public String week;
    public String title;
    public String remark;
    public String cinemaid;
    public String aid;
    public String litpic;

    private List<ShowingItemBean> showing;

    public List<ShowingItemBean> getShowing() {
        return showing;
    }

    public void setShowing(List<ShowingItemBean> showing) {
        this.showing = showing;
    }

}

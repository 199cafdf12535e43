/*
 * Public-field holder for one advert; seq is text, so numeric ordering needs parsing.
 */
package com.seldarel.movie.model;

/**
 * 电影广告
 */
public class MovieAdvertBean {

    public String id;
    public String title; // 主题
    public String detailUrl; // 详情页
    public String picUrl;
    public String seq; // 排序

}

/*
 * Read-only holder: only getters are present and nothing in the class assigns the fields, so each
 * one reads null until it is filled from outside.
 */
package com.seldarel.models;

import java.util.List;

/**
 * An advert: picture, target URL (or routing string) and, for special rows, its goods.
 */
public class AdvertsBean {
    private String id;
    private String title;
    private String picUrl;
    private String detailUrl;
    /**
     * This field is null when it is never filled.
     */
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}

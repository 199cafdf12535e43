/*
 * Wraps one list of goods; getList returns it as stored, possibly null.
 */
package com.seldarel.models;

import java.util.List;

/**
 * Goods the user may like.
 */
public class GuessLikeBean {
    private List<GoodsBean> list;

    public List<GoodsBean> getList() {
        return list;
    }
}

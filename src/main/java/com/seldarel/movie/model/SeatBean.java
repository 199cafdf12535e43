/*
 * Seat map: detail holds the grid's row and column bounds, and seatplan holds the seats, each with
 * its position, status and selection flags.
 */
package com.seldarel.movie.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * 影院座位信息
 */
public class SeatBean implements Serializable {

    public Detail detail = new Detail();
    public Vector<SeatItem> seatplan = new Vector<>();

    /**
     * Detail and SeatItem are inner, not static, classes: each is made through a SeatBean, such as
     * seatBean.new SeatItem(), and serializing one also writes that SeatBean.
     */
    public class Detail implements Serializable {
        public int max_row;
        public int max_col;
    }

    public class SeatItem implements Serializable {
        public String id;
        public String row_name;
        public String col_name;
        public int row;
        public int col;
        public String status;
        public String display_type; // 显示类型
        public boolean hasControl; // 是否有子控件
        public boolean isSelect; // 是否已选择

        public SeatItem() {
            hasControl = false;
            isSelect = false;
        }
    }

}

/*
 * Holds one ticket order as public fields, with one LockSeatTicketItem per seat and the goods sold
 * with it. The outer class and both nested classes are Serializable with a fixed serialVersionUID
 * of 1, so a whole order can go through Java serialization as long as the List put in
 * commodityList is serializable too.
 */
package com.seldarel.movie.model;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A ticket order (seats locked for it): reply of lockSeat and of the order details.
 * TicketCount and exchangeRate are integer text; amounts are decimal text.
 */
public class LockSeatBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public int order_id;
    public String order_no;
    public String TicketCount;
    public String new_activity_id;
    public String total_amount;
    public String pay_amount;
    public String mobile;
    public String exchangeRate;
    public String commodity_coupon;
    public String commodity_price;
    public String validation_code;
    /**
     * ticket_list starts as an empty Vector, while commodityList has no initializer and stays null
     * until assigned.
     */
    public Vector<LockSeatTicketItem> ticket_list = new Vector<>();
    public List<Commodity> commodityList;

    /** One seat of the order; status as OrderInfoBean.status. */
    public static class LockSeatTicketItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public String film_name;
        public String cinema_name;
        public String show_date;
        public String show_time;
        public String hall_name;
        public String row_name;
        public String col_name;
        public String seat_name;
        public String sale_price;
        /**
         * Unlike sale_price, which is text, sale_fee is already a float.
         */
        public float sale_fee;
        public int status;
    }

    /** Goods sold with the tickets. */
    public static class Commodity implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Both fields are private with getters only; nothing here assigns them.
         */
        private String price;
        private int pay_count;

        public String getPrice() {
            return price;
        }

        public int getPay_count() {
            return pay_count;
        }
    }
}

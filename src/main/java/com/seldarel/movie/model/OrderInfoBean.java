/*
 * Public-field order record that can be passed as Serializable; amounts are strings except
 * payment_price, a float.
 */
package com.seldarel.movie.model;

import java.io.Serializable;
import java.util.Vector;

/**
 * 订单信息
 */
public class OrderInfoBean implements Serializable {

    private final static long serialVersionUID = 1L;
    public int status; // 订单状态
    public String add_time;
    public String orderId;
    public String order_no;//订单号
    public String film_name;// 影片名
    public String cinema_name; // 影院名
    public String total_amount; // 总金额
    public String pay_amount;// 支付金额
    public String litpic; // 电影图url
    public String ShowDate;// 放映时间
    public int TicketCount;// 票数
    public String order_type; // 订单类型
    public String validation_code; // 取票码
    /**
     * Starts as an empty Vector, not null unless reassigned; its items must be Serializable for
     * the order to serialize.
     */
    public Vector<LockSeatBean.LockSeatTicketItem> ticket_list = new Vector<>();
    public float payment_price;// 实付金额

}

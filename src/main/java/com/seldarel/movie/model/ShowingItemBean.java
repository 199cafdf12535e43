/*
 * Public-field record for one screening, with its hall, prices, format flags and an optional
 * promotion in ShowingActivity; getTime_period maps its display time to a period code.
 */
package com.seldarel.movie.model;

import java.io.Serializable;

/**
 * 影院时间排片
 */
public class ShowingItemBean implements Serializable {

    public long show_date;// 放映时间时间戳
    public long duration;// 放映时长
    public String hall_name;// 影厅名称
    public String hall_id;// 影厅ID
    public String film_id;// 影片id
    public String seq_no;// 综合放映号
    public String cinemaid; // 影院ID
    public String sale_price;// 售价
    public String standard_price;// 吊牌价格
    public String vip_sale_price;// VIP售价
    public String lowest_price;// 最低价
    public String date;
    public int status;// 状态
    public String dimensional; // 维度（2D，3D等）
    public String language;
    public int is_imax;// 是否是IMAX
    public int is_digital;// 是否是数字化
    public ShowingActivity activity;
    public String date_str;// 前台显示时间
    public String time_str;// 前台显示放映时间

    /**
     * Static nested and Serializable, so it is written along with the screening without an outer
     * reference; all its fields, prices included, are text.
     */
    public static class ShowingActivity implements Serializable {
        public String activity_id; //活动ID
        public String activity_name; //活动名称
        public String activity_func; //活动机能
        public String start_time; //活动开始时间
        public String end_time; //活动结束时间
        public String status; //活动状态
        public String add_time;
        public String price;
        public String coupon_price;
        public String film_ids;
        public String day_period_begin;
        public String day_period_end;
        public String vip_in; //是否对会员卡开放
        public String imax_in; //是否对IMAX开放
        public String black_seq_no_str; //不允许使用的场次编码
        public String white_seq_no_str; //只允许使用的场次编码
        public String activity_weight;
        public String target_rows_str;
        public String target_columns_str;
        public String success_info; //活动成功描述
    }

    public int getTime_period() {
        int time_period = 0; // 上座时间段 全部时间 0 上午 1 下午 2 晚上 3
        try {
            String timestr = time_str;
            // Only the first two characters are read as the hour. "09:30" gives 9, period 1, and
            // "20:15" gives 20, period 3; hours 0 to 5 also land in 3.
            int hour = Integer.parseInt(timestr.substring(0, 2));
            if (hour >= 6 && hour < 12) {
                time_period = 1;
            } else if (hour >= 12 && hour < 18) {
                time_period = 2;
            } else {
                time_period = 3;
            }
        } catch (Exception e) {
        }
        // Still 0 when time_str is null, shorter than two characters, or starts with a non-number
        // such as "8:30", read as "8:".
        return time_period;
    }

}

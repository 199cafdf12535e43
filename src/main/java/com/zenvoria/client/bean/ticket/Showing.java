/*
 * Serializable response for cinema showtimes: a code and msg, then entity, a list of dates, each
 * holding the showings of that date, each of which may carry one activity. All three nested
 * classes are non-static inner classes, so each instance holds a reference to an enclosing
 * Showing, and serializing one writes that Showing as well. Most fields are public strings copied
 * straight from the data; only the showing list, the expanded flag and the time period go through
 * methods.
 */
package com.zenvoria.client.bean.ticket;

import java.io.Serializable;
import java.util.Vector;

public class Showing implements Serializable
{
	private static final long serialVersionUID = 1L;
	public int code;
	public String msg;
	/**
	 * Starts empty, so iterating it never needs a null check even before any data is filled in.
	 */
	public Vector<ShowingDataDate> entity = new Vector<ShowingDataDate>();

	public class ShowingActivity implements Serializable
	{
		/**
		 * Prints every field inside single quotes; a null field prints as 'null'.
		 */
		@Override
		public String toString()
		{
			return "ShowingActivity{" + "activity_func='" + activity_func + '\''
					+ ", activity_id='" + activity_id + '\'' + ", activity_name='" + activity_name + '\''
					+ ", start_time='" + start_time + '\'' + ", end_time='" + end_time + '\''
					+ ", add_time='" + add_time + '\'' + ", day_period_begin='" + day_period_begin
					+ '\'' + ", day_period_end='" + day_period_end + '\'' + ", status='" + status + '\''
					+ ", coupon_price='" + coupon_price + '\'' + ", success_info='" + success_info + '\''
					+ ", activity_weight='" + activity_weight + '\'' + ", target_columns_str='"
					+ target_columns_str + '\'' + ", target_rows_str='" + target_rows_str + '\''
					+ ", imax_in='" + imax_in + '\'' + ", vip_in='" + vip_in + '\'' + ", price='"
					+ price + '\'' + ", film_ids='" + film_ids + '\'' + ", black_seq_no_str='"
					+ black_seq_no_str + '\'' + ", white_seq_no_str='" + white_seq_no_str + '\'' + '}';
		}

		public String activity_func;
		public String activity_id;
		public String activity_name;
		public String start_time;
		public String end_time;
		public String add_time;
		public String day_period_begin;
		public String day_period_end;
		public String status;
		public String coupon_price;
		public String success_info;
		public String activity_weight;
		public String target_columns_str;
		public String target_rows_str;
		public String imax_in;
		public String vip_in;
		public String price;
		public String film_ids;

		public String black_seq_no_str;
		public String white_seq_no_str;
	}

	public class ShowingDataDate implements Serializable {

		public String date;
		public String week;
		public String remark;
		public String cinemaid;
		public String title;
		public String litpic;
		public String aid;
		/**
		 * Unlike the fields above it has no initializer, so getShowing returns null until
		 * setShowing is called.
		 */
		private Vector<ShowingDateItem> showing;

		public Vector<ShowingDateItem> getShowing() {
			return showing;
		}

		public void setShowing(Vector<ShowingDateItem> showing) {
			this.showing = showing;
		}
	}

	public class ShowingDateItem implements Serializable {
		public long duration;
		public String time_str;
		public long show_date;
		public String cinemaid;
		public String seq_no;
		public String hall_id;
		public String date_str;
		public String sale_price;
		public String date;
		public String dimensional;
		public String film_id;
		public String hall_name;
		public ShowingActivity activity;
		public int status;
		public String vip_sale_price;
		public String standard_price;
		public String language;
		public String lowest_price;
		public int is_imax;
		public int is_digital;
		/**
		 * View state kept on the item itself; its setter is named setIsExpanded.
		 */
		private boolean isExpanded;
		public boolean isExpanded() {
			return isExpanded;
		}

		public void setIsExpanded(boolean isExpanded) {
			this.isExpanded = isExpanded;
		}
		/**
		 * 有效范围值： 1-上午：6:00-11:59 2-下午：12:00-17:59 3-晚上：18:00 - 5:59 由于时间字符串都是一定格式的
		 * 所以，取时间字符串的开头两位转成int即可
		 */
		private int time_period;
		/**
		 * Derives the period on each call from the first two characters of time_str and overwrites
		 * time_period, so the field is never a cached value. "09:30" gives 9 and period 1, "14:00"
		 * gives 14 and period 2, "23:15" and "03:00" both give period 3.
		 */
		public int getTime_period() {
			int time_int_period = -1;

			// A null, too short or non-numeric time_str throws here and is swallowed, leaving -1,
			// which falls through to period 3; "9:30" fails the same way because "9:" is not a
			// number.
			try {
				time_int_period = Integer.parseInt(time_str.substring(0, 2));
			} catch (Exception e) {
			}

			if (time_int_period >= 6 && time_int_period < 12) {
				// 上午
				time_period = 1;
			} else if (time_int_period >= 12 && time_int_period < 18) {
				// 下午
				time_period = 2;
			} else {
				// 晚上
				time_period = 3;
			}
			return time_period;
		}
	}
}

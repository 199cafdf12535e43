/*
 * One ticket line of a locked-seat order, all public String fields, carrying ids and display names
 * for cinema, hall, film, row, column and seat together.
 */
package com.zenvoria.client.bean.ticket;

import java.io.Serializable;

public class LockSeatTicketItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String _order_id;
	public String _ticket_id;
	public String _seat_id;
	public String _show_seq_no;
	public String _sale_price;
	public String _sale_fee;
	public String _status;
	public String _seq_no;
	public String _add_time;
	public String _print_time;
	public String _cinema_name;
	public String _hall_name;
	public String _show_date;
	public String _show_time;
	public String _film_name;
	public String _row_name;
	public String _col_name;
	public String _seat_name;

}

/*
 * Serializable record of a seat-lock order and its payment. Every field is a public String, so
 * ids, amounts, counts and times stay as text and nothing is parsed or checked here. The tickets
 * of the order hang off it as a list of LockSeatTicketItem.
 */
package com.zenvoria.client.bean.ticket;

import java.io.Serializable;
import java.util.Vector;

public class LockSeat implements Serializable
{
	/**
	 * A serialized copy written with a different value here will not read back into this class.
	 */
	private static final long serialVersionUID = 1L;

	public String _ShowDate;
	public String _ShowTime;
	public String _ShowSeqNo;
	public String _CinemaLinkId;
	public String _HallId;
	public String _FilmId;
	public String _TicketCount;
	public String _CinemaId;
	public String _SectionId;
	public String _PriceList;
	public String _FeeList;
	public String _RandKey;
	public String _FpLogs;
	public String _Payment;
	public String _PayLogs;
	public String _PaymentNo;
	//自定义

	public String _order_id;
	public String _add_time;
	public String _user_id;
	public String _order_no;
	public String _rank;
	public String _status;
	public String _lock_time;
	public String _showing_source;
	public String _trans_id;
	public String _total_amount;
	public String _pay_amount;
	public String _mobile;
	public String _ext_no;
	public String _order_type;
	public String _payment_code;
	public String _payment_type_id;
	public String _send_way;
	public String _validation_code;
	public String _payment_fee;
	public String _payment_price;
	public String _purchase_way;
	public String _order_source;
	public String _forbid_print;
	public String _real_name;

	/**
	 * Created empty with the object, so tickets can be appended without a null check; Vector's
	 * methods are synchronized.
	 */
	public Vector<LockSeatTicketItem> _lockSeatTicketItem = new Vector<LockSeatTicketItem>();
}

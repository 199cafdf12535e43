/*
 * Shows one view per chosen seat, each inflated from a layout with a seat label and a close
 * button. The views are kept in a map keyed by seat position so that a later removeSeatInfo call
 * with the same seat can take them out again. The close button does not remove anything itself; it
 * only passes the seat to the registered listener.
 */
package com.zenvoria.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.bean.Seat.SeatItem;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a select item info layout
 * 
 */
public class SeatInfoLayout extends LinearLayout {

	OnSeatInfoCloseListener onCloseListener;

	private int columnCount = 30;

	public SeatInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.removeAllViews();
	}

	public SeatInfoLayout(Context context) {
		super(context);
		this.removeAllViews();
	}

	public OnSeatInfoCloseListener getOnCloseListener() {
		return onCloseListener;
	}

	public void setOnCloseListener(OnSeatInfoCloseListener onCloseListener) {
		this.onCloseListener = onCloseListener;
	}

	public Map<Integer, View> seatViews = new HashMap<Integer, View>();


	public void addSeatInfo(Context context, final SeatItem item) {
		final View view = LayoutInflater.from(context).inflate(
				R.layout.select_seat_item, null);
		TextView seatinfo = (TextView) view.findViewById(R.id.seat_info);
		TextView close = (TextView) view.findViewById(R.id.close);
		if (item != null) {
			seatinfo.setText(item.row_name + "排 " + item.col_name + "号");
			// The key is (row - 1) * columnCount + col, so row 2, column 5 gives 35. Keys stay
			// distinct only while col stays between 1 and columnCount. A null item still gets a
			// view, but it is not recorded.
			seatViews.put((item.row - 1) * columnCount + item.col, view);
		}
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onCloseListener != null) {
					onCloseListener.onClose(item);
				}

			}
		});
		this.addView(view);
		invalidate();
	}

	public void removeSeatInfo(SeatItem item) {
		// Nothing changes when no view is stored under this seat's key. The item must not be null.
		if (seatViews.get((item.row - 1) * columnCount + item.col) != null) {
			seatViews.remove(seatViews.get((item.row - 1) * columnCount
					+ item.col));
			this.removeView(seatViews.get((item.row - 1) * columnCount
					+ item.col));
			invalidate();
		}
	}
}

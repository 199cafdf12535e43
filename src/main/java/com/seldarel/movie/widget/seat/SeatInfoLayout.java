/*
 * Shows one inflated entry per selected seat, each with a row and column label and a close
 * control. Entries are kept in seatViews under a key built from the seat's row and column, so
 * removeSeatInfo can find the view that addSeatInfo created for the same seat. Tapping a close
 * control only reports the item to the close listener; the click itself does not remove the entry.
 */
package com.seldarel.movie.widget.seat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldarel.movie.R;
import com.seldarel.movie.model.SeatBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示选中购票信息
 * 
 */

public class SeatInfoLayout extends LinearLayout {

	SeatInfoCloseListener closeListener;

	/**
	 * Row stride for the seatViews key (row - 1) * 30 + col, so row 3, col 5 gives 65. Keys stay
	 * unique per seat while col is between 1 and 30.
	 */
	private int seatsPerRow = 30;

	/**
	 * A 4 dp left margin in pixels, for example 8 px at density 2.
	 */
	private int itemMargin;

	/**
	 * Holds one view per key. Adding the same seat twice replaces the map entry, but the earlier
	 * view stays in the layout.
	 */
	public Map<Integer, View> seatViews = new HashMap<Integer, View>();

	public SeatInfoLayout(Context context) {
		super(context);
		removeAllViews();
		itemMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
	}

	public SeatInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		removeAllViews();
		itemMargin = (int) (4 * context.getResources().getDisplayMetrics().density);
	}

	public SeatInfoCloseListener getOnCloseListener() {
		return closeListener;
	}

	public void setOnCloseListener(SeatInfoCloseListener closeListener) {
		this.closeListener = closeListener;
	}

	public void addSeatInfo(final SeatBean.SeatItem item) {
		// Inflated with no parent, so the root's own layout params are ignored and param applies
		// instead.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.selected_seatinfo_item, null);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.leftMargin = itemMargin;

		TextView seatInfo = (TextView) v.findViewById(R.id.seat_info);

		TextView close = (TextView) v.findViewById(R.id.close);

		// A null item still gets an entry with a close control, but no label and no key, so
		// removeSeatInfo cannot find it. Its close click passes null.
		if (item != null) {
			seatInfo.setText(item.row_name + "排 " + item.col_name + "号");

			seatViews.put((item.row - 1) * seatsPerRow + item.col, v);
		}

		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (closeListener != null) {
					// item is captured from the enclosing call, so each close control reports its
					// own seat.
					closeListener.onCloseSeatInfo(item);
				}
			}
		});

		addView(v, param);

		invalidate();
	}

	public void removeSeatInfo(SeatBean.SeatItem item) {

		// Unknown seats are ignored. item must be non-null, since its fields build the key.
		if (seatViews.get((item.row - 1) * seatsPerRow + item.col) != null) {
			View seatView = seatViews.remove((item.row - 1) * seatsPerRow + item.col);

			removeView(seatView);
			invalidate();
		}
	}
}

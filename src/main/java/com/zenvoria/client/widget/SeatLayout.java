/*
 * Builds a seat grid as one horizontal LinearLayout per row, driven by a map from position index
 * to SeatItem, and later updates single cells by a 1-based seat number. Callers set the map,
 * maxRow and maxColumn before calling buildSeats, which rebuilds all children each time. A cell's
 * state is carried by its enabled and selected flags.
 */
package com.zenvoria.client.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.ticket.TicketUtils;
import com.zenvoria.client.bean.Seat.SeatItem;

import java.util.HashMap;

public class SeatLayout extends LinearLayout {

	// 每个座位初始宽度
	private int seatWidth = 24;
	// 每个座位初始高度
	private int seatHeight = 18;

	private int maxColumn;
	private int maxRow;

	private boolean startFromRight;
	private boolean[] columnHasSeat;
	private HashMap<Integer, SeatItem> seatItems;

	OnSeatClickListener onSeatClickListener;

	@SuppressLint("NewApi")
	public SeatLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SeatLayout(Context context) {
		super(context);
	}

	public SeatLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HashMap<Integer, SeatItem> getSeatItemsMap() {
		return seatItems;
	}

	public void setSeatItemsMap(HashMap<Integer, SeatItem> seatItems) {
		this.seatItems = seatItems;
	}

	public OnSeatClickListener getOnSeatClicklistener() {
		return onSeatClickListener;
	}

	public void setOnSeatClicklistener(OnSeatClickListener l) {
		this.onSeatClickListener = l;
	}

	public int getMaxRow() {
		return maxRow;
	}

	public void setMaxRow(int maxRow) {
		this.maxRow = maxRow;
	}

	public int getMaxColumn() {
		return maxColumn;
	}

	public void setMaxColumn(int maxColumn) {
		// This flag array is created only here, so buildSeats needs setMaxColumn to have been
		// called first.
		this.columnHasSeat = new boolean[maxColumn];
		this.maxColumn = maxColumn;
	}

	private LinearLayout current = null;

	public void buildSeats(Context context) {
		for (int i = 0; i < columnHasSeat.length; i++) {
			columnHasSeat[i] = false;
		}
		this.removeAllViews();
		seatWidth = TicketUtils.getSeatWidth();
		// Height is two thirds of the width in integer math, so a width of 30 gives 20.
		seatHeight = seatWidth * 2 / 3;

		LayoutParams params = new LinearLayout.LayoutParams(seatWidth,
				seatHeight);
		params.setMargins(2, 5, 2, 2);
		params.gravity = Gravity.CENTER;

		LayoutParams rowParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		// The loop runs maxRow + 1 times. The extra last row gets plain cells with no background
		// and no click listener.
		for (int i = 0; i <= maxRow; i++) {
			current = new LinearLayout(context);
			rowParams.gravity = Gravity.CENTER;
			current.setLayoutParams(rowParams);
			this.addView(current, rowParams);
			for (int j = 0; j < maxColumn; j++) {
				final TextView tv = new TextView(context);
				// 最后一排没有座位
				if (i != maxRow) {
					// Keys are zero-based i * maxColumn + j, so row 1, column 3 with 20 columns is
					// key 23. Positions missing from the map become disabled, selected cells.
					if (!seatItems.containsKey(i * maxColumn + j)) {
						tv.setEnabled(false);
						tv.setSelected(true);
					} else {
						SeatItem item = seatItems.get(i * maxColumn + j);
						// 'C' cells look like missing ones. 'S' cells mark their column and are
						// clickable only when status is 'A'.
						if ("C".equals(item.display_type)) {
							tv.setEnabled(false);
							tv.setSelected(true);
						} else if ("S".equals(item.display_type)) {
							columnHasSeat[j] = true;
							tv.setEnabled(true);
							if (!"A".equals(item.status)) {
								tv.setEnabled(false);
							}
						}
						tv.setTag(item);
					}
					tv.setBackgroundResource(R.drawable.zuowei_selector);
					tv.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View arg0) {
							if (onSeatClickListener != null) {
								onSeatClickListener.onSeatClick(tv);
							}
						}
					});
				}
				tv.setGravity(Gravity.CENTER);

				// Column index maxColumn - 1 is never added, so each row holds maxColumn - 1
				// cells.
				if (j != maxColumn - 1)
					current.addView(tv, params);
			}
		}
	}

	public void updateSeatState(int seatSellId, int state) {
		// 无此座位
		int totalSeats = maxRow * maxColumn;
		if (seatSellId <= 0 || seatSellId > totalSeats) {
			return;
		}

		// The row child is seatSellId / maxColumn, and the cell is the remainder minus one, or
		// maxColumn - 1 when the remainder is 0. With 10 columns, 23 maps to row 2, cell 2.
		LinearLayout row = (LinearLayout) this.getChildAt(seatSellId
				/ maxColumn);
		TextView tv = (TextView) row
				.getChildAt(seatSellId % maxColumn == 0 ? maxColumn - 1
						: seatSellId % maxColumn - 1);
		if (tv == null) {
			return;
		}
		// State 1 flips the selection and shows a white check mark while selected. State 2 greys
		// the cell out and clears its selection. Other states change nothing.
		if (state == 1) { // state = 1 切换
			tv.setSelected(!tv.isSelected());
			if (tv.isSelected()) {
				tv.setText("√");
				tv.setTextColor(this.getResources().getColor(
						android.R.color.white));
			} else {
				tv.setText("");
			}
		} else if (state == 2) { // state = 2 变灰
			tv.setEnabled(false);
			tv.setSelected(false);
		}
	}

	// 是否从右侧开始绘制座位图
	public void setIfStartFromRight(boolean isStartFromRight) {
		this.startFromRight = isStartFromRight;
	}

}

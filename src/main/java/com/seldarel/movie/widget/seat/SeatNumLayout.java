/*
 * Builds the row-number labels beside a seat grid: one label per row, with numbers only on rows
 * that hold at least one seat item. setSeatLayout sizes its row flags from the seat layout's
 * current maxRow. rebuildNumbers needs the seat map filled and num set. Labels use the same 70 x
 * 46 px cells and margins as the grid, so each number lines up with its row, and empty rows get a
 * blank label that still takes space.
 */
package com.seldarel.movie.widget.seat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Rows 序号:对应排序位置
 */

public class SeatNumLayout extends LinearLayout {
	// 座位大小
	private int seatWidth = 70;
	/**
	 * Overwritten in rebuildNumbers as 70 * 2 / 3 = 46.
	 */
	private int seatHeight = 18;

	/**
	 * Passed to TextView.setTextSize, which treats it as sp.
	 */
	private int numberTextSize;

	private SeatLayout seatLayout;

	/**
	 * Number of rows to label. rebuildNumbers indexes rowHasSeats with it, so it must not exceed
	 * the seat layout's maxRow.
	 */
	private int num;

	/**
	 * One flag per row, true when the seat map has any key in that row.
	 */
	private boolean[] rowHasSeats;

	/**
	 * 是否逆序显示排号
	 */
	private boolean reverseOrder;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;

	}

	public void setSeatLayout(SeatLayout seatLayout) {
		// Sized from the seat layout's maxRow at this moment; a later maxRow change needs this
		// call again.
		rowHasSeats = new boolean[seatLayout.getMaxRow()];
		for (int i = 0; i < rowHasSeats.length; i++) {
			rowHasSeats[i] = false;
		}
		this.seatLayout = seatLayout;
	}

	public SeatLayout getSeatLayout() {
		return seatLayout;
	}

	public void setOrder(boolean order) {
		// true numbers rows from the highest down, false from 1 up.
		this.reverseOrder = order;
	}

	public SeatNumLayout(Context context) {
		super(context);
		initView();
	}

	public SeatNumLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@SuppressLint("NewApi")
	public SeatNumLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {

		numberTextSize = 12;

	}

	public void rebuildNumbers() {
		removeAllViews();

		this.seatHeight = this.seatWidth * 2 / 3;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(seatWidth, seatHeight);

		layoutParams.setMargins(2, 5, 2, 2);
		layoutParams.gravity = Gravity.CENTER;

		// 判断某行是否有座位
		for (int i = 0; i < seatLayout.getMaxRow(); i++) {
			for (int j = 0; j < seatLayout.getMaxColumn(); j++) {
				// Uses the same key scheme as SeatLayout: with maxColumn 12, row 2 scans keys 24
				// to 35.
				if (seatLayout.getSeatItemsMap().containsKey(i * seatLayout.getMaxColumn() + j)) {
					rowHasSeats[i] = true;
				}
			}
		}

		int count = 0;
		// Counts the numbered rows among the first num; reverse order starts from this value.
		int seatRows = 0;
		for (int i = 0; i < num; i++) {
			if (rowHasSeats[i]) seatRows++;
		}
		TextView textView = null;
		// Rows without seats still add a blank label, so later labels stay aligned with their seat
		// rows.
		for (int i = 0; i < num; i++) {
			textView = new TextView(getContext());
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(numberTextSize);
			if (rowHasSeats[i]) {
				count++;
				if (reverseOrder) {
					// With 10 rows that have seats, the first labelled row shows 10, the next 9, down to 1.
					textView.setText(seatRows - count + 1 + "");
				} else {

					textView.setText("" + count);

				}
			}
			textView.setGravity(Gravity.CENTER);
			addView(textView, layoutParams);
		}
	}
}

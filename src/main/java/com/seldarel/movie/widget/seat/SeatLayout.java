/*
 * Builds a grid of seat views from a map of seat items and later changes single cells to show them
 * chosen or taken. Callers set maxRow, maxColumn (which also allocates the column flags) and the
 * item map before rebuildSeats. That method adds one row layout per seat row plus one trailing row
 * of plain views. A cell's enabled and selected state encodes its kind. updateSeatState reaches a
 * cell through its 1-based index across the grid.
 */
package com.seldarel.movie.widget.seat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldarel.movie.R;
import com.seldarel.movie.model.SeatBean;

import java.util.HashMap;

/**
 * 选座座位View
 * 
 */

public class SeatLayout extends LinearLayout {
	// 座位大小
	private int seatWidth = 70;
	/**
	 * Overwritten in rebuildSeats as two thirds of seatWidth: 70 * 2 / 3 = 46.
	 */
	private int seatHeight = 18;

	// 座位数据，key 为 maxColumn * 行 + 列
	private HashMap<Integer, SeatBean.SeatItem> seatItemsMap;

	// 影院座位最大行数
	private int maxRow;

	// 影院座位最大列数
	private int maxColumn;

	// 座位点击监听
	SeatClickListener seatClickListener;

	/**
	 * One flag per column, set when any row has an "S" seat in that column. It is cleared at the
	 * start of each rebuild.
	 */
	private boolean[] seatColumnFlags;

	private LinearLayout currentRow = null;

	/**
	 * 是否从右往左排列
	 */
	private boolean startFromRight;

	public HashMap<Integer, SeatBean.SeatItem> getSeatItemsMap() {
		return seatItemsMap;
	}

	public void setSeatItemsMap(HashMap<Integer, SeatBean.SeatItem> seatItemsMap) {
		this.seatItemsMap = seatItemsMap;
	}

	public SeatClickListener getOnSeatClicklistener() {
		return seatClickListener;
	}

	public void setOnSeatClicklistener(SeatClickListener listener) {
		this.seatClickListener = listener;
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
		// Replaces the flags with a fresh all-false array sized to the new column count.
		seatColumnFlags = new boolean[maxColumn];
		this.maxColumn = maxColumn;
	}

	public SeatLayout(Context context) {
		super(context);
		initView();
	}

	public SeatLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@SuppressLint("NewApi")
	public SeatLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
	}

	public void rebuildSeats() {

		// Throws NullPointerException if setMaxColumn was never called, since only that method
		// allocates the array.
		for (int i = 0; i < seatColumnFlags.length; i++) {
			seatColumnFlags[i] = false;
		}

		removeAllViews();
		this.seatHeight = this.seatWidth * 2 / 3;

		// One params object is shared by every cell: 70 x 46 px with margins 2, 5, 2, 2.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(seatWidth, seatHeight);
		layoutParams.setMargins(2, 5, 2, 2);
		layoutParams.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		layoutParams.gravity = Gravity.CENTER;

		// The <= bound builds maxRow seat rows plus one extra row of maxColumn views with no
		// background or listener; maxRow 8 yields 9 rows.
		for (int i = 0; i <= maxRow; i++) {
			currentRow = new LinearLayout(getContext());

			rowLayoutParams.gravity = Gravity.CENTER;
			currentRow.setLayoutParams(rowLayoutParams);

			addView(currentRow, rowLayoutParams);

			for (int j = 0; j < maxColumn; j++) {
				TextView tempTextView = new TextView(getContext());

				if (i != maxRow) {
					// 实现去掉空位
					if (!seatItemsMap.containsKey(maxColumn * i + j)) {
						// A cell with no item gets the same disabled-and-selected state as a "C"
						// item, so the selector draws both alike.
						tempTextView.setEnabled(false);
						tempTextView.setSelected(true);
					} else {

						SeatBean.SeatItem item = seatItemsMap.get(maxColumn * i + j);

						if ("C".equals(item.display_type)) {
							tempTextView.setEnabled(false);
							tempTextView.setSelected(true);
						} else if ("S".equals(item.display_type)) {
							seatColumnFlags[j] = true;
							tempTextView.setEnabled(true);
							if (!"A".equals(item.status)) { // 状态不是 A 时不可选
								tempTextView.setEnabled(false);
							}
						}

						// Only cells backed by an item get a tag, so getTag returns null for the
						// others.
						tempTextView.setTag(item);

					}

					tempTextView.setBackgroundResource(R.drawable.seat_selector);

					// Every cell outside the trailing row gets a listener, but a disabled view
					// consumes taps without calling onClick, so only enabled seats reach
					// seatClickListener.
					tempTextView.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							if (seatClickListener != null) {
								// tempTextView is the cell itself, so it is the same view as v.
								seatClickListener.onSeatClick(tempTextView);
							}
						}
					});
				}

				tempTextView.setGravity(Gravity.CENTER);
				currentRow.addView(tempTextView, layoutParams);
			}

		}

	}

	public void setIfStartFromRight(boolean startFromRight) {
		this.startFromRight = startFromRight;

	}

	/**
	 * 更新座位状态
	 * 
	 * @param index
	 * @param updateState
	 */
	public void updateSeatState(int index, int updateState) {
		// Accepts 1 to maxRow*maxColumn. With maxColumn 10, index 25 maps to row 2, child 4, and
		// index 30 to row 2, child 9.
		int max = maxRow * maxColumn;

		// Index 0, negatives and anything past maxRow * maxColumn are ignored, so the trailing row
		// is never reached.
		if (index <= 0 || index > max) {
			return;
		}
		int row = (index - 1) / maxColumn;

		// 根据index得到对应的座椅
		LinearLayout parent = (LinearLayout) this.getChildAt(row);

		int childIndex = 0;

		// For positive indexes this equals (index - 1) % maxColumn.
		if (index % maxColumn == 0) {
			childIndex = maxColumn - 1;
		} else {
			childIndex = index % maxColumn - 1;
		}

		TextView seatView = (TextView) parent.getChildAt(childIndex);

		if (seatView == null) {
			return;
		}

		// State 1 toggles selection and shows a white check mark while selected. State 2 marks the
		// seat taken by disabling and deselecting it. Other values change nothing.
		if (updateState == 1) {

			seatView.setSelected(!seatView.isSelected());
			if (seatView.isSelected()) {
				seatView.setText("√");
				seatView.setTextColor(Color.WHITE);
			} else {
				seatView.setText("");
			}
		} else if (updateState == 2) { // 占座

			seatView.setEnabled(false);
			seatView.setSelected(false);

		}

	}
}

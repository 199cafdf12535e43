/*
 * Lets the user pick up to five seats for one showing and lock them as an order. The showing and
 * film name come from the intent, and the showing's seq_no fetches the seat plan. parseSeatPlan
 * turns that plan into a grid-index map, and bindSeatLayout hands the map to the seat views and
 * wires up selection. Taps update selectedSeats, keyed by the same index. On submit the selection
 * is checked, and a login screen is opened if no token is stored; otherwise the seats are locked
 * and OrderActivity is opened with the lock result.
 */
package com.zenvoria.client.activity.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.bean.LockSeat;
import com.zenvoria.client.bean.Seat;
import com.zenvoria.client.bean.Seat.SeatItem;
import com.zenvoria.client.bean.ticket.Showing;
import com.zenvoria.client.net.ApiClient2;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.config.Constants;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.util.ResponseParser;
import com.zenvoria.client.util.StringUtils;
import com.zenvoria.client.widget.OnSeatClickListener;
import com.zenvoria.client.widget.OnSeatInfoCloseListener;
import com.zenvoria.client.widget.SeatInfoLayout;
import com.zenvoria.client.widget.SeatLayout;
import com.zenvoria.client.widget.SeatNumLayout;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;

public class CinemaSeatSelectActivity extends BaseActivity {

	private Button backButton;
	private View backLayout;
	private Button submitButton;
	private TextView titleView;
	private TextView filmNameView;
	private TextView filmTypeView;
	private TextView sessionDetailView;
	SeatInfoLayout seatInfoLayout;
	private SeatLayout seatLayout;
	private SeatNumLayout seatNumLayout;

	private int orderId = 0;
	private String filmName;
	private Showing.ShowingDateItem showingDateItem;
	Seat seat;
	private String seqNo;
	private LockSeat lockSeat;

	/**
	 * Keyed by the zero-based row-major index (row - 1) * maxColumn + col - 1, which matches the
	 * keys of seatItemsMap.
	 */
	HashMap<Integer, Seat.SeatItem> selectedSeats = new HashMap<Integer, Seat.SeatItem>();
	/**
	 * A tap that would select a sixth seat is refused.
	 */
	int maxSelectCount = 5;

	public int maxRow = 0;
	public int maxColumn = 0;
	/**
	 * True when the plan's first seat is numbered above 1; the value is passed to the seat layout.
	 */
	private boolean startFromRight;
	private HashMap<Integer, Seat.SeatItem> seatItemsMap;
	/**
	 * Set together with orderId by a successful lock, and later used to cancel that order.
	 */
	private String orderNo;
	public ApiClient2 seatService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_selectseat);
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void initDialogs() {
		super.initDialogs();
		backButton = (Button) findViewById(R.id.back);
		backLayout = findViewById(R.id.back_layout);
		titleView = (TextView) findViewById(R.id.titleText);
		titleView.setText(getString(R.string.select_seat));
		submitButton = (Button) findViewById(R.id.submit);
		
		filmNameView = (TextView) findViewById(R.id.tvFilmName);
		filmTypeView = (TextView) findViewById(R.id.tvFilmType);
		sessionDetailView = (TextView) findViewById(R.id.tvSessionDetail);
		seatLayout = (SeatLayout) findViewById(R.id.seatLayout);
		seatNumLayout = (SeatNumLayout) findViewById(R.id.searnumlayout);
		seatInfoLayout =(SeatInfoLayout) findViewById(R.id.seatinfoLayout);
		
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void initData() {
		seatService = ApiClient2.getInstance();
		intent = getIntent();
		showingDateItem = (Showing.ShowingDateItem) intent.getSerializableExtra("seatItem");
		filmName = intent.getStringExtra("filmName");
		
		// Without a showing item nothing is shown or requested, since seqNo would be unknown.
		if (showingDateItem != null) {
			seqNo = showingDateItem.seq_no;
			showSeatInfo();			
			requestSeatPlan();
		}
	}

	private void showSeatInfo(){
		filmNameView.setText(filmName);
		StringBuffer sb = new StringBuffer();
		// The film type reads "IMAX" followed by the dimensional text when is_imax is 1, or just
		// the dimensional text otherwise.
		if(showingDateItem.is_imax == 1) 
			sb.append("IMAX");
		if(showingDateItem.is_digital == 1)
			sb.append("");
		sb.append(showingDateItem.dimensional);
		filmTypeView.setText(sb.toString());
		// The cinema name comes from preferences, with Constants.DEFAULT_CINEMA_NAME when none is
		// saved.
		String sessionDetail = StringUtils.clean(PrefsUtil.getString(this, "cinema_name", Constants.DEFAULT_CINEMA_NAME)) + " "+showingDateItem.date_str+"  "+showingDateItem.time_str+"  "+showingDateItem.hall_name;
		sessionDetailView.setText(sessionDetail);
	}
	
	private void requestSeatPlan() {
      seatService.getSeatPlan(seqNo, seatPlanCallback);
	}
	
	DataCallback seatPlanCallback = new DataCallback() {

		@Override
		public void onRequestStart() {
			showLoading(true);
		}

		@Override
		public void onSuccess(String s) {
			dismissLoading();
			if (!TextUtils.isEmpty(s)) {
				if (ResponseParser.getStatus(s) == 1) {
					LogUtil.debug("test", "result====="+s);
					seat = (Seat) JsonParser.fromJson(s, (Type) Seat.class);

					// Binding happens only for a plan with code 1 and at least one seat; otherwise
					// the screen stays empty with no message.
					if (seat != null && seat.code == 1 && seat.entity.seatplan.size() > 0) {
						parseSeatPlan();
						bindSeatLayout();
					}
				} else {
					showPopupMessage(ResponseParser.getMessage(s));
				}
			}
		}

		@Override
		public void onFailure(String s) {
			dismissLoading();
			// Only a "NetworkTimeout" failure is reported; any other failure just hides the
			// loading indicator.
			if ("NetworkTimeout".equals(s)) {
				showPopupMessage(getString(R.string.network_exception));
			}
		}
	};

	/**
	 * Must run after parseSeatPlan, since it passes maxRow, maxColumn, startFromRight and
	 * seatItemsMap to the layouts before calling setup on them.
	 */
	final void bindSeatLayout() {
		seatLayout.setMaxRow(maxRow);
		seatLayout.setMaxColumn(maxColumn);
		seatLayout.setIfStartFromRight(startFromRight);
		seatLayout.setSeatItemsMap(seatItemsMap);

		seatNumLayout.setSeatLayout(seatLayout);
		seatNumLayout.setNum(maxRow);
		seatNumLayout.setOrder(false);
		
		seatInfoLayout.setOnCloseListener(new OnSeatInfoCloseListener() {
			
			@Override
			public void onClose(SeatItem item) {
				// Closing a seat in the info strip deselects it through unselectSeat.
				unselectSeat(item);
			}
		});

		seatLayout.setOnSeatClicklistener(new OnSeatClickListener() {

			@Override
			public void onSeatClick(View v) {
				if (v instanceof TextView) {
					TextView seatView = (TextView) v;
					SeatItem item = (SeatItem) v.getTag();

					// The limits apply only when picking a new seat; tapping an already selected
					// seat always deselects it.
					if (!seatView.isSelected()) {
						// With maxSelectCount 5 this trips once five seats are held, so the sixth
						// tap is refused.
						if (selectedSeats.size() > (maxSelectCount - 1)) {
							showShortToast(getString(R.string.t_select_seat_five_more));
							return;
						}
						// 判断当前选择位置是否与已选择的位置挨着
						if (selectedSeats.size() > 0 && !isAdjacentToSelected(item)) {
							showShortToast(getString(R.string.t_select_seat_separation));
							return;
						}
					}
					seatView.setSelected(!v.isSelected());

					if (seatView.isSelected()) {
						seatView.setText("");
						seatView.setTextColor(getResources().getColor(android.R.color.white));
					} else {
						seatView.setText("");
					}

					// Example: with maxColumn 12, row 3 col 4 gives key 2*12 + 3 = 27. A key
					// already present means this tap deselected the seat, so it is removed from
					// the map and the info strip.
					int key = (item.row - 1) * maxColumn + item.col - 1;
					if (!selectedSeats.containsKey(key)) {
						selectedSeats.put(key, item);
						seatInfoLayout.addSeatInfo(CinemaSeatSelectActivity.this,item);
					} else {
						selectedSeats.remove(key);
						seatInfoLayout.removeSeatInfo(item);
					}
				}
			}
		});
		seatLayout.setup(this);
		seatNumLayout.setup(this);
	}

	/**
	 * Undoes a tap selection: it asks the seat layout to update the seat's state, drops the seat's
	 * info entry and removes it from selectedSeats by its grid key.
	 */
	public void unselectSeat(SeatItem item){
		seatLayout.updateSeatState((item.row - 1) * maxColumn + item.col, 1);
		seatInfoLayout.removeSeatInfo(item);
		selectedSeats.remove((item.row - 1) * maxColumn + item.col - 1);
	}
	
	/**
	 * Returns true at the first selected seat that sits directly left, right, above or below the
	 * candidate; diagonal seats do not count. Example: with (5,7) selected, (5,8) and (6,7) pass
	 * but (6,8) fails.
	 */
	private boolean isAdjacentToSelected(SeatItem item) {
		// 判断当前选择位置是否与已选择的位置挨着
		int sRow = item.row;
		int sCol = item.col;
		for (SeatItem seat : selectedSeats.values()) {
			if (sRow == seat.row && (sCol + 1 == seat.col || sCol - 1 == seat.col)) {
				return true;
			}

			if (sCol == seat.col && (sRow + 1 == seat.row || sRow - 1 == seat.row)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true when submission must stop, after showing a toast. An empty selection stops it;
	 * with several seats, every selected seat must have at least one selected seat directly
	 * beside, above or below it.
	 */
	private boolean checkSeatSelection() {
		if (selectedSeats.size() == 0) {
			showToast("您还没选择座位", false);
			return true;
		}

		if (selectedSeats.size() > 1) {
			// 判断所选座位之间是否挨着
			for (SeatItem seat : selectedSeats.values()) {
				int sRow = seat.row;
				int sCol = seat.col;

				// i counts inner iterations; reaching the last one without a break means the outer
				// seat has no neighbour. Example: with (2,3), (2,4) and (4,1) selected, (4,1)
				// finds none, so submit is blocked.
				int i = 0;
				for (SeatItem item : selectedSeats.values()) {
					i++;
					if ((sRow == item.row && (sCol + 1 == item.col || sCol - 1 == item.col))
							|| (sCol == item.col && (sRow + 1 == item.row || sRow - 1 == item.row))) {
						break;
					}
					
					if (i == selectedSeats.size()) {
						showToast("不能隔座选位", false);
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
		case R.id.back:
			finish();
			break;
		case R.id.submit:
			if (checkSeatSelection()) {
				return;
			}
			// With no stored token, the login screen is started by class name with from = 3 and no
			// lock is sent; a failed class lookup only prints the stack trace.
			if (TextUtils.isEmpty(PrefsUtil.getString(this, "token", ""))) {
				try {
					intent = new Intent(CinemaSeatSelectActivity.this,
							Class.forName("com.seldarel.activity.NormalLoginAcitvity"));
					intent.putExtra("from", 3);
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				submitOrder();
			}
			break;
		default:
			break;
		}
	}

	private void submitOrder() {
		LogUtil.debug("test", "seq_no================"+seqNo);
		// The seat ids, token, seq_no and stored mobile number go into one lock request, whose
		// reply is handled by submitCallback.
		String seatIds = joinSelectedIds();
		String userPhone = PrefsUtil.readString(this, "mobile", "");
		LogUtil.debug("test", "mobile================"+userPhone);
		seatService.lockSeats(PrefsUtil.getString(
				this, "token", ""), seqNo,
				seatIds, userPhone, submitCallback);
	}

	DataCallback submitCallback = new DataCallback() {

		@Override
		public void onRequestStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onSuccess(String s) {
			dismissLoading();
			handleLockResult(s);
		}

		@Override
		public void onFailure(String s) {
			dismissLoading();
			if("NetworkTimeout".equals(s)) {
				showPopupMessage(getString(R.string.network_exception));
			}
		}
	};

	private void handleLockResult(String result) {
		LogUtil.debug("test", "JSONHelper.getStatus(result)========"+ResponseParser.getStatus(result));
		if(!TextUtils.isEmpty(result)) {
		  if(ResponseParser.getStatus(result) == 1) 
		  {
				    lockSeat = (LockSeat) JsonParser.fromJson(result, (Type) LockSeat.class);
					// orderId is reset so that a reply without a positive order_id cannot reuse an
					// earlier order.
					orderId = 0;
					if (lockSeat != null && lockSeat.entity != null && lockSeat.entity.order_id > 0) {
						orderId = lockSeat.entity.order_id;
						orderNo = lockSeat.entity.order_no;
					}
					// Request code 101 lets onActivityResult recognise the order screen's result.
					if (orderId > 0) {
						showToast("", Integer.valueOf(R.drawable.tc_clock));
						
	                    intent = new Intent(CinemaSeatSelectActivity.this, OrderActivity.class);
	                    intent.putExtra("from", "CinemaSeatSelectActivity");
	                    intent.putExtra("lockSeat", lockSeat.entity);
	                    startActivityForResult(intent, 101);
					} else if(orderId <= 0 && orderId == -404) {
					}
		  }else {
			  // A status other than 1 shows the server's message.
			  showPopupMessage(ResponseParser.getMessage(result));
		  }
		}
	}

	/**
	 * Joins ids with commas in map iteration order, so ids 31 and 32 give "31,32" or "32,31"; an
	 * empty selection gives "".
	 */
	private String joinSelectedIds() {
		StringBuilder ids = new StringBuilder();
		Collection<SeatItem> cts = selectedSeats.values();
		int i = 0;
		for (SeatItem seat : cts) {
			if (i < cts.size() - 1) {
				ids.append(seat.id + ",");
			} else {
				ids.append(seat.id);
			}
			i++;
		}
		return ids.toString();
	}

	final void parseSeatPlan() {
		// The grid size comes from the plan detail, and every seat key computed later assumes
		// these values.
		maxColumn = seat.entity.detail.max_col;
		maxRow = seat.entity.detail.max_row;

		seatItemsMap = new HashMap<Integer, Seat.SeatItem>(maxColumn * maxRow);

		Seat.SeatItem firstItem = (Seat.SeatItem) seat.entity.seatplan.get(0);
		// A first col_name that is not a number is ignored and leaves startFromRight as it was.
		if (firstItem != null && !TextUtils.isEmpty(firstItem.col_name)) {
			try {
				int seatNumber = Integer.parseInt(firstItem.col_name);
				if (seatNumber > 1) {
					startFromRight = true;
				}
			} catch (Exception e) {
			}
		}
		for (Seat.SeatItem item : seat.entity.seatplan) {
			// Uses the same key formula as selectedSeats; for example, with max_col 10, row 1 col
			// 1 maps to 0.
			seatItemsMap.put((item.row - 1) * maxColumn + item.col - 1, item);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.debug("test", "resultCode========="+resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// OK from request 100 repeats the lock. OK from 101, the order screen, passes RESULT_OK to
		// this activity's caller and closes it.
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				submitOrder();
			} else if (requestCode == 101) {
            	setResult(RESULT_OK);
            	finish();
            }
		}else if(resultCode == RESULT_CANCELED) {
			// A cancelled result for any request code cancels the order numbered by orderNo from
			// the last successful lock.
			seatService.cancelOrder(PrefsUtil.getString(this, "token", ""), orderNo, unlockCallback);
		}
	}
	
	DataCallback unlockCallback = new DataCallback() {

		@Override
		public void onRequestStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onFailure(String s) {
			dismissLoading();
		}

		@Override
		public void onSuccess(String s) {
			// Cancel replies are only logged.
			LogUtil.debug("test", s);
			dismissLoading();
		}
	};

}

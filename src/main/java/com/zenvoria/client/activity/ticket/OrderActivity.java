/*
 * Shows a locked movie-seat order with a fifteen-minute payment countdown, lets the user add an
 * optional goods item, pick coupons and confirm a phone number, then hands off to payment. The
 * order arrives as a LockSeat.LockSeatData extra; fillOrderData copies it into the views and wires
 * the listeners. Later server callbacks and activity results rewrite lockSeatData.pay_amount and
 * re-render the price rows. Adding, removing or re-counting locked goods goes through
 * lockCommodity or cancelCommodity, and the screen follows in goodsAddCallback or
 * goodsRemoveCallback. Every success path shown clears OrderCacheManager and opens
 * MyOrderDetailActivity for orderNo.
 */
package com.zenvoria.client.activity.ticket;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvoria.client.R;
import com.zenvoria.client.activity.base.BaseActivity;
import com.zenvoria.client.activity.personmore.MyOrderDetailActivity;
import com.zenvoria.client.pay.PayResult;
import com.zenvoria.client.bean.CouponBean;
import com.zenvoria.client.bean.LockCommidityReturn;
import com.zenvoria.client.bean.LockSeat;
import com.zenvoria.client.bean.SignDataBean;
import com.zenvoria.client.bean.WXPayBean;
import com.zenvoria.client.net.ApiClient2;
import com.zenvoria.client.net.DataCallback;
import com.zenvoria.client.config.AppConfig;
import com.zenvoria.client.util.ConfirmDialogUtil;
import com.zenvoria.client.util.DateUtil;
import com.zenvoria.client.util.JsonParser;
import com.zenvoria.client.util.LogUtil;
import com.zenvoria.client.util.OrderCacheManager;
import com.zenvoria.client.util.PhoneUtil2;
import com.zenvoria.client.util.PrefsUtil;
import com.zenvoria.client.util.ResponseParser;
import com.zenvoria.client.util.ToastUtil;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/** 电影订单页面 */
public class OrderActivity extends BaseActivity {

	/**
	 * Assigned in fillOrderData and used by verifyMobile to save a changed phone number.
	 */
	private ApiClient2 orderService;

	private View backLayout;
	private TextView titleTxt, countTimeTxt;
	private Button backButton, submitButton;
	private RelativeLayout weixinPayLayout, aliPayLayout, pufaPayLayout;
	private TextView filmNameTxt, cinemaNameTxt, sessionTxt, seatNumTxt,
			totalCountTxt, serveFeeTxt, singlePriceTxt;
	private TextView availableTxt, usedTxt;
	private EditText phoneEdt;
	private SimpleDateFormat showDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	/**
	 * Order snapshot from the "lockSeat" extra; its pay_amount string is the live amount due and
	 * is overwritten by the goods callbacks and by the coupon page result.
	 */
	private LockSeat.LockSeatData lockSeatData;

	/**
	 * First entry of ticket_list; its film, cinema, show time, hall and sale_fee stand for the
	 * whole order.
	 */
	private LockSeat.LockSeatTicketItem firstTicket = null;

	/**
	 * countdownMinutes and countdownSeconds are derived from countdownTotalSeconds on each tick;
	 * the server calls below pass orderNo or lockSeatData.order_no.
	 */
	int orderId, countdownMinutes, countdownSeconds;
	String orderNo;

	private Timer countdownTimer;

	/**
	 * Seconds left to pay, starting at 15 × 60 = 900; each tick subtracts one before display, so
	 * the first values shown are 14 and 59.
	 */
	private int countdownTotalSeconds = 15 * 60;

	/**
	 * Prepay parameters parsed in wxPayCallback; startWxPay reads them, so it must run only after
	 * they are set.
	 */
	WXPayBean wxPayData;

	/**
	 * Parsed in signCallback; startAliPay and decodeSignContent read its content and sign.
	 */
	SignDataBean signData;

	private String fromPage; // 从哪里跳转至本页面

	ImageView plusImg, minusImg, goodsChk;
	EditText amountEdt;
	TextView goodsFeeTxt, goodsFeeValueTxt, shouldPayTxt, saleFeeTxt,
			topayFeeTxt, goodsNameTxt;
	// 已使用的优惠券列表
	private Vector<LockSeat.VerifiedCoupon> verifiedCoupons = new Vector<LockSeat.VerifiedCoupon>();

	/**
	 * ticketsAmount is the ticket-only part of the order total with any goods taken out;
	 * goodsPrice is one goods item's price, 20 until the first commodity's price is parsed.
	 */
	float ticketsAmount, goodsPrice = 20;

	/** 已使用的优惠券 */
	ArrayList<CouponBean> coupons = new ArrayList<CouponBean>();

	private View couponShowLayout, couponFreeHint;

	/**
	 * resultChanged turns true once the user changes the goods quantity or returns from the coupon
	 * page, and lets the back paths report RESULT_OK to a caller tagged OrderRePayActivity.
	 * goodsChecked mirrors whether the goods item is currently locked onto the order.
	 */
	boolean resultChanged, goodsChecked;

	/**
	 * Seeded with the seat count, then replaced by the commodity's pay_count when goods are
	 * already chosen; after setup it holds the goods quantity shown in amountEdt, not the number
	 * of tickets.
	 */
	int ticketCount;

	ImageView goodsImg;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * First entry of commodityList, the only item that can be added; it stays null when the list
	 * is empty, and then the goods row is hidden.
	 */
	LockSeat.Commodity commodity;

	private View goodsLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The view fields are assigned only in initDialogs, and fillOrderData dereferences them,
		// so the content view has to be in place before those lookups run.
		setContentView(R.layout.activity_order);
		super.onCreate(savedInstanceState);
		getIntent();

		initImageLoader();
		fillOrderData();
		// Starts ticking at once, independent of whether the order data loaded.
		startCountdown();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Unlike the back controls in onClick, this path always sets a result: RESULT_OK only when
		// something changed and the caller is the repay page, otherwise RESULT_CANCELED.
		if (resultChanged && "OrderRePayActivity".equals(fromPage)) {
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}

		finish();
	}

	/**
	 * Reads the "from" and "lockSeat" extras, fills every order row and registers the click and
	 * text listeners; with no lockSeat extra the rows stay empty but the listeners are still
	 * attached.
	 */
	private void fillOrderData() {

		submitButton.setOnClickListener(this);

		weixinPayLayout.setOnClickListener(this);
		pufaPayLayout.setOnClickListener(this);
		aliPayLayout.setOnClickListener(this);
		// Alipay starts selected; onClick keeps the three pay rows mutually exclusive.
		aliPayLayout.setSelected(true);
		backButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		orderService = ApiClient2.getInstance();
		intent = getIntent();
		fromPage = intent.getStringExtra("from");
		lockSeatData = (LockSeat.LockSeatData) intent
				.getSerializableExtra("lockSeat");
		// The goods fee row starts at zero and changes only once goods are checked.
		goodsFeeValueTxt.setText(String.format(getString(R.string.rmb_sign),
				"0.00"));

		if (lockSeatData != null) {
			orderId = lockSeatData.order_id;
			orderNo = lockSeatData.order_no;
			// ticket_list must hold at least one ticket, since element 0 supplies the shared film
			// and session details.
			firstTicket = lockSeatData.ticket_list.elementAt(0);
			filmNameTxt.setText(firstTicket.film_name);
			cinemaNameTxt.setText(firstTicket.cinema_name);

			try {
				// Show date and time are joined and parsed as yyyy-MM-dd HH:mm; on a parse error
				// the session text is left unset and only a stack trace is printed.
				sessionTxt.setText(DateUtil
						.formatTime(showDateFormat.parse(
								firstTicket.show_date + " "
										+ firstTicket.show_time).getTime()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			showSeatInfo();

			ticketCount = Integer.parseInt(lockSeatData.TicketCount);

			// An empty or "0" new_activity_id means coupons can be chosen; otherwise the coupon
			// row is hidden and total_amount is set to pay_amount, so the discount row shows 0.00
			// and ticket prices are based on the amount already due.
			if (TextUtils.isEmpty(lockSeatData.new_activity_id)
					|| lockSeatData.new_activity_id.equals("0")) {
				couponShowLayout.setVisibility(View.VISIBLE);
				couponFreeHint.setVisibility(View.GONE);
			} else {
				couponShowLayout.setVisibility(View.GONE);
				couponFreeHint.setVisibility(View.VISIBLE);
				lockSeatData.total_amount = lockSeatData.pay_amount;
			}

			if (lockSeatData.commodityList != null
					&& lockSeatData.commodityList.size() > 0) {
				commodity = lockSeatData.commodityList.get(0);
				goodsNameTxt.setText(commodity.getName());
				goodsPrice = Float.parseFloat(commodity.getPrice());

				// A positive pay_count means goods were already locked onto this order, so the
				// checkbox starts checked and the quantity starts at that count.
				if (commodity.getPay_count() > 0) {
					goodsChecked = true;
					goodsChk.setImageResource(R.drawable.goods_checked);
					ticketCount = commodity.getPay_count();
				} else {
					goodsChecked = false;
					goodsChk.setImageResource(R.drawable.goods_uncheck);
				}

				// The goods image is requested only when a picture address is present; empty_photo
				// shows while it loads.
				if (!TextUtils.isEmpty(commodity.getPic())) {
					imageLoader.displayImage(commodity.getPic(), goodsImg,
							displayOptions);
				}

			} else {
				// No goods to add: their row and its controls stay out of reach.
				goodsLayout.setVisibility(View.GONE);
			}

			// 不能包含商品！否则数据不准
			float singlePrice;
			// Goods cost is taken out so the per-seat price covers tickets only: total 100, 2
			// goods at 20 and 2 seats give ticketsAmount 60 and singlePrice 30, while unchecked
			// goods give 100 and 50.
			if (goodsChecked) {
				// 不能包含商品！否则数据不准
				singlePrice = (Float.parseFloat(lockSeatData.total_amount) - ticketCount
						* goodsPrice)
						/ Float.parseFloat(lockSeatData.TicketCount);

				ticketsAmount = Float.parseFloat(lockSeatData.total_amount)
						- ticketCount * goodsPrice;

			} else {
				singlePrice = Float.parseFloat(lockSeatData.total_amount)
						/ Float.parseFloat(lockSeatData.TicketCount);

				ticketsAmount = Float.parseFloat(lockSeatData.total_amount);
			}

			singlePriceTxt.setText(String.format(
					getString(R.string.rmb_sign),
					new DecimalFormat("0.00").format(singlePrice) + ""
							+ lockSeatData.TicketCount));
			totalCountTxt.setText(String.format(getString(R.string.rmb_sign),
					new DecimalFormat("0.00").format(ticketsAmount)));

			// Puts the starting quantity into amountEdt and the goods fee row before the remaining
			// price rows are written.
			refreshAmounts();

			// Discount row is total minus amount due, for example 100 − 85 shows 15.00.
			saleFeeTxt.setText(String.format(getString(R.string.rmb_sign_m),
					new DecimalFormat("0.00").format(Float
							.parseFloat(lockSeatData.total_amount)
							- Float.parseFloat(lockSeatData.pay_amount))));

			topayFeeTxt.setText(String.format(getString(R.string.rmb_sign),
					lockSeatData.pay_amount));

			shouldPayTxt.setText(String.format(getString(R.string.rmb_sign),
					lockSeatData.pay_amount));

			// sale_fee is cast to int, so any fractional part is dropped before formatting.
			serveFeeTxt.setText(String.format(getString(R.string.serve_fee),
					(int) firstTicket.sale_fee));

			// Prefills the order's phone with the cursor at its end; verifyMobile later compares
			// the input against this same value.
			if (!TextUtils.isEmpty(lockSeatData.mobile)) {
				phoneEdt.setText(lockSeatData.mobile);
				phoneEdt.setSelection(lockSeatData.mobile.length());
			}

			// Coupons already applied on the server become selected CouponBeans; inserting each at
			// index 0 leaves coupons in reverse order of info_list.
			if (lockSeatData.info_list != null) {
				if (lockSeatData.info_list.size() > 0) {

					usedTxt.setText(String.format(getString(R.string.use_amount),
							lockSeatData.info_list.size()));
					for (int i = 0; i < lockSeatData.info_list.size(); i++) {
						LockSeat.VerifiedCoupon voucher = lockSeatData.info_list
								.get(i);

						coupons.add(0, toCouponBean(voucher));
					}
				} else {
					usedTxt.setText(getString(R.string.not_used));

				}
			}
			// A null usable_coupon_count is shown as 0.
			availableTxt.setText(String.format(getString(R.string.can_use_amount),
					(lockSeatData.usable_coupon_count == null ? 0
							: lockSeatData.usable_coupon_count)));

		}

		// Opens the coupon list with request code 1, passing the applied coupons only when there
		// are any; the chosen set and new amount come back through onActivityResult.
		couponShowLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OrderActivity.this,
						OrderCouponlistActivity.class);

				intent.putExtra("order_no", orderNo);
				if (coupons.size() > 0) {
					intent.putParcelableArrayListExtra("data", coupons);
				}
				startActivityForResult(intent, 1);
			}
		});

		// 数量输入监听
		amountEdt.addTextChangedListener(new TextWatcher() {

			String lastText = "", filterChars = "";

			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
				amountEdt.setSelection(s.length());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int arg1, int arg2,
					int arg3) {
				lastText = s.toString();
			}

			@Override
			public void afterTextChanged(Editable s) {
				String orderStr = s.toString();

				if (!orderStr.equals(lastText)) {

					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < orderStr.length(); i++) {
						if (filterChars.indexOf(orderStr.charAt(i)) < 0)
							sb.append(orderStr.charAt(i));
					}
					lastText = sb.toString();
					amountEdt.setText(lastText);
				}

			}
		});

		// With goods checked the server is asked for quantity + 1 and the screen changes only in
		// goodsAddCallback; otherwise only the local count and fee change, so 2 items at 20 become
		// 3 and 60.00. An empty field counts as 1.
		plusImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resultChanged = true;

				String amountStr = amountEdt.getText().toString().trim();

				if (TextUtils.isEmpty(amountStr)) {
					ticketCount = 1;
				} else {
					ticketCount = Integer.parseInt(amountStr);
				}

				if (goodsChecked) {
					updateGoodsCount(orderNo, commodity.getId(), ticketCount
							+ 1 + "", goodsAddCallback);
				} else {
					ticketCount++;
					amountEdt.setText("" + ticketCount);

					float amount = ticketCount * goodsPrice;
					goodsFeeTxt.setText(String.format(
							getString(R.string.rmb_sign),
							new DecimalFormat("0.00").format(amount)));
				}
			}
		});

		// Goes to the server only while goods are checked and the count is above 1; otherwise the
		// local count drops by one but never below 1, so 1 stays 1.
		minusImg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				resultChanged = true;

				String amountStr = amountEdt.getText().toString().trim();

				if (TextUtils.isEmpty(amountStr)) {
					ticketCount = 1;
				} else {
					ticketCount = Integer.parseInt(amountStr);
				}

				if (goodsChecked && ticketCount > 1) {
					updateGoodsCount(orderNo, commodity.getId(), ticketCount
							- 1 + "", goodsAddCallback);
				} else {

					ticketCount = ticketCount - 1 == 0 ? 1 : ticketCount - 1;
					amountEdt.setText("" + ticketCount);

					float amount = ticketCount * goodsPrice;
					goodsFeeTxt.setText(String.format(
							getString(R.string.rmb_sign),
							new DecimalFormat("0.00").format(amount)));
				}
			}
		});

		// Toggles the goods lock: an unchecked item is added with the quantity from amountEdt, a
		// checked one is cancelled. An empty field first resets the count to 1 and redraws the
		// goods fields.
		goodsChk.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String amountStr = amountEdt.getText().toString().trim();
				if (TextUtils.isEmpty(amountStr)) {
					ticketCount = 1;

					refreshAmounts();
				}

				if (!goodsChecked) {
					updateGoodsCount(orderNo, commodity.getId(), amountStr,
							goodsAddCallback);
				} else {
					cancelGoods(orderNo, goodsRemoveCallback);
				}
			}
		});
	}

	/**
	 * Builds the seat line from the first ticket's hall name and a space, then appends each seat's
	 * row and column names in list order with nothing between them; an empty or null list leaves
	 * the text untouched.
	 */
	private void showSeatInfo() {

		Vector<LockSeat.LockSeatTicketItem> seatList = lockSeatData.ticket_list;
		if (seatList != null && seatList.size() > 0) {
			LockSeat.LockSeatTicketItem item;

			String seatNum = firstTicket.hall_name + " ";
			for (int i = 0; i < seatList.size(); i++) {
				item = seatList.get(i);
				seatNum += item.row_name + "" + item.col_name + "";
			}
			LogUtil.log("seat:" + seatNum);
			seatNumTxt.setText(seatNum);
		}
	}

	@Override
	public void initDialogs() {
		backButton = (Button) findViewById(R.id.back);
		backLayout = findViewById(R.id.back_layout);

		titleTxt = (TextView) findViewById(R.id.titleText);
		titleTxt.setText(getString(R.string.order_title));

		countTimeTxt = (TextView) findViewById(R.id.order_counttime);
		submitButton = (Button) findViewById(R.id.submit);

		weixinPayLayout = (RelativeLayout) findViewById(R.id.rlweixinPay);
		aliPayLayout = (RelativeLayout) findViewById(R.id.rlaliPay);
		pufaPayLayout = (RelativeLayout) findViewById(R.id.rlpufaPay);

		filmNameTxt = (TextView) findViewById(R.id.tvFilmName);
		cinemaNameTxt = (TextView) findViewById(R.id.tvCinemaName);
		sessionTxt = (TextView) findViewById(R.id.tvSession);
		seatNumTxt = (TextView) findViewById(R.id.tvSeatNum);
		phoneEdt = (EditText) findViewById(R.id.tvPhone);
		totalCountTxt = (TextView) findViewById(R.id.tvTotalCount);
		serveFeeTxt = (TextView) findViewById(R.id.serve_fee_txt);
		singlePriceTxt = (TextView) findViewById(R.id.single_price);

		saleFeeTxt = (TextView) findViewById(R.id.sale_fee_txt);
		topayFeeTxt = (TextView) findViewById(R.id.topay_fee_txt);
		couponShowLayout = findViewById(R.id.coupon_show_layout);
		couponFreeHint = findViewById(R.id.coupon_free_hint);
		availableTxt = (TextView) findViewById(R.id.available_txt);
		usedTxt = (TextView) findViewById(R.id.used_txt);

		plusImg = (ImageView) findViewById(R.id.plus_img);
		minusImg = (ImageView) findViewById(R.id.minus_img);
		amountEdt = (EditText) findViewById(R.id.amount_edt);
		goodsFeeTxt = (TextView) findViewById(R.id.goods_fee);
		goodsChk = (ImageView) findViewById(R.id.goods_chk);
		goodsFeeValueTxt = (TextView) findViewById(R.id.goods_fee_txt);
		shouldPayTxt = (TextView) findViewById(R.id.should_pay_txt);
		goodsNameTxt = (TextView) findViewById(R.id.goods_name);
		goodsImg = (ImageView) findViewById(R.id.goods_img);
		goodsLayout = findViewById(R.id.goods_layout);

		super.initDialogs();
	}

	/** 显示倒计时 */
	private void showCountTime(String hour, String minute) {
		// handleCommonMessage passes minutes as hour and seconds as minute, as unpadded strings,
		// so 5 seconds shows as 5 rather than 05.
		String pattern = getResources().getString(R.string.counttime);
		SpannableString cTimeContent = new SpannableString(String.format(
				pattern, hour, minute));
		countTimeTxt.setText(cTimeContent);
	}

	/**
	 * Requires a non-empty number accepted by PhoneUtil2.isMobile; an unchanged number goes
	 * straight to payment, a changed one is first saved with the stored token, and
	 * phoneVerifyCallback continues to payment on success.
	 */
	private void verifyMobile() {
		String mobile = phoneEdt.getText().toString().trim();

		if (!TextUtils.isEmpty(mobile) && PhoneUtil2.isMobile(mobile)) {
			if (mobile.equals(lockSeatData.mobile)) {
				openChoosePay();
			} else {
				orderService.changeOrderMobile(PrefsUtil.getString(this, "token", ""),
						lockSeatData.order_no, mobile, phoneVerifyCallback);
			}
		} else {
			ToastUtil.getInstance(this).show(getString(R.string.t_enter_right_mobile));
		}
	}

	/** 打开选择支付方式页面 */
	final void openChoosePay() {
		// The pay-choice activity is resolved by class name at run time and started with request
		// code 3; if the class is not found only a stack trace is printed and nothing opens.
		try {
			Intent intent = new Intent(OrderActivity.this, Class.forName("com.seldarel.activity.ChoosePayActivity"));
			intent.putExtra("orderType", "movie");
			intent.putExtra("orderAmount", lockSeatData.pay_amount);
			// This is the number of seats, not the goods quantity held in ticketCount.
			intent.putExtra("ticketCount", lockSeatData.ticket_list.size());
			intent.putExtra("orderId", lockSeatData.order_no);
			intent.putExtra("exchangeRate",
					Integer.parseInt(lockSeatData.exchangeRate));
			startActivityForResult(intent, 3);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 调用支付宝app支付
	 */
	final void startAliPay() {
		// Alipay order string: the Base64-decoded signed content, then the server's sign in
		// quotes, then the RSA sign_type, joined with ampersands.
		final String info = decodeSignContent() + "&" + "sign=\""
				+ signData.data.sign + "\"&" + getSignType();

		LogUtil.log("test", "info===========" + info);
		// PayTask.pay blocks until the Alipay flow ends, so it runs on a worker thread and posts
		// the raw result string to handler4 as message 2.
		new Thread(new Runnable() {
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(OrderActivity.this);
				// 调用支付接口
				String result = alipay.pay(info);

				Message msg = new Message();
				msg.what = 2;
				msg.obj = result;
				handler4.sendMessage(msg);
			}
		}).start();
		LogUtil.log("test", "");
	}

	/**
	 * Built as a field while the activity is constructed on the main thread, so its messages are
	 * handled there; case 2 parses the Alipay result string.
	 */
	Handler handler4 = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 2: {
				progressDialog.dismiss();
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();

				String resultStatus = payResult.getResultStatus();

				// resultStatus 为“9000”代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					OrderCacheManager.getInstance().clear();
					intent = new Intent(OrderActivity.this,
							MyOrderDetailActivity.class);
					intent.putExtra("order_no", orderNo);
					startActivity(intent);
					finish();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					// Status 8000 only shows a short toast and leaves the order page open.
					Toast.makeText(OrderActivity.this, "支付结果确认中",
							Toast.LENGTH_SHORT).show();
				} else {
					// Any other status is shown in a dialog whose message is the raw status code.
					ConfirmDialogUtil.show(OrderActivity.this, "", ""
							+ resultStatus, R.drawable.infoicon);
				}
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Memory caching follows AppConfig.noMemoryCache and disk caching is always on; onCreate runs
	 * this before fillOrderData because the goods image uses displayOptions.
	 */
	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(
				!AppConfig.noMemoryCache).cacheOnDisc(true)
				.showImageOnLoading(R.drawable.empty_photo).build();
	}

	/**
	 * Copies the prepay fields from wxPayData one to one into a PayReq and sends it through the
	 * WeChat SDK.
	 */
	public void startWxPay() {
		IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

		// 将该app注册到微信
		msgApi.registerApp("");

		PayReq request = new PayReq();
		request.appId = wxPayData.getData().getAppid();
		request.partnerId = wxPayData.getData().getPartnerid();
		request.prepayId = wxPayData.getData().getPrepayid();
		request.packageValue = wxPayData.getData().getPackageValue();
		request.nonceStr = wxPayData.getData().getNoncestr();
		request.timeStamp = wxPayData.getData().getTimestamp();
		request.sign = wxPayData.getData().getSign();
		msgApi.sendReq(request);
	}

	/**
	 * sign 信息解码
	 */
	private String decodeSignContent() {
		// The content arrives Base64-encoded and is turned into text with the platform default
		// charset.
		byte[] by = Base64.decode(signData.data.content, Base64.DEFAULT);
		String signContent = new String(by);
		return signContent;
	}

	private String getSignType() {
		String sign_type = "sign_type=\"RSA\"";
		return sign_type;
	}

	/**
	 * 请求支付宝支付的回调函数
	 */
	DataCallback signCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onSuccess(String result) {
			LogUtil.log("test", "sign_result====" + result);
			dismissLoading();

			if (!TextUtils.isEmpty(result)) {

				// Only code 1 parses the sign data and launches Alipay; any other code shows the
				// server message, and an empty result does nothing beyond closing the loader.
				if (ResponseParser.getCode(result) == 1) {

					signData = (SignDataBean) JsonParser.fromJson(result, (Type) SignDataBean.class);
					startAliPay();

				} else {

					showPopupMessage(ResponseParser.getMessage(result));
				}
			}

		}

		@Override
		public void onFailure(String message) {
			dismissLoading();
			showToast("", R.drawable.tc_wrong);

		}
	};

	/**
	 * 请求微信支付的回调函数
	 */
	DataCallback wxPayCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onSuccess(String result) {
			LogUtil.log("test", "WXPay_order_result====" + result);
			dismissLoading();

			if (!TextUtils.isEmpty(result)) {

				if (ResponseParser.getCode(result) == 1) {

					wxPayData = (WXPayBean) JsonParser.fromJson(result, (Type) WXPayBean.class);

					LogUtil.log("test", "WXdata====" + wxPayData.toString());

					// Each prepay field is also written to the private wx_order preferences,
					// applied asynchronously, so the values outlive this activity; the payment
					// request is sent afterwards.
					SharedPreferences.Editor editor = getSharedPreferences(
							"wx_order", MODE_PRIVATE)
							.edit();
					editor.putString("appid", wxPayData.getData().getAppid());
					editor.putString("nonceStr", wxPayData.getData()
							.getNoncestr());
					editor.putString("packageValue", wxPayData.getData()
							.getPackageValue());
					editor.putString("partnerid", wxPayData.getData()
							.getPartnerid());
					editor.putString("prepayid", wxPayData.getData()
							.getPrepayid());
					editor.putString("timeStamp", wxPayData.getData()
							.getTimestamp());
					editor.putString("paySign", wxPayData.getData().getSign());
					editor.apply();

					startWxPay();

				} else {

					showPopupMessage(ResponseParser.getMessage(result));
				}
			}

		}

		@Override
		public void onFailure(String message) {
			dismissLoading();
			showToast("", R.drawable.tc_wrong);

		}
	};

	/**
	 * Shows the server message whatever the code; on code 1 the order counts as paid, so the order
	 * cache is cleared, the detail page opens for orderNo and this page closes.
	 */
	DataCallback orderCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onSuccess(String result) {

			dismissLoading();
			LogUtil.log("result:" + result);
			if (!TextUtils.isEmpty(result)) {
				showPopupMessage(ResponseParser.getMessage(result));

				if (ResponseParser.getCode(result) == 1) {
					// 清除支付成功订单缓存

					OrderCacheManager.getInstance().clear();

					intent = new Intent(OrderActivity.this,
							MyOrderDetailActivity.class);
					intent.putExtra("order_no", orderNo);
					startActivity(intent);
					finish();

				}
			}

		}

		@Override
		public void onFailure(String message) {
			dismissLoading();
			showToast("", R.drawable.tc_wrong);
		}
	};

	/**
	 * Continues to openChoosePay only when the mobile update returns code 1; other codes show the
	 * server message.
	 */
	DataCallback phoneVerifyCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onSuccess(String result) {
			dismissLoading();
			if (!TextUtils.isEmpty(result)) {
				if (ResponseParser.getCode(result) == 1) {

					openChoosePay();

				} else {

					showPopupMessage(ResponseParser.getMessage(result));
				}
			}
		}

		@Override
		public void onFailure(String message) {
			dismissLoading();
			showToast("", R.drawable.tc_wrong);
		}
	};

	/**
	 * On code 1 the server's locked quantity and recalculated pay_amount replace the local values,
	 * so the screen shows what the server accepted rather than what was asked for. On failure
	 * dismissDialogs and a timeout toast are used instead of dismissLoading.
	 */
	DataCallback goodsAddCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onSuccess(String result) {
			dismissLoading();
			if (ResponseParser.getCode(result) == 1) {

				LockCommidityReturn returnJson = (LockCommidityReturn) JsonParser.fromJson(result,
						(Type) LockCommidityReturn.class);

				ticketCount = returnJson.getData().getNumber();

				lockSeatData.pay_amount = returnJson.getData().getOrderInfo()
						.getPay_amount();

				goodsChecked = true;
				goodsChk.setImageResource(R.drawable.goods_checked);

				refreshAfterGoodsAdded();
			}
		}

		@Override
		public void onFailure(String message) {
			dismissDialogs();
			showToast(getString(R.string.msg_network_timeout), false);
		}
	};

	/**
	 * Asks the server to lock the given number of the commodity onto the order named by orderId;
	 * the result arrives in callback.
	 */
	final void updateGoodsCount(String orderId, String commidityId,
			String number, DataCallback callback) {
		ApiClient2.getInstance().lockCommodity(orderId, commidityId, number, callback);
	}

	/**
	 * On code 1 the goods are unchecked and their cost is taken off pay_amount locally; the
	 * float-plus-string expression stores it unformatted, so "100.00" minus 2 × 20 becomes "60.0".
	 */
	DataCallback goodsRemoveCallback = new DataCallback() {

		@Override
		public void onStart() {
			showLoadingIfStarted();
		}

		@Override
		public void onSuccess(String result) {
			dismissLoading();
			if (ResponseParser.getCode(result) == 1) {

				goodsChk.setImageResource(R.drawable.goods_uncheck);
				goodsChecked = false;

				lockSeatData.pay_amount = Float
						.parseFloat(lockSeatData.pay_amount) - ticketCount
						* goodsPrice + "";

				refreshAfterGoodsRemoved();
			}
		}

		@Override
		public void onFailure(String message) {
			dismissDialogs();
			showToast(getString(R.string.msg_network_timeout), false);
		}
	};

	/**
	 * Removes the goods from the order on the server; callback handles the result.
	 */
	private void cancelGoods(String orderId, DataCallback callback) {
		ApiClient2.getInstance().cancelCommodity(orderId, callback);
	}

	/** 倒计时 */
	private void startCountdown() {
		// A one-second Timer with no initial delay; its thread hands each tick to the UI thread,
		// where handleCommonMessage with what 100 updates the countdown, so views are only touched
		// on the main thread.
		countdownTimer = new Timer();
		countdownTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Message msg = new Message();
						msg.what = 100;
						handleCommonMessage(msg);
					}
				});
			}
		}, 0, 1000);
	}

	@Override
	public void handleCommonMessage(Message msg) {
		super.handleCommonMessage(msg);

		// At 61 seconds left a tick yields 60, shown as 1 and 0. At 0 the timer is cancelled and a
		// dialog appears whose button returns RESULT_OK and closes the page.
		if (msg.what == 100) {
			countdownTotalSeconds--;
			countdownMinutes = countdownTotalSeconds / 60;
			countdownSeconds = countdownTotalSeconds % 60;

			showCountTime(countdownMinutes + "", countdownSeconds + "");
			if (countdownTotalSeconds < 1) {
				// 时间到
				countdownTimer.cancel();

				ConfirmDialogUtil.show(OrderActivity.this,
						"", "",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								setResult(RESULT_OK);
								finish();

							}

						});

			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stops the timer so no further ticks reach a destroyed activity.
		if (countdownTimer != null)
			countdownTimer.cancel();

	}

	/**
	 * Handles submit, the three mutually exclusive payment rows and the back controls; the back
	 * controls set RESULT_OK only for a changed order opened from the repay page and otherwise
	 * leave the result untouched.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.submit) {
			verifyMobile();
		} else if (id == R.id.rlweixinPay) {
			if (!weixinPayLayout.isSelected()) {
				weixinPayLayout.setSelected(true);
				aliPayLayout.setSelected(false);
				pufaPayLayout.setSelected(false);
			}
		} else if (id == R.id.rlaliPay) {
			if (!aliPayLayout.isSelected()) {
				aliPayLayout.setSelected(true);
				weixinPayLayout.setSelected(false);
				pufaPayLayout.setSelected(false);
			}
		} else if (id == R.id.rlpufaPay) {
			if (!pufaPayLayout.isSelected()) {
				pufaPayLayout.setSelected(true);
				weixinPayLayout.setSelected(false);
				aliPayLayout.setSelected(false);
			}
		} else if (id == R.id.back || id == R.id.back_layout) {
			if (resultChanged && "OrderRePayActivity".equals(fromPage)) {
				setResult(RESULT_OK);
			}
			finish();
		}
	}

	/**
	 * Writes ticketCount into amountEdt and the goods fee; only with goods checked does it also
	 * show the amount due as pay_amount plus that fee, so pay_amount 60 with 2 items at 20 gives
	 * 100.00.
	 */
	final void refreshAmounts() {
		amountEdt.setText("" + ticketCount);

		float amount = ticketCount * goodsPrice;
		goodsFeeTxt.setText(String.format(getString(R.string.rmb_sign),
				new DecimalFormat("0.00").format(amount)));
		if (goodsChecked) {
			float shouldPayAmount = Float.parseFloat(lockSeatData.pay_amount)
					+ amount;
			goodsFeeValueTxt.setText(String.format(getString(R.string.rmb_sign),
					new DecimalFormat("0.00").format(amount)));

			shouldPayTxt.setText(String.format(getString(R.string.rmb_sign),
					new DecimalFormat("0.00").format(shouldPayAmount)));

			topayFeeTxt.setText(String.format(getString(R.string.rmb_sign),
					new DecimalFormat("0.00").format(shouldPayAmount)));
		}

	}

	/**
	 * Request 3 returning RESULT_OK means the pay-choice screen finished payment. Request 1 is the
	 * coupon list: its payAmount, when present, becomes pay_amount and its list replaces coupons;
	 * without payAmount only resultChanged is set.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 3 && RESULT_OK == resultCode) {

			OrderCacheManager.getInstance().clear();
			intent = new Intent(OrderActivity.this,
					MyOrderDetailActivity.class);
			intent.putExtra("order_no", orderNo);
			startActivity(intent);
			finish();
		} else {

			if (data != null) {
				if (requestCode == 1) {// 返回数据
					resultChanged = true;
					ArrayList<CouponBean> receivedList = data
							.getParcelableArrayListExtra("data");

					if (!TextUtils.isEmpty(data.getStringExtra("payAmount"))) {
						lockSeatData.pay_amount = data
								.getStringExtra("payAmount");

						coupons.clear();
						if (receivedList != null && receivedList.size() > 0) {
							coupons.addAll(receivedList);
						}

						// The discount is measured against the undiscounted total, tickets plus
						// goods when checked: 60 plus 2 × 20 with payAmount 85 shows 15.00.
						float shouldPayAmount = goodsChecked ? ticketCount
								* goodsPrice + ticketsAmount : ticketsAmount;

						saleFeeTxt.setText(String.format(
								getString(R.string.rmb_sign_m),
								new DecimalFormat("0.00")
										.format(shouldPayAmount
												- Float.parseFloat(lockSeatData.pay_amount))));

						shouldPayTxt
								.setText(String.format(
										getString(R.string.rmb_sign),
										new DecimalFormat("0.00")
												.format(Float
														.parseFloat(lockSeatData.pay_amount))));

						topayFeeTxt
								.setText(String.format(
										getString(R.string.rmb_sign),
										new DecimalFormat("0.00")
												.format(Float
														.parseFloat(lockSeatData.pay_amount))));

						// The used-coupon label follows the returned list, falling back to the
						// not-used text when it is empty.
						if (coupons.size() > 0) {
							usedTxt.setText(String.format(getString(R.string.use_amount),
									coupons.size()));
						} else {
							usedTxt.setText(getString(R.string.not_used));
						}
					}

				} 
			}

		}
	}

	/**
	 * Unlike refreshAmounts, the amount-due rows show pay_amount exactly as returned by the
	 * server, without adding the goods fee to it.
	 */
	final void refreshAfterGoodsAdded() {
		resultChanged = true;

		float amount = ticketCount * goodsPrice;

		amountEdt.setText("" + ticketCount);

		goodsFeeTxt.setText(String.format(getString(R.string.rmb_sign),
				new DecimalFormat("0.00").format(amount)));

		goodsFeeValueTxt.setText(String.format(getString(R.string.rmb_sign),
				new DecimalFormat("0.00").format(amount)));

		shouldPayTxt.setText(String.format(getString(R.string.rmb_sign),
				new DecimalFormat("0.00").format(Float
						.parseFloat(lockSeatData.pay_amount))));

		topayFeeTxt.setText(String.format(getString(R.string.rmb_sign),
				new DecimalFormat("0.00").format(Float
						.parseFloat(lockSeatData.pay_amount))));
	}

	/**
	 * Zeroes the goods fee row and shows pay_amount as stored by goodsRemoveCallback, without
	 * formatting.
	 */
	final void refreshAfterGoodsRemoved() {
		resultChanged = true;

		goodsFeeValueTxt.setText(String.format(getString(R.string.rmb_sign),
				"0.00"));

		shouldPayTxt.setText(String.format(getString(R.string.rmb_sign),
				lockSeatData.pay_amount));

		shouldPayTxt.setText(String.format(getString(R.string.rmb_sign),
				lockSeatData.pay_amount));

		topayFeeTxt.setText(String.format(getString(R.string.rmb_sign),
				lockSeatData.pay_amount));
	}

	/**
	 * Maps a coupon already verified on the order into a CouponBean marked selected, before it is
	 * passed to the coupon list.
	 */
	private CouponBean toCouponBean(LockSeat.VerifiedCoupon voucher) {
		CouponBean couponBean = new CouponBean();
		couponBean.setSerial_number(voucher.serial_number);
		couponBean.setInfo_id(voucher.info_id);
		couponBean.setIsSelected(true);
		couponBean.setFace_value(voucher.face_value);
		couponBean.setStart_time(voucher.start_time);
		couponBean.setEnd_time(voucher.end_time);
		couponBean.setType_id(voucher.type_id);
		couponBean.setTotal_value(voucher.total_value);
		couponBean.setQuota_price(voucher.quota_price);
		couponBean.setRemain_value(voucher.remain_value);
		return couponBean;
	}

}

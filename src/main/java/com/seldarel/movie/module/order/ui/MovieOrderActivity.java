/*
 * Shows the order summary for seats already locked, lets the user confirm a phone number, then
 * hands the order to the payment screen. onCreate injects the presenter, binds the views and click
 * handlers in initData, fills them from the "lockSeat" intent extra in initView, and starts a
 * countdown timer. On submit, a phone equal to the one stored on the order goes straight to
 * payment; any other valid phone is first sent to the presenter, which calls onVerifySuccess or
 * onMessage. A successful payment result opens the order details screen and closes this one, and
 * onDestroy cancels the timer.
 */
package com.seldarel.movie.module.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seldarel.movie.R;
import com.seldarel.movie.base.BaseMovieActivity;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.module.order.OrderMobileVerifyPresenter;
import com.seldarel.movie.module.order.OrderMobileVerifyPresenterImpl;
import com.seldarel.movie.module.order.OrderMobileVerifyView;
import com.seldarel.movie.util.DateUtils;
import com.seldarel.movie.util.SharedPrefs;
import com.seldarel.movie.util.StringUtils;
import com.seldarel.movie.widget.TitleBar;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.Vector;

import javax.inject.Inject;

public class MovieOrderActivity extends BaseMovieActivity implements OrderMobileVerifyView {
    /**
     * Parses the ticket's show_date and show_time joined by a single space, so both parts must
     * match this pattern or the session row is left unset.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    TitleBar titleBar;

    @Inject
    OrderMobileVerifyPresenterImpl presenter;

    TextView filmName;

    TextView cinemaName;

    TextView sessionText;

    TextView seatNumText;

    TextView serveFeeText;

    TextView topayFeeText;

    TextView shouldPayText;

    TextView saleFeeText;

    TextView totalCountText;

    EditText phoneInput;

    TextView singlePriceText;

    TextView goodsFeeText;

    TextView countdownText;

    Button submitButton;

    private String orderNo;

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    Timer countdownTimer;

    /**
     * Fifteen minutes expressed in seconds (15 * 60 = 900).
     */
    int countdownSeconds = 15 * 60;

    int minutes;

    int seconds;

    private LockSeatBean lockSeat;
    private LockSeatBean.Commodity commodity;
    private LockSeatBean.LockSeatTicketItem firstTicket;
    private String fromPage;
    private int orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_order_activity);

        // Injection must precede initData and initView, and initData must precede initView,
        // because fillOrderInfo writes into views that initData looks up.
        buildComponent(this).injectMovieOrder(this);

        initData();
        initView();
        startCountdown();
    }

    /**
     * An empty or badly formed phone only shows a toast. A phone equal to lockSeat.mobile skips
     * verification. Otherwise the stored token, the order number and the phone go to the
     * presenter, and payment opens only from onVerifySuccess.
     */
    final void validateAndSubmit() {
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
            showToast("请输入正确的手机号码");
        } else if (phone.equals(lockSeat.mobile)) {
            openPayPage();
        } else {
            String token = SharedPrefs.getInstance(getActivityContext()).getString("token");
            presenter.submitMobileVerification(token, lockSeat.order_no, phone);
        }
    }


    @Override
    protected void initData() {
        titleBar = (TitleBar) findView(R.id.titleLayout);
        titleBar.setTitle("确认订单");
        submitButton = (Button) findView(R.id.submit);
        countdownText = (TextView) findViewById(R.id.order_counttime);
        filmName = (TextView) findViewById(R.id.tvFilmName);
        cinemaName = (TextView) findViewById(R.id.tvCinemaName);
        sessionText = (TextView) findViewById(R.id.tvSession);
        seatNumText = (TextView) findViewById(R.id.tvSeatNum);
        phoneInput = (EditText) findViewById(R.id.tvPhone);
        totalCountText = (TextView) findViewById(R.id.tvTotalCount);
        serveFeeText = (TextView) findViewById(R.id.serve_fee_txt);
        singlePriceText = (TextView) findViewById(R.id.single_price);
        saleFeeText = (TextView) findViewById(R.id.sale_fee_txt);
        topayFeeText = (TextView) findViewById(R.id.topay_fee_txt);
        goodsFeeText = (TextView) findViewById(R.id.goods_fee_txt);
        shouldPayText = (TextView) findViewById(R.id.should_pay_txt);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSubmit();
            }
        });
        titleBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void fillOrderInfo() {
        Intent intent = getIntent();
        fromPage = intent.getStringExtra("from");
        lockSeat = (LockSeatBean) intent.getSerializableExtra("lockSeat");
        // Set before the null check, so the goods row reads 0.00 even when no order was passed.
        // Nothing below changes it.
        goodsFeeText.setText(String.format(getString(R.string.m_rmb_sign), "0.00"));


        // With no "lockSeat" extra, every other view keeps its layout text and orderId and orderNo
        // stay unset.
        if (lockSeat != null) {
            orderId = lockSeat.order_id;
            orderNo = lockSeat.order_no;
            // Without tickets the film and cinema rows stay empty and the session keeps its layout text.
            firstTicket = lockSeat.ticket_list != null && !lockSeat.ticket_list.isEmpty()
                    ? lockSeat.ticket_list.elementAt(0) : new LockSeatBean.LockSeatTicketItem();

            filmName.setText(firstTicket.film_name);
            cinemaName.setText(firstTicket.cinema_name);

            try {
                // DateUtils receives the epoch milliseconds of the show time. If parsing fails,
                // the trace is printed and the session row is not set.
                sessionText.setText(DateUtils.formatRelativeDate(dateFormat.parse(firstTicket.show_date + " " + firstTicket.show_time).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            Vector<LockSeatBean.LockSeatTicketItem> tickets = lockSeat.ticket_list;

            if (tickets != null && tickets.size() > 0) {
                // Builds the hall name followed by one "row排col座 " entry per ticket. For example,
                // hall "H1" with seats 5/7 and 5/8 gives "H1 5排7座 5排8座 ".
                String sb = "";
                sb += firstTicket.hall_name + " ";
                for (int i = 0; i < tickets.size(); i++) {
                    LockSeatBean.LockSeatTicketItem item = tickets.get(i);
                    sb += item.row_name + "排" + item.col_name + "座 ";
                }
                seatNumText.setText(sb);
            }

            // TicketCount arrives as a string, and a non-numeric value throws
            // NumberFormatException here.
            int num = Integer.parseInt(lockSeat.TicketCount);

            boolean hasPrice = false;
            // When a non-empty, non-"0" activity id is present, total_amount is replaced by
            // pay_amount. All totals below then use the paid amount, and the discount row works
            // out to 0.00.
            if (!TextUtils.isEmpty(lockSeat.new_activity_id) && !lockSeat.new_activity_id.equals("0")) {

                lockSeat.total_amount = lockSeat.pay_amount;
            }

            float itemPrice = 0f;
            int cNum = num;
            float singPrice = 0f;
            // Only the first commodity is considered. Its cost is subtracted from the ticket
            // totals only when pay_count is above zero. Otherwise cNum stays at the ticket count
            // and is not used.
            if (lockSeat.commodityList != null && lockSeat.commodityList.size() > 0) {
                commodity = lockSeat.commodityList.get(0);
                itemPrice = Float.parseFloat(commodity.getPrice());
                if (commodity.getPay_count() > 0) {
                    cNum = commodity.getPay_count();
                    hasPrice = true;
                }
            }
            // Worked example: with total 100, commodity price 10, pay_count 2 and TicketCount 2,
            // the per-ticket price is (100 - 20) / 2 = 40 and totalPrice is 80. With no paid
            // commodity they are 50 and 100. The arithmetic is float and is divided by the parsed
            // ticket count.
            singPrice = (hasPrice == true ? (Float.parseFloat(lockSeat.total_amount) - cNum * itemPrice) : Float.parseFloat(lockSeat.total_amount)) / Float.parseFloat(lockSeat.TicketCount);
            float totalPrice = hasPrice == true ? Float.parseFloat(lockSeat.total_amount) - itemPrice * cNum : Float.parseFloat(lockSeat.total_amount);

            // Shown as the per-ticket price times the count, for example "40.00x2", inside the
            // currency format.
            singlePriceText.setText(String.format(getString(R.string.m_rmb_sign), new DecimalFormat("0.00").format(singPrice) + "x" + lockSeat.TicketCount));
            totalCountText.setText(String.format(getString(R.string.m_rmb_sign), new DecimalFormat("0.00").format(totalPrice)));
            // The discount is total_amount minus pay_amount. For example, 100 and 85 show 15.00
            // with the minus-sign currency format.
            saleFeeText.setText(String.format(getString(R.string.m_rmb_sign_m), new DecimalFormat("0.00").format(Float.parseFloat(lockSeat.total_amount) - Float.parseFloat(lockSeat.pay_amount))));
            topayFeeText.setText(String.format(getString(R.string.m_rmb_sign), lockSeat.pay_amount));
            shouldPayText.setText(String.format(getString(R.string.m_rmb_sign), lockSeat.pay_amount));
            // The int cast drops any fraction of the first ticket's fee, so 2.5 is shown as 2.
            serveFeeText.setText(String.format(getString(R.string.m_serve_fee), (int) firstTicket.sale_fee));

            // Prefills the phone and puts the cursor at its end. Submitting it unchanged then
            // skips verification.
            if (!TextUtils.isEmpty(lockSeat.mobile)) {
                phoneInput.setText(lockSeat.mobile);
                phoneInput.setSelection(lockSeat.mobile.length());
            }
        }
    }

    @Override
    protected void initView() {
        fillOrderInfo();
    }

    /**
     * The payment screen is loaded by class name. If the class is missing, the trace is printed
     * and nothing opens. Request code 3 is what onActivityResult checks for.
     */
    private void openPayPage() {
        Intent intent = null;
        try {
            intent = new Intent(this, Class.forName("com.seldarel.activity.ChoosePayActivity"));
            intent.putExtra("orderType", "movie");
            intent.putExtra("orderAmount", lockSeat.pay_amount);
            intent.putExtra("ticketCount", lockSeat.ticket_list.size());
            intent.putExtra("orderId", lockSeat.order_no);
            intent.putExtra("exchangeRate", Integer.parseInt(lockSeat.exchangeRate));
            startActivityForResult(intent, 3);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void startCountdown() {
        countdownTimer = new Timer();
        // A delay of 0 and a period of 1000 ms run the task at once and then every second on the
        // Timer's own thread. Anything it does to views, such as updateCountdown, has to reach the
        // main thread.
        countdownTimer.schedule(new CountdownTask(this), 0, 1000);
    }


    /**
     * Fills the m_counttime format with the minute and second strings as given, so any zero
     * padding must be done by the caller.
     */
    void updateCountdown(String sMin, String sSec) {
        String time = getResources().getString(R.string.m_counttime);
        SpannableString str = new SpannableString(String.format(time,
                sMin,
                sSec));
        countdownText.setText(str);
    }


    @Override
    public void onVerifySuccess() {
        // Reached only after the presenter has accepted a phone that differs from the one on the
        // order.
        openPayPage();
    }

    /**
     * 显示进度
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * 隐藏进度
     */
    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onData(OrderMobileVerifyPresenter e) {

    }

    @Override
    public void onMessage(int status, String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful payment result acts. It returns result code 1234 to the caller, opens
        // the details for orderNo and finishes, so Back does not lead to a paid order's
        // confirmation page.
        if (requestCode == 3 && RESULT_OK == resultCode) {
            setResult(1234);
            Intent intent2 = new Intent(getActivityContext(), MovieOrderDetailsActivity.class);
            intent2.putExtra("order_no", orderNo);
            startActivity(intent2);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further runs of the countdown task once the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}

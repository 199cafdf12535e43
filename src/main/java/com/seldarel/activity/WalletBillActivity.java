/*
 * Shows a wallet bill screen in one of three modes chosen by the "billType" intent extra. Modes 1
 * and 3 show a month with two amount tabs and a trade list, and mode 2 shows one bill's total
 * amount for the date passed in the intent. onCreate binds and configures the views, derives the
 * month's date strings, and asks the injected presenter for data. The presenter answers through
 * billCallback, which fills the amounts, the tab data in bills and the list, and turns repay
 * responses into a follow-up activity. The arrow clicks move displayMonth and displayYear,
 * recompute dateString, and request again.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.adapter.TradeAdapter;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.WalletBillComponentImpl;
import com.seldarel.di.factory.WalletSbhAltModule;
import com.seldarel.image.StatusBarUtil;
import com.seldarel.image.StringUtils;
import com.seldarel.models.RepayBean;
import com.seldarel.models.WalletBillBean;
import com.seldarel.models.WalletBillListBean;
import com.seldarel.presenter.WalletBillPresenter;
import com.seldarel.presenter.WalletBillView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WalletBillActivity extends PresenterActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.leftView)
    ImageView leftView;
    @Bind(R.id.bill_date)
    TextView billDate;
    @Bind(R.id.rightView)
    ImageView rightView;
    @Bind(R.id.date_layout)
    LinearLayout dateLayout;
    @Bind(R.id.tab_layout)
    LinearLayout tabLayout;
    @Bind(R.id.leftBillAmount)
    TextView leftBillAmount;
    @Bind(R.id.leftBillAmount_desc)
    TextView leftBillAmountDesc;
    @Bind(R.id.rightBillAmount)
    TextView rightBillAmount;
    @Bind(R.id.rightBillAmount_desc)
    TextView rightBillAmountDesc;
    @Bind(R.id.amount)
    TextView amount;
    @Bind(R.id.amount_desc)
    TextView amountDesc;
    @Bind(R.id.amount_layout)
    LinearLayout amountLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.btnRepay)
    Button btnRepay;
    @Inject
    WalletBillPresenter billPresenter;
    TradeAdapter adapter;
    String repayNo;
    String billDateExtra;
    String totalAmount;
    String dateString;
    /**
     * Modes are 1, 2 and 3; it defaults to 0 when the extra is absent, and then no request is
     * sent.
     */
    int billType;
    boolean isCurrentPeriod;

    /**
     * Shared and mutated by updateDate, so after the first update it no longer holds the current
     * time; the fields below are captured from it at construction.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Calendar.MONTH is zero-based, so this is the one-based month, for example 5 in May.
     */
    private int currentMonth = calendar.get(Calendar.MONTH)+1;
    private int currentYear = calendar.get(Calendar.YEAR);
    private int displayYear = currentYear;
    private int displayMonth = currentMonth;
    /**
     * Key 0 holds the general bill shown in the left tab and key 1 holds the detail bill shown in
     * the right tab.
     */
    SparseArray<WalletBillListBean> bills = new SparseArray<>();

    /**
     * This is the zero-based value, one below currentMonth. Mode 1 starts displayMonth here, so in
     * May it opens on month 4.
     */
    private int initialMonth = calendar.get(Calendar.MONTH);
    /**
     * The left arrow decrements this and the right arrow increments it. In mode 1 the left arrow
     * hides when it reaches 0, which allows five steps back from the starting month.
     */
    private int pageOffset = 5;


    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        statusBarColorSet = true;
        StatusBarUtil.setColor(this,getResources().getColor(R.color.color_bar_00a9ee));
        ButterKnife.bind(this);
        billType = getIntent().getIntExtra("billType",0);
        billDateExtra = getIntent().getStringExtra("billDate");
        // setupViews may move displayMonth in mode 1, so it must run before updateDate. updateDate
        // in turn sets the dateString that requestBills sends.
        setupViews();
        updateDate();
        requestBills();
    }
    /**
     * Without a stored token nothing is sent and no loading indicator appears. Modes 1 and 3 send
     * the first day of the displayed month to loadBillDetail. Mode 2 sends the intent's date to
     * loadBillList and returns early when that date is missing.
     */
    private void requestBills(){
        String token = PrefsHelper.getInstance().getString("token");

        if (!TextUtils.isEmpty(token)) {
            Map<String, String> params = new HashMap<>();
            params.put("token", token);

            if (billType == 3) {
                params.put("billDate", dateString);
                billPresenter.loadBillDetail(params);
            }else if (billType == 1) {
                params.put("billDate", dateString);
                billPresenter.loadBillDetail(params);
            } else if (billType == 2) {
                if (TextUtils.isEmpty(billDateExtra)) return;
                params.put("billDate", billDateExtra);
                billPresenter.loadBillList(params);
            }
            // The loading indicator is shown only after a request is issued; the callbacks hide
            // it.
            showLoading(true);
        }
    }

    /**
     * Mode 3 starts with both arrows hidden, and nextBillClick re-shows the left one only in mode
     * 1, so mode 3 stays on the current month.
     */
    private void setupViews(){
        if (billType == 3) {
            tvTitle.setText(getString(R.string.all_bill));
            leftView.setVisibility(View.INVISIBLE);
        }
        if (billType == 1) {
            displayMonth = initialMonth;
            tvTitle.setText(getString(R.string.recent_bill));
        }
        if (billType == 2){
            tvTitle.setText(getString(R.string.current_bill));
            // Integer arithmetic happens before concatenation, so currentMonth 5 gives "6" (and 12
            // gives "1") followed by the description.
            amountDesc.setText(currentMonth % 12 +1 +getString(R.string.current_repaid_desc));
        }

        // The starting month is the newest that can be shown, so there is nothing to step forward
        // to yet.
        rightView.setVisibility(View.INVISIBLE);
        // Mode 2 replaces the tabs and the month selector with the single amount block.
        tabLayout.setVisibility(billType == 2 ? View.GONE : View.VISIBLE);
        dateLayout.setVisibility(billType == 2 ? View.GONE : View.VISIBLE);
        amountLayout.setVisibility(billType == 2 ? View.VISIBLE : View.GONE);
        setupTabs();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TradeAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Children at index 0 and 2 act as the left and right tabs. The right tab starts selected,
     * matching what onBillResult selects after loading.
     */
    private void setupTabs(){
        setTabSelected(false,true);
        tabLayout.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(true, false);
                // bills is empty before the first response and after a null response; in that case
                // the tab switches but the list keeps its current trades.
                WalletBillListBean leftBill = bills.get(0);
                if (leftBill!= null){
                    adapter.setTrades(leftBill.getBillDeatailViewListVo());
                }
            }
        });

        tabLayout.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(false,true);
                WalletBillListBean rightBill = bills.get(1);
                if (rightBill!= null){
                    adapter.setTrades(rightBill.getBillDeatailViewListVo());
                }
            }
        });
    }
    /**
     * Sets the selected state on both the amount and the description view of each tab, so the pair
     * styles together.
     */
    final void setTabSelected(boolean leftSelected, boolean rightSelected){
        leftBillAmount.setSelected(leftSelected);
        leftBillAmountDesc.setSelected(leftSelected);
        rightBillAmount.setSelected(rightSelected);
        rightBillAmountDesc.setSelected(rightSelected);
    }
    @Override
    protected void initData() {
        // Hands the injected presenter to the base class's presenter field. billPresenter is null
        // until initViews has run the injection.
        this.presenter = billPresenter;
        billPresenter.setListener(billCallback);
    }

    @Override
    void initViews() {
        // Builds the component and injects billPresenter into this activity.
        WalletBillComponentImpl.builder()
                .walletBillModule(new WalletSbhAltModule())
                .build()
                .inject(this);
    }

    @OnClick(R.id.back)
    public void backClick(){
        finish();
    }


    /**
     * Repays using the same date the screen loaded with: dateString for modes 1 and 3, and the
     * intent date for mode 2.
     */
    @OnClick(R.id.btnRepay)
    public void onRepayClick(){
        Map<String,String> params = new HashMap<>();
        params.put("token",PrefsHelper.getInstance().getString("token"));
        if (billType == 1 || billType == 3){
            params.put("billDate",dateString);
        }else {
            params.put("billDate",billDateExtra);
        }

        billPresenter.loadRepay(params);
    }

    /**
     * Going left from month 1 wraps to month 12 of the previous year. Going right from 12 wraps to
     * 1 and adds a year, but only while the shown month is not already the current month.
     */
    @OnClick({R.id.leftView, R.id.rightView})

    public void nextBillClick(View view) {
        switch (view.getId()) {
            case R.id.leftView:
                if (displayMonth == 1){
                    displayMonth = 12;
                    displayYear--;
                }else {
                    displayMonth--;
                }
                pageOffset--;
                break;
            case R.id.rightView:
                pageOffset++;
                // pageOffset has already been incremented even when this guard stops the month
                // from advancing.
                if (displayMonth!= currentMonth || displayYear != currentYear){
                    if (displayMonth == 12){
                        displayMonth = 1;
                        displayYear++;
                    }else {
                        displayMonth++;
                    }
                }
                break;
        }
        if (billType == 1){
            // Mode 1's newest page is initialMonth rather than currentMonth, so the right arrow
            // hides one month earlier there.
            isCurrentPeriod = displayMonth == initialMonth  && displayYear == currentYear;
            leftView.setVisibility(pageOffset >0 ? View.VISIBLE:View.INVISIBLE);
        }else {
            isCurrentPeriod = displayMonth == currentMonth  && displayYear == currentYear;
        }
        rightView.setVisibility(isCurrentPeriod ? View.INVISIBLE:View.VISIBLE);
        tvTitle.setText(getString(R.string.recent_bill));
        updateDate();
        requestBills();
    }

    /**
     * Formats the first day of the displayed month as dateString, for example month 4 gives
     * "-04-01" after the year. It then moves the calendar to the last day of the previous month
     * and shows that month's range as the label.
     */
    private void updateDate(){
        calendar.set(Calendar.YEAR,displayYear);
        calendar.set(Calendar.MONTH,displayMonth -1);
        calendar.set(Calendar.DAY_OF_MONTH,1);
        dateString = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat popupFormat = new SimpleDateFormat("yyyy年MM月(MM月1日-MM月dd日)");
        startDate = dateFormat.format(calendar.getTime());

        // last day of the month before the displayed one
        calendar.set(Calendar.MONTH,displayMonth -2);
        // For displayMonth 3 the calendar now sits in February, so this is 28 or 29.
        calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = dateFormat.format(calendar.getTime());

        String date = popupFormat.format(calendar.getTime());
        billDate.setText(date);
    }


    WalletBillView billCallback = new WalletBillView() {
        @Override
        public void onBillResult(WalletBillBean response) {
            // Cleared first so a null response leaves no stale tab data behind.
            bills.clear();
            if (response != null) {
                WalletBillListBean leftBill = response.getGeneral();
                WalletBillListBean rightBill = response.getDetail();

                bills.put(0, leftBill);
                bills.put(1, rightBill);

                if (leftBill != null) {
                    leftBillAmount.setText(StringUtils.formatPrice(leftBill.getTotalAmount()));

                }

                if (rightBill != null) {
                    rightBillAmount.setText(StringUtils.formatPrice(rightBill.getTotalAmount()));
                    String desc = rightBill.getDesc();
                    rightBillAmountDesc.setText(desc);
                    // The repay button is shown only when the detail's description equals this
                    // fixed text. Any other value, including null, hides it.
                    btnRepay.setVisibility("应还账单".equals(desc)?View.VISIBLE:View.GONE);
                    totalAmount = rightBill.getTotalAmount();
                    repayNo = rightBill.getRepayNo();
                }

                setTabSelected(false,true);
                // Shows the right tab's trades, matching the tab selected just above.
                adapter.setTrades(rightBill != null ? rightBill.getBillDeatailViewListVo() : null);
            } else {
                // A null response resets both amounts to zero, empties the list and hides repay.
                leftBillAmount.setText(("0.00"));
                rightBillAmount.setText(("0.00"));
                adapter.setTrades(null);
                btnRepay.setVisibility(View.GONE);
            }
            hideLoading();
        }

        @Override
        public void onBillListResult(WalletBillListBean response) {
            showAmount(response);
        }

        // Handles the mode 2 response. A null or empty trade list leaves the adapter's current
        // trades untouched.
        private void showAmount(WalletBillListBean response) {
            if (response!= null) {
                amount.setText(StringUtils.formatPrice(response.getTotalAmount()));
                repayNo = response.getRepayNo();

                if (response.getBillDeatailViewListVo()!= null && response.getBillDeatailViewListVo().size() >0){
                    adapter.setTrades(response.getBillDeatailViewListVo());
                }
                totalAmount = response.getTotalAmount();
                // A null amount counts as zero and hides the button. This code only ever hides the
                // button and never shows it again.
                double amount = totalAmount==null?0.0:Double.parseDouble(totalAmount);
                if (amount <= 0) {
                    btnRepay.setVisibility(View.GONE);
                }
            }
            hideLoading();
        }

        // Receives the presenter's message results: it hides loading and shows the message as a
        // toast.
        @Override
        public void onResult(String code, String msg) {
            hideLoading();
            ToastUtil.getInstance().show(msg);
        }

        // Kept on the callback object, but read only right after it is set in the same call.
        private String unsetAmount;

        // Only respCode "1", "5", "8" and "0603" lead anywhere; any other code, or a null result,
        // leaves the screen as it is. Code 1 opens the status screen with status 2, and code 5
        // opens it with status 0. The exception is mode 2 with a positive unsetAmount, which goes
        // to repayment for that remainder instead.
        @Override
        public void onRepayResult(RepayBean result) {
            if (result == null) return;

            String respCode = result.getRespCode();
            String amount = result.getRepayAmount();
            Intent repayIntent = null;
            if ("1".equalsIgnoreCase(respCode)) {
                repayIntent = new Intent(WalletBillActivity.this, RepayStatusActivity.class);
                repayIntent.putExtra("status", 2);
                repayIntent.putExtra("billDate", billDateExtra);
                repayIntent.putExtra("amount",amount);
            } else if ("5".equalsIgnoreCase(respCode)) {
                if (billType == 2){
                    unsetAmount = result.getUnsetAmount();
                    // The blank check keeps parseDouble away from empty text; a non-numeric value
                    // would still throw.
                    if (unsetAmount != null && !unsetAmount.trim().isEmpty() && Double.parseDouble(unsetAmount) > 0) {
                        repayIntent = new Intent(WalletBillActivity.this, RepaymentActivity.class);
                        repayIntent.putExtra("amount", unsetAmount);
                        repayIntent.putExtra("repayNo", repayNo);
                        repayIntent.putExtra("billDate",billDateExtra);
                    } else {
                        repayIntent = new Intent(WalletBillActivity.this, RepayStatusActivity.class);
                        repayIntent.putExtra("status", 0);
                        repayIntent.putExtra("billDate", billDateExtra);
                        repayIntent.putExtra("amount",amount);
                    }
                }else {
                    repayIntent = new Intent(WalletBillActivity.this, RepayStatusActivity.class);
                    repayIntent.putExtra("status", 0);
                    repayIntent.putExtra("billDate", billDateExtra);
                    repayIntent.putExtra("amount",amount);
                }
            } else if ("8".equalsIgnoreCase(respCode)|| "0603".equalsIgnoreCase(respCode)) {
                // Repays the full totalAmount and the repayNo saved from the last bill response,
                // using the same date choice by mode as onRepayClick.
                repayIntent = new Intent(WalletBillActivity.this, RepaymentActivity.class);
                repayIntent.putExtra("amount", totalAmount);
                repayIntent.putExtra("repayNo", repayNo);
                if (billType == 2){
                    repayIntent.putExtra("billDate",billDateExtra);
                }else {
                    repayIntent.putExtra("billDate",dateString);
                }
                repayIntent.putExtra("repayType", 3);
                if (billType == 1){
                    repayIntent.putExtra("title", getString(R.string.recent_bill));
                }
            }
            if (repayIntent != null) {
                startActivity(repayIntent);
            }
        }
    };
}

/*
 * Shows whether a repayment succeeded, failed or is still in progress, and sends the user on to
 * the wallet or the main tab. onCreate draws the status passed in the intent, then fires the
 * refresh listener at once; that sends the stored token and bill date to the injected presenter.
 * The presenter answers through the RepayView listener, which redraws the screen through
 * showStatus. The status, amount and billDate fields are shared by the intent handling, the
 * listener, the due-date calculation and the click handler.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.PrefsHelper;
import com.seldarel.component.RepayComponentImpl;
import com.seldarel.di.factory.WalletSbhModule;
import com.seldarel.image.StatusBarUtil;
import com.seldarel.models.RepayBean;
import com.seldarel.presenter.RepayView;
import com.seldarel.presenter.WalletPresenter3;
import com.seldarel.views.CustomSwipeRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;

public class RepayStatusActivity extends PresenterActivity {
    @Inject
    WalletPresenter3 repayPresenter;

    @Bind(R.id.imageView)
    ImageView icon;
    @Bind(R.id.tv_repaying)
    TextView tvRepaying;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.layout2)
    LinearLayout layout2;
    @Bind(R.id.layout3)
    LinearLayout layout3;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.btnRepay)
    Button btnRepay;
    @Bind(R.id.tv_done)
    TextView tvDone;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.swipeRefreshLayout)
    CustomSwipeRefreshLayout swipeRefreshLayout;

    /**
     * One Calendar is reused by every calcDueDate call; each call sets year, month and day before
     * formatting, so no value from an earlier call carries over into the date.
     */
    private final Calendar calendar = Calendar.getInstance();
    private int status;
    String billDate, amount;

    /**
     * A succeeded bean replaces amount with the repaid amount before showing status 0. A failed
     * bean keeps the amount from the intent. Any other state shows status 2.
     */
    RepayView listener = new RepayView() {
        @Override
        public void showRepay(RepayBean bean) {
            if (bean.isSucceed()) {
                amount = bean.getRepayAmount();
                showStatus(0);
            } else if (bean.isFailed()) {
                showStatus(1);
            } else {//repaying
                showStatus(2);
            }
        }

        // Errors are ignored here, so the screen keeps whichever status it last showed.
        @Override
        public void onResult(String code, String msg) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_repay_status);
        statusBarColorSet = true;
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.repay_primary));
        ButterKnife.bind(this);

        // Falls back to 2 (repaying) when the launcher passes no status. showStatus stores each
        // status it shows in the field, so tv_next follows the last status shown.
        status = getIntent().getIntExtra("status", 2);
        amount = getIntent().getStringExtra("amount");
        billDate = getIntent().getStringExtra("billDate");
        showStatus(status);

        // The spinner is switched on here, and the direct onRefresh call below turns it off again
        // as soon as confirmRepay returns, not when showRepay arrives.
        swipeRefreshLayout.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HashMap<String, String> params = new HashMap<>();
                // The token is read from preferences on every refresh, so a swipe sends the
                // current stored value.
                params.put("token", PrefsHelper.getInstance().getString("token"));
                params.put("billDate", billDate);
                repayPresenter.confirmRepay(params);
                swipeRefreshLayout.setRefreshing(false);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // Calling the listener directly sends the first status request without waiting for a
        // swipe.
        refreshListener.onRefresh();
    }

    /**
     * @param billDate  yyyy-MM, or null for this month
     * @param monthsPlus 0 for the month after billDate, otherwise billDate's own month
     * @return the 10th of that month as yyyy-MM-dd
     */
    private String calcDueDate(String billDate, int monthsPlus) {
        // billDate must hold at least "year-month"; a batch repayment has none and counts from
        // this month. A missing "-" or non-numeric parts throw here.
        String[] temp = (billDate != null ? billDate
                : new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime())).split("-");
        // Integer.valueOf accepts a leading zero, so a month part of "05" gives 5.
        int year = Integer.valueOf(temp[0]);
        int month = Integer.valueOf(temp[1]);

        // A December bill with monthsPlus 0 rolls to the 10th of January of the next year. Any
        // other monthsPlus keeps billDate's own month.
        if (monthsPlus == 0) {
            //adjust year and month
            if (month == 12) {
                year++;
                month = 1;
            } else
                ++month;

            calendar.set(Calendar.YEAR, year);
            // Calendar months count from zero, so month 6 (after a bill in month 5) is set as 5,
            // and the result reads "-06-10".
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 10);
        } else {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 10);
        }

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormatter.format(calendar.getTime());
    }

    @OnClick(R.id.back)
    public void backClick() {
        goToWallet();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is taken over; key repeats while the key is
        // held go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goToWallet();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param status 0.成功 1.失败 2.还款中
     */
    private void showStatus(int status) {
        this.status = status;
        TextView textView;
        // These defaults are reset on every call, so a branch that does not change tvNext or
        // btnRepay leaves them in this state. tvDone is hidden by statuses 1 and 2, and no branch
        // shows it again.
        tvNext.setText(getString(R.string.cards_btn_wallet));
        btnRepay.setVisibility(View.VISIBLE);
        if (status == 0) {
            tvTitle.setText(getString(R.string.repayed));
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            tvRepaying.setVisibility(View.GONE);
            // Each of the three layouts must hold a label TextView at child 0 and a value TextView
            // at child 1; any other child type makes these casts throw.
            textView = (TextView) layout1.getChildAt(0);
            textView.setText(getString(R.string.cards_amount));
            textView = (TextView) layout1.getChildAt(1);
            textView.setText(String.format(getString(R.string.amount_with_rmb), amount));
            textView = (TextView) layout2.getChildAt(0);
            textView.setText(getString(R.string.card_tip2));
            textView = (TextView) layout2.getChildAt(1);
            textView.setText(getString(R.string.repay_next_date));
            textView = (TextView) layout3.getChildAt(0);
            textView.setText(getString(R.string.card_tip1));
            textView = (TextView) layout3.getChildAt(1);
            // On success the next due date is the 10th of the month after billDate.
            textView.setText(calcDueDate(billDate, 0));
            tvNext.setText(getString(R.string.repay_now));
            icon.setImageResource(R.drawable.yes);
            btnRepay.setVisibility(View.GONE);
        } else if (status == 1) {
            tvTitle.setText(getString(R.string.repay_failed));
            layout1.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            tvDone.setVisibility(View.GONE);
            tvRepaying.setVisibility(View.GONE);
            btnRepay.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.no);
            textView = (TextView) layout1.getChildAt(0);
            textView.setText(getString(R.string.repay_none));
            textView = (TextView) layout1.getChildAt(1);
            textView.setText(amount);
            textView = (TextView) layout3.getChildAt(0);
            textView.setText(getString(R.string.card_next_repay_amount));
            textView = (TextView) layout3.getChildAt(1);
            // On failure, passing 1 keeps billDate's own month, so the date shown is the 10th of
            // the bill month.
            textView.setText(calcDueDate(billDate, 1));
        } else {
            tvTitle.setText(getString(R.string.repaying));
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.GONE);
            tvRepaying.setVisibility(View.VISIBLE);
            btnRepay.setVisibility(View.GONE);
            tvDone.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.done);
        }
    }

    @Override
    protected void initData() {
        // repayPresenter is set only by the injection in initViews.
        presenter = repayPresenter;
        repayPresenter.setRepayView(listener);
    }

    @Override
    void initViews() {
        // Building the component and injecting this activity sets repayPresenter, which initData
        // uses next.
        RepayComponentImpl.builder().repayModule(new WalletSbhModule()).build().injectRepayStatus(this);
    }

    @OnClick({R.id.tv_done, R.id.tv_next, R.id.btnRepay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_done:
            case R.id.btnRepay:
                goToWallet();
                break;
            case R.id.tv_next:
                // This checks the status field, which holds the last status shown.
                if (status == 0) {//repay now
                    Intent intent = new Intent(this, MainTabActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainTabActivity and removes
                    // every activity above it; finish then closes this screen as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    goToWallet();
                }
                break;
        }
    }

    /**
     * Shared exit for the back key, the back view, tvDone, btnRepay, and tvNext when the status is
     * not 0. It clears the stack down to WalletActivity in the same way and closes this screen.
     */
    private void goToWallet() {
        Intent intent = new Intent(this, WalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}

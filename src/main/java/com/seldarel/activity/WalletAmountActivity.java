/*
 * Shows a wallet's credit and bill amounts and leads to the repayment and bill screens. onCreate
 * inflates the layout, binds the views, installs a CircularProgressDrawable behind amountLayout
 * and, when a token is stored, asks the injected WalletPresenter for credit and unsettled bills.
 * Results arrive in the nested WalletViewCallback, which writes amounts into the views and into
 * the curMonthBill, overdueBill, repayNo and billDate fields. Those fields then feed the repayment
 * total and the extras passed to RepaymentActivity and WalletBillActivity.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.PrefsHelper;
import com.seldarel.component.WalletAmountComponentImpl;
import com.seldarel.di.factory.WalletSbhModule;
import com.seldarel.image.StatusBarUtil;
import com.seldarel.image.StringUtils;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CreditAmountBean;
import com.seldarel.models.UnsettledBillVO;
import com.seldarel.presenter.WalletPresenter;
import com.seldarel.presenter.WalletView;
import com.seldarel.views.CircularProgressDrawable;

import java.text.DecimalFormat;
import java.util.HashMap;

import javax.inject.Inject;

public class WalletAmountActivity extends PresenterActivity {

    @Bind(R.id.tv_available_amount)
    TextView availableAmount;

    @Bind(R.id.tv_total_amount)
    TextView totalAmount;

    @Bind(R.id.tv_ov1_amount)
    TextView overdueAmount;

    @Bind(R.id.tv_ov2_amount)
    TextView curMonthAmount;

    @Bind(R.id.tv_to_amount)
    TextView unsettledAmount;

    @Bind(R.id.tv_total_repay_amount)
    TextView totalRepayAmount;

    @Bind(R.id.fl_repay)
    View flRepay;

    @Bind(R.id.l1)
    View amountLayout;
    @Inject
    WalletPresenter walletPresenter;
    CircularProgressDrawable progressDrawable;

    /**
     * Both start at 0 and are summed into repayTotal by refreshTotals, so a result that has not
     * arrived counts as zero.
     */
    float curMonthBill;
    float overdueBill;
    public float repayTotal;

    /**
     * repayNo stays 0 and billDate stays null until the credit and overdue results set them; the
     * click handlers send whatever value is current.
     */
    long repayNo;
    String billDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_amount);
        statusBarColorSet = true;
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.navigationColor));
        // Views must be bound before amountLayout is used below, or that field is still null.
        ButterKnife.bind(this);
        progressDrawable = new CircularProgressDrawable(this);
        amountLayout.setBackgroundDrawable(progressDrawable);
        int inset = progressDrawable.getInset();
        // Padding equals the drawable's inset on every side, so the layout's children are pushed
        // inward by that amount.
        amountLayout.setPadding(inset, inset, inset, inset);
        loadAmounts();
    }

    /**
     * Without a stored token nothing is requested and no loading indicator appears; with one, both
     * requests share the same single-entry params map.
     */
    private void loadAmounts() {
        String token = PrefsHelper.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", token);
            walletPresenter.loadCredit(params);
            walletPresenter.loadUnsettledBills(params);
            showLoading(true);
        }
    }

    @Override
    protected void initData() {
        // Registering viewCallback is what routes presenter results back to this activity;
        // walletPresenter must already have been injected by initViews.
        presenter = walletPresenter;
        walletPresenter.setListener(viewCallback);
    }

    @Override
    void initViews() {
        WalletAmountComponentImpl.builder().walletAmountModule(new WalletSbhModule())
                .build()
                .inject(this);

    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.fl_repay)
    public void onRepayClick() {
        Intent intent  = new Intent(this, RepaymentActivity.class);
        intent.putExtra("repayType", 4);
        // Values go as strings: a repayTotal of 1500.5 becomes "1500.5", and repayNo is sent as
        // "0" if no credit result has arrived.
        intent.putExtra("amount", String.valueOf(repayTotal));
        intent.putExtra("repayNo", String.valueOf(repayNo));
        startActivity(intent);
    }

    @OnClick({R.id.tv_ov1_bill, R.id.tv_ov2_bill, R.id.tv_to_bill})
    public void onBillClick(View view) {
        Intent intent  = new Intent(this, WalletBillActivity.class);
        // The id picks the bill: tv_to_bill sends type 1 without a date, while tv_ov1_bill sends
        // type 2 and tv_ov2_bill type 3, both with the current billDate, which may still be null.
        switch (view.getId()) {
            case R.id.tv_to_bill:
                intent.putExtra("billType", 1);
                intent.putExtra("title", getString(R.string.total_outstanding));
                break;
            case R.id.tv_ov1_bill:
                intent = new Intent(this, WalletBillActivity.class);
                intent.putExtra("billType", 2);
                intent.putExtra("billDate", billDate);
                intent.putExtra("title", getString(R.string.pre_months));
                break;
            case R.id.tv_ov2_bill:
                intent.putExtra("billType", 3);
                intent.putExtra("billDate", billDate);
                intent.putExtra("title", getString(R.string.cur_bill));
                break;
        }
        startActivity(intent);
    }

    WalletView viewCallback = new WalletViewCallback(this);

    /**
     * A static nested class holding an explicit activity reference; each callback writes into that
     * activity's views and fields.
     */
    static class WalletViewCallback implements WalletView {
        final WalletAmountActivity activity;

        WalletViewCallback(WalletAmountActivity target) {
            super();

            activity = target;
        }

        @Override
        public void onResult(String code, String msg) {

            activity.dismissLoading();
        }

        @Override
        public void onCreditResult(CreditAmountBean result) {

            activity.repayNo = result.getRepayNo();
            float available = result.getBalance();
            float grantAmount = result.getSceneAmount();
            // Float division: a balance of 300 over a scene amount of 1000 gives 0.3 progress; a
            // scene amount of 0 yields Infinity or NaN rather than an exception.
            float ratio = available / grantAmount;
            activity.progressDrawable.setProgress(ratio);
            activity.availableAmount.setText(StringUtils.formatPrice(String.valueOf(available)));
            // With this pattern 1234.5 formats as "1,234.50", and the string resource is prefixed
            // to it.
            String pattern = "#,###.00";
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            String format = decimalFormat.format(Double.valueOf(grantAmount));
            activity.totalAmount.setText(activity.getString(R.string.dot) + format);
            activity.dismissLoading();
        }

        @Override
        public void onUnsettledResult(BaseDataBean<UnsettledBillVO> result) {

            // A failed or empty result leaves the previous value in place but still recomputes the
            // total.
            if (result.isSucceed() && result.getEntity() != null) {
                activity.curMonthAmount.setText(StringUtils.formatPrice(result.getEntity().getBilAmount()));
                activity.curMonthBill = StringUtils.parseFloatOrZero(result.getEntity().getBilAmount());
            }
            refreshTotals();
        }

        @Override
        public void onBillsResult(BaseDataBean<UnsettledBillVO> result) {

            if (result.isSucceed() && result.getEntity() != null) {
                activity.overdueAmount.setText(StringUtils.formatPrice(result.getEntity().getBilAmount()));
                activity.overdueBill = StringUtils.parseFloatOrZero(result.getEntity().getBilAmount());
            }
            refreshTotals();
        }

        @Override
        public void onOverdueResult(BaseDataBean<UnsettledBillVO> result) {

            // Unlike the other two bill results, this one sets billDate and does not recompute the
            // total.
            if (result.isSucceed() && result.getEntity() != null) {
                activity.billDate = result.getEntity().getBillDate();
                activity.unsettledAmount.setText(StringUtils.formatPrice(result.getEntity().getBilAmount()));
            }
        }

        private void refreshTotals() {

            // For example, curMonthBill 1200.5 and overdueBill 300 give 1500.5, shown as
            // "1,500.50"; a total of exactly 0 hides the repay button while keeping its space.
            activity.repayTotal = activity.curMonthBill + activity.overdueBill;
            String pattern = "#,###.00";
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            String format = decimalFormat.format(activity.repayTotal);
            activity.totalRepayAmount.setText(format);
            if (activity.repayTotal == 0) {
                activity.flRepay.setVisibility(View.INVISIBLE);
            } else {
                activity.flRepay.setVisibility(View.VISIBLE);
            }
        }
    }
}

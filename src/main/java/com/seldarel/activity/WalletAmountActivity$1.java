package com.seldarel.activity;

import android.view.View;

import com.seldarel.R;
import com.seldarel.image.StringUtils;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CreditAmountBean;
import com.seldarel.models.UnsettledBillVO;
import com.seldarel.presenter.WalletView;

import java.text.DecimalFormat;

/**
 * Receives the presenter results for the activity and writes straight into its package-private
 * fields.
 */
class WalletAmountActivity$1 implements WalletView {
  final WalletAmountActivity activity;

  WalletAmountActivity$1(WalletAmountActivity target) {
    super();
    
    activity = target;
  }

  @Override
  public void onResult(String code, String msg) {
    
    // Only ends the loading state. Neither code nor msg is shown.
    activity.dismissLoading();
  }

  @Override
  public void onCreditResult(CreditAmountBean result) {
    
    activity.repayNo = result.getRepayNo();
    float available = result.getBalance();
    float grantAmount = result.getSceneAmount();
    // The share of the granted amount still available drives the ring. For example, 2500 of 10000
    // gives 0.25.
    float ratio = available / grantAmount;
    activity.progressDrawable.setProgress(ratio);
    activity.availableAmount.setText(StringUtils.formatPrice(String.valueOf(available)));
    // "#,###.00" groups thousands and always prints two decimals. For example, 12345.6 becomes
    // "12,345.60", and 0.5 becomes ".50" with no leading zero.
    String pattern = "#,###.00";
    DecimalFormat decimalFormat = new DecimalFormat(pattern);
    String format = decimalFormat.format(Double.valueOf(grantAmount));
    activity.totalAmount.setText(activity.getString(R.string.dot) + format);
    activity.dismissLoading();
  }

  @Override
  public void onUnsettledResult(BaseDataBean<UnsettledBillVO> result) {
    
    // On failure or a missing entity, the previous curMonthBill is kept, but the totals are still
    // recomputed.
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
    
    if (result.isSucceed() && result.getEntity() != null) {
      // This is the only place billDate is set. This result does not change repayTotal.
      activity.billDate = result.getEntity().getBillDate();
      activity.unsettledAmount.setText(StringUtils.formatPrice(result.getEntity().getBilAmount()));
    }
  }

  private void refreshTotals() {
    
    // Both bill results call this, so the total is complete once both have arrived. For example,
    // 300 + 150.5 = 450.5.
    activity.repayTotal = activity.curMonthBill + activity.overdueBill;
    String pattern = "#,###.00";
    DecimalFormat decimalFormat = new DecimalFormat(pattern);
    String format = decimalFormat.format(activity.repayTotal);
    activity.totalRepayAmount.setText(format);
    // A zero total hides the repay button but keeps its space, because INVISIBLE still takes part
    // in layout.
    if (activity.repayTotal == 0) {
      activity.flRepay.setVisibility(View.INVISIBLE);
    } else {
      activity.flRepay.setVisibility(View.VISIBLE);
    }
  }
}

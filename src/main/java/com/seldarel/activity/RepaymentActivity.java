/*
 * Repayment screen. onCreate reads the amount, repayNo, repayType, billDate and title from the
 * launching Intent, shows them, and asks the injected WalletPresenter3 for the user's bank cards.
 * Results come back through viewCallback, which either lists one selectable row per card or shows
 * a message toast. The repay button opens a pay-code dialog, and a six-character code is encoded
 * and sent by submitRepay. A non-null repay result opens RepayStatusActivity and then closes this
 * screen through the handler. initData dereferences repayPresenter, so it depends on initViews
 * having injected it first.
 */
package com.seldarel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.seldarel.R;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.RepayComponentImpl;
import com.seldarel.di.factory.WalletSbhModule;
import com.seldarel.image.StatusBarUtil;
import com.seldarel.image.StringUtils;
import com.seldarel.models.CardBean;
import com.seldarel.models.RepayBean;
import com.seldarel.presenter.RepayCardListener;
import com.seldarel.presenter.WalletPresenter3;
import com.seldarel.views.DialogView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RepaymentActivity extends PresenterActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.repayAmount)
    TextView repayAmount;
    @Bind(R.id.repayAmountNo)
    TextView repayAmountNo;

    @Bind(R.id.item_container)
    LinearLayout itemContainer;

    private String title;

    /**
     * 还款金额
     */
    String amount;
    /**
     * 还款借据编号
     */
    private String repayNo;
    private int repayType;

    /**选择还款的账期*/
    String billDate;
    /**
     * Created on the first repay click and reused after that, so its click listener is registered
     * only once.
     */
    DialogView payCodeDialog;

    private Map<String, String> extraParams = new HashMap<>();

    @Inject
    WalletPresenter3 repayPresenter;

    /**
     * Receives the presenter's replies to the requests made in loadRepayData and submitRepay, and
     * applies each one to this screen.
     */
    RepayCardListener viewCallback = new RepayCardListener() {
        @Override
        public void onResult(String code, String msg) {
            // Any message from the presenter is only shown and the loading state cleared; the
            // screen stays open.
            ToastUtil.getInstance().show(msg);
            hideLoading();
        }

        @Override
        public void onCardsLoaded(List<CardBean> cards) {
            showCards(cards);
        }

        @Override
        public void onRepayResult(RepayBean rb) {
            hideLoading();
            // A null result clears loading but keeps the screen open. The status extra is 2 when
            // rb reports success and 1 otherwise.
            if (rb != null) {
                Message msg = new Message();
                msg.what = 1001;
                Intent intent = new Intent(RepaymentActivity.this, RepayStatusActivity.class);
                intent.putExtra("amount", amount);
                intent.putExtra("billDate", billDate);
                intent.putExtra("status", rb.isSucceed() ? 2 : 1);
                startActivity(intent);
                // Finishing is queued through the handler instead of done inline, so it runs after
                // this callback returns and after the status screen has been requested.
                handler.sendMessage(msg);
            }
        }
    };
    /**
     * Created while the activity is built, so it runs on that thread's looper. Message 1001 clears
     * loading and closes the screen; showPayCodeDialog also posts its sizing and keyboard tasks
     * here.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    hideLoading();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment);
        statusBarColorSet = true;
        StatusBarUtil.setColor(RepaymentActivity.this,
                getResources().getColor(R.color.color_f46016));
        // Must follow setContentView so the views exist, and must come before the setText calls
        // below, which use the bound fields.
        ButterKnife.bind(this);

        amount = getIntent().getStringExtra("amount");
        repayNo = getIntent().getStringExtra("repayNo");
        // A missing extra reads as 0, which takes the repay branch in submitRepay.
        repayType = getIntent().getIntExtra("repayType", 0);
        billDate = getIntent().getStringExtra("billDate");
        title = getIntent().getStringExtra("title");
        // Falls back to the default title string when the extra is null or empty.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.text_pay_back);
        }
        tvTitle.setText(title);
        repayAmount.setText(StringUtils.formatPrice(amount));
        repayAmountNo.setText(String.format(getString(R.string.format_repay_order), repayNo));

        loadRepayData();
    }

    /**
     * Requests the card list with the stored token as the only parameter; the reply arrives in
     * viewCallback.onCardsLoaded or onResult.
     */
    private void loadRepayData() {
        showLoading();
        String userToken = PrefsHelper.getInstance().getString("token");
        if (!TextUtils.isEmpty(userToken)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", userToken);

            repayPresenter.loadCards(params);
        }
    }

    @OnClick(R.id.back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.btnRepay)
    public void onRepayClick() {
        // Repaying always goes through the pay-code dialog; submission starts only from its submit
        // button.
        showPayCodeDialog();
    }

    /**
     * 输入支付码弹窗，点击完成之后提交还款
     */
    private void submitRepay(String payCode) {
        // Nothing is sent when no token is stored.
        String userToken = PrefsHelper.getInstance().getString("token");
        if (!TextUtils.isEmpty(userToken)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", userToken);
            params.put("repayNo", repayNo);
            params.put("repaySrc", "1");
            params.put("", payCode);
            // repayType 4 calls loadRepayInfo without a dateList; every other value adds billDate
            // as dateList and calls repay.
            if (repayType == 4) {
                repayPresenter.loadRepayInfo(params);
            } else {
                params.put("dateList", billDate);
                repayPresenter.repay(params);
            }
        }
    }

    @Override
    protected void initData() {
        // Hands the presenter to the base class through its presenter field. repayPresenter is
        // null until initViews has run the injection.
        presenter = repayPresenter;
        repayPresenter.setView(viewCallback);
    }

    @Override
    void initViews() {
        // Builds the component with a new WalletSbhModule and injects the @Inject field
        // repayPresenter into this activity.
        RepayComponentImpl.builder()
                .repayModule(new WalletSbhModule())
                .build()
                .inject(this);
    }

    /**
     * Appends one row per card to itemContainer and hides loading first. A null list adds no rows.
     */
    private void showCards(List<CardBean> cards) {
        hideLoading();
        View cardView;
        LayoutInflater inflater = LayoutInflater.from(this);
        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                CardBean cb = cards.get(i);
                String cardNo = cb.getCardNo();
                // Keeps only the last four characters; for example 6222021234567890 becomes 7890.
                // Numbers of four characters or fewer are shown whole.
                if (cardNo != null && cardNo.length() > 4) {
                    cardNo = cardNo.substring(cardNo.length() - 4, cardNo.length());
                }
                // each card gets its own item view
                cardView = inflater.inflate(R.layout.item_bank_card_pay, null, false);
                ImageView iconView = ButterKnife.findById(cardView, R.id.icon);
                TextView bankView = ButterKnife.findById(cardView, R.id.bank_name);
                ImageView mark = ButterKnife.findById(cardView, R.id.mark);
                bankView.setText(cb.getBankName() + "(" + cardNo + ")");
                // Only the first card starts out selected.
                mark.setSelected(i == 0);

                // Selection lives only in each row's mark view. A tap walks every child of
                // itemContainer, selects the tapped row's mark by identity and clears all the
                // others.
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int count = itemContainer.getChildCount();
                        for (int j = 0; j < count; j++) {
                            View v = itemContainer.getChildAt(j);
                            View m = v.findViewById(R.id.mark);
                            if (v == view) {
                                m.setSelected(true);
                            } else {
                                m.setSelected(false);
                            }
                        }
                    }
                });

                itemContainer.addView(cardView);
            }
        }
    }

    /**
     * 输入支付码
     */
    private void showPayCodeDialog() {
        if (payCodeDialog == null) {
            payCodeDialog = DialogView.newInstance(R.layout.dialog_pay_code, true);

            // The listener is registered for the three ids passed after it: submit, forgot and
            // reset.
            payCodeDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    switch (id) {
                        // Forgot and reset behave the same: both close the dialog and open
                        // ChangePayCodeActivity with request code 5.
                        case R.id.tv_forgot_pwd:
                            payCodeDialog.dismiss();
                            Intent intent = new Intent(RepaymentActivity.this, ChangePayCodeActivity.class);
                            startActivityForResult(intent, 5);
                            break;
                        case R.id.tv_reset_pwd:
                            payCodeDialog.dismiss();
                            intent = new Intent(RepaymentActivity.this, ChangePayCodeActivity.class);
                            startActivityForResult(intent, 5);
                            break;
                        case R.id.iv_pay_code_submit:
                            GridPasswordView gpv = (GridPasswordView) payCodeDialog.findViewById(R.id.gpv_pwd);
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Toggles the soft keyboard again, pairing with the delayed toggle
                            // that brought it up when the dialog appeared.
                            inputMethodManager.toggleSoftInput(payCodeDialog.getId(), InputMethodManager.SHOW_IMPLICIT);
                            String payCode = gpv.getPassWord();
                            // Only a non-empty code of exactly six characters is sent. A shorter
                            // one leaves the dialog open and sends nothing.
                            if (!TextUtils.isEmpty(payCode) && payCode.length() == 6) {
                                payCode = PasswordEncoder.encode(payCode);
                                // Loading is set before the request so that the viewCallback
                                // replies have a loading state to clear.
                                setLoading(true);
                                submitRepay(payCode);

                                payCodeDialog.dismiss();
                                gpv.a();
                            }
                            break;
                    }
                }
            }, R.id.iv_pay_code_submit, R.id.tv_forgot_pwd, R.id.tv_reset_pwd);
        }
        // Runs on every repay click and reuses the same dialog instance.
        payCodeDialog.show(this);
        // Posted so that it runs after show has been processed and the dialog's views exist. The
        // width is the screen width minus 16 dp on each side; for example, 1080 px at density 3
        // gives 1080 - 96 = 984 px.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int width = metrics.widthPixels - (int) (2 * 16 * metrics.density);
                payCodeDialog.setWidth(width);
                GridPasswordView gpv = (GridPasswordView) payCodeDialog.findViewById(R.id.gpv_pwd);
                gpv.a();
            }
        });
        // Toggles the soft keyboard 300 ms after showing, so it comes up once the dialog is on
        // screen and after the sizing task has run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(payCodeDialog.getId(), InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }


}

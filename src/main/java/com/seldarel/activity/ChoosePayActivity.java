/*
 * Lets the user pick how to pay an order and starts that payment. readIntentExtras and setupViews
 * run first; then requestBalance asks the presenter for the account balance. onBalanceLoaded
 * rebuilds payMethods, the list the adapter shows, and preselects one method. The pay button fills
 * payParams in buildPayParams. Alipay and WeChat go straight to the presenter, while the ticket,
 * balance and instalment methods first collect a password in a dialog, and the credit application
 * opens another screen. The presenter answers in onPayResult, which hands off to the Alipay SDK on
 * a worker thread or to WeChat; their outcomes come back through PayResultHandler or through
 * preferences read in onResume.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jungly.gridpasswordview.GridPasswordView;
import com.seldarel.R;
import com.seldarel.adapter.LoadMoreWrapperAdapter;
import com.seldarel.adapter.OnPayMethodClickListener;
import com.seldarel.adapter.PayMethodAdapter;
import com.seldarel.common.Logger;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.ChoosePayComponentImpl;
import com.seldarel.di.factory.ChoosePayModule;
import com.seldarel.models.BalanceBean;
import com.seldarel.models.PayMethodBean;
import com.seldarel.models.PayReturnBean;
import com.seldarel.presenter.ChoosePayListener;
import com.seldarel.presenter.ChoosePayPresenter;
import com.seldarel.views.DialogView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChoosePayActivity extends PresenterActivity implements View.OnClickListener, ChoosePayListener {


    /**
     * Shows the header row, one row per pay method and the footer row, all through wrapperAdapter.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private View headerView;
    private View footerView;
    private TextView amountText;
    /**
     * Lives in the footer view and is wired to onClick in setupViews; its label changes with the
     * selected method.
     */
    Button payButton;
    private BalanceBean balance;
    PayMethodAdapter payMethodAdapter;
    LoadMoreWrapperAdapter wrapperAdapter;
    /**
     * Replaced by the intent's "orderType" extra; the values "movie" and "charge" change which
     * methods are offered and the orderType code sent with payment.
     */
    private String orderType = "goods";
    /**
     * Stays null when the extra cannot be parsed; it is compared against balances and formatted
     * into the header.
     */
    Double orderAmount;
    /**
     * Together with exchangeRate gives the tickets a movie payment needs, for example 2 tickets at
     * rate 3 need a resource count of at least 6.
     */
    int ticketCount;
    int exchangeRate;
    private String orderId;

    /**
     * Created on first use in showPasswordDialog and reused afterwards, so its click listener is
     * attached only once.
     */
    DialogView passwordDialog;

    /**
     * The same list instance is handed to PayMethodAdapter, so clearing and refilling it here
     * changes what the adapter shows once it is notified.
     */
    List<PayMethodBean> payMethods = new ArrayList<>();

    /**
     * Reused across attempts: buildPayParams clears and refills it, and the password dialog adds
     * "payPwd" just before calling pay.
     */
    Map<String, String> payParams = new HashMap<>();

    /**
     * A Handler created without a looper argument binds to the thread constructing the activity,
     * the main thread, so Alipay results sent from the worker thread are handled there.
     */
    Handler handler = new PayResultHandler(this);

    @Inject
    ChoosePayPresenter payPresenter;


    @OnClick(R.id.back_txt)
    protected void backClicked() {
        finish();
    }


    /**
     * Dereferences payPresenter, which is only assigned by the injection in initViews, so
     * initViews has to run before this.
     */
    @Override
    protected void initData() {
        presenter = payPresenter;
        payPresenter.setListener(this);
    }

    /**
     * Builds the component and injects payPresenter into this activity.
     */
    @Override
    void initViews() {
        ChoosePayComponentImpl.builder()
                .setChoosePayModule(new ChoosePayModule())
                .build()
                .inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_method);
        ButterKnife.bind(this);
        // readIntentExtras must come first: setupViews formats orderAmount into the header and
        // passes orderType to the adapter, and requestBalance sends orderAmount.
        readIntentExtras();
        setupViews();
        requestBalance();


    }

    /**
     * Used by the ticket, balance and instalment methods: buildPayParams has already filled
     * payParams, and pay is only called when a six-character password is confirmed.
     */
    private void showPasswordDialog() {
        if (passwordDialog == null) {
            passwordDialog = DialogView.newInstance(R.layout.pay_password_dialog, true);
            passwordDialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GridPasswordView gridPasswordView;
                    switch (v.getId()) {
                        // Both links open ChangePayCodeActivity with request code 5;
                        // onActivityResult reloads the balance when it returns RESULT_OK.
                        case R.id.change_pay_code:
                            passwordDialog.dismiss();
                            Intent intent = new Intent(ChoosePayActivity.this, ChangePayCodeActivity.class);
                            startActivityForResult(intent, 5);
                            break;
                        case R.id.text_forget_password:
                            passwordDialog.dismiss();
                            Intent intent2 = new Intent(ChoosePayActivity.this, ChangePayCodeActivity.class);
                            startActivityForResult(intent2, 5);
                            break;
                        case R.id.btn_confirm_password:
                            gridPasswordView = (GridPasswordView) passwordDialog.findViewById(R.id.psw_set);
                            String pwd = gridPasswordView.getPassWord();
                            // A password shorter than six characters does nothing, and the dialog
                            // stays open for another try.
                            if (!TextUtils.isEmpty(pwd) && pwd.length() == 6) {
                                // Only the encoded form of the password is put into payParams.
                                payParams.put("payPwd", PasswordEncoder.encode(pwd));
                                showProgressDialog(true);
                                payPresenter.pay(payParams);
                                passwordDialog.dismiss();
                                gridPasswordView.a();
                                break;
                            }
                    }
                }
            }, R.id.btn_confirm_password, R.id.change_pay_code, R.id.text_forget_password);
        }
        passwordDialog.show(this);
        // Posted so it runs after show has been handled, once the dialog's views exist to be sized
        // and found.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int w_screen = dm.widthPixels;
                // Width is the screen width minus 16 dp on each side, for example 1080 px at
                // density 3 gives 1080 - 96 = 984 px.
                int margin = (int) (16 * dm.density * 2);
                passwordDialog.setWidth(w_screen - margin);
                GridPasswordView gridPasswordView = (GridPasswordView) passwordDialog.findViewById(R.id.psw_set);
                gridPasswordView.a();
            }
        });
        //show soft keyboard
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after the dialog is shown so that toggling the soft keyboard happens
                // once the dialog is on screen.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(passwordDialog.getId(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 300);


    }

    /**
     * Shows progress; the presenter answers through onBalanceLoaded or, on a failure message,
     * through onResult, and both dismiss it.
     */
    private void requestBalance() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("token", PrefsHelper.getInstance().getString("token"));
        params.put("money", String.valueOf(orderAmount));
        payPresenter.loadBalance(params);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        orderType = intent.getStringExtra("orderType");
        String amount = intent.getStringExtra("orderAmount");
        // A missing or malformed amount is swallowed here, leaving orderAmount unchanged.
        try {
            orderAmount = Double.parseDouble(amount);
        } catch (Exception e) {

        }
        ticketCount = intent.getIntExtra("ticketCount", 0);
        // The defaults make a missing extra require 0 tickets (0 × 1), so any ticket count passes.
        exchangeRate = intent.getIntExtra("exchangeRate", 1);
        orderId = intent.getStringExtra("orderId");
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        headerView = layoutInflater.inflate(R.layout.pay_method_list_header, recyclerView, false);
        amountText = (TextView) headerView.findViewById(R.id.total_to_pay);
        // Formats the amount with two decimals, for example 12.5 becomes "12.50".
        amountText.setText(String.format(getString(R.string.order_to_pay), String.valueOf(new DecimalFormat("0.00").format(orderAmount))));
        footerView = layoutInflater.inflate(R.layout.pay_method_list_footer, recyclerView, false);
        payButton = (Button) footerView.findViewById(R.id.button_pay);
        payMethodAdapter = new PayMethodAdapter(this, payMethods);
        payMethodAdapter.setSelectedTitle(orderType);
        // The wrapper puts the header at adapter position 0, so a pay method's index in payMethods
        // is its position minus one.
        wrapperAdapter = new LoadMoreWrapperAdapter(payMethodAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        wrapperAdapter.addHeaderView(headerView);
        wrapperAdapter.addFooterView(footerView);

        payMethodAdapter.setOnPayMethodClickListener(new OnPayMethodClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Subtracts one for the header row that the wrapper inserts.
                PayMethodBean bean = payMethods.get(position - 1);

                // Reset on every click, so only choosing a type 5 method leaves the
                // credit-application label on the button.
                payButton.setText(getString(R.string.record_next_step));

                // A click on a method that cannot cover the order shows a toast and returns before
                // the selection moves; for example a balance of "50.00" against an order of 60 is
                // refused.
                if (bean.getPayType() == 1) {
                    if (TextUtils.isEmpty(bean.getBalanceAmount())
                            || (Float.parseFloat(bean.getBalanceAmount()) < orderAmount)) {
                        ToastUtil.getInstance().show("会员余额不足");
                        return;
                    }
                } else if (bean.getPayType() == 0) {
                    // The ticket method needs at least ticketCount × exchangeRate resources.
                    if (bean.getResourceCount() < (ticketCount * exchangeRate)) {
                        ToastUtil.getInstance().show("电影票余额不足");
                        return;
                    }
                } else if (bean.getPayType() == 5) {

                    payButton.setText(getString(R.string.apply_credit));
                }


                // Reached only when the checks above passed, so the pay button always acts on an
                // allowed method.
                payMethodAdapter.setSelectedIndex(position - 1);
                wrapperAdapter.notifyDataSetChanged();
                Logger.debug("pwd " + (position - 1) + " " + payMethodAdapter.getNames()[position - 1]);
            }
        });


        payButton.setOnClickListener(this);
    }

    /**
     * Rebuilds payMethods in a fixed order (tickets, credit, member balance, Alipay, WeChat),
     * always ending with Alipay and WeChat, then preselects one.
     */
    @Override
    public void onBalanceLoaded(BalanceBean balance) {
        dismissProgress();
        payMethods.clear();
        this.balance = balance;

        // A missing cash or coin value counts as "0".
        String cashBalance = balance.getCash() == null ? "0" : balance.getCash();
        String xingCoinBalance = balance.getXingCoin() == null ? "0" : balance.getXingCoin();


        // The member balance is cash plus coins times the coin rate, for example cash 10, 20 coins
        // at rate 0.5 gives 20.00.
        double balanceAmount = Double.parseDouble(cashBalance)
                + Double.parseDouble(xingCoinBalance) * Double.parseDouble(balance.getXingCoinRate());
        // A BigDecimal built from a double keeps its full binary expansion, so setScale with
        // HALF_UP rounds it to two decimals before formatting.
        BigDecimal balanceAmountBig = new BigDecimal(balanceAmount);
        double roundBalanceAmount = balanceAmountBig.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        BigDecimal xingCoinAmmountBig = new BigDecimal(Double.parseDouble(xingCoinBalance) * Double.parseDouble(balance.getXingCoinRate()));
        double roundXingCoinAmmount = xingCoinAmmountBig.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();


        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        //是否有电影票支付
        boolean movieCash = false, balanceCash = false;
        // Tickets are offered only for "movie" orders and only when at least one ticket is held.
        if (balance.getMovieTickets() > 0 && "movie".equals(orderType)) {
            movieCash = true;
        }

        // Whether the balance method is offered depends on cash alone, although the amount it
        // shows also counts coins.
        if (Float.parseFloat(cashBalance) > 0 && !"charge".equals(orderType) ) {
            balanceCash = true;
        }


        // Added first when present, which puts it at index 0, the index the preselection below
        // relies on.
        PayMethodBean movieMethod = null;
        if (movieCash) {
            movieMethod = new PayMethodBean();
            movieMethod.setPayType(0);
            movieMethod.setResourceCount(balance.getMovieTickets());
            movieMethod.setIcon(R.drawable.ticket_cash);
            movieMethod.setPayPwd(balance.getPayPwd());
            payMethods.add(movieMethod);
        }

        PayMethodBean creditMethod = null;
        // An opened credit line with instalment options gives type 4; otherwise a balance with
        // isWhite "1" offers type 5, the credit application. "charge" orders get neither.
        if ("1".equals(balance.getIsOpen()) && !"charge".equals(orderType) && balance.getInstList() != null && balance.getInstList().size() > 0) {
            creditMethod = new PayMethodBean();
            creditMethod.setIcon(R.drawable.ic_choose_credit);
            creditMethod.setPayType(4);
            creditMethod.setCredAmount(balance.getCredAmount());
            creditMethod.setInstList(balance.getInstList());
            creditMethod.setOrderPayMoney(String.format(getString(R.string.order_to_pay), String.valueOf(new DecimalFormat("0.00").format(orderAmount))));
            payMethods.add(creditMethod);
        } else if (!"1".equals(balance.getIsOpen()) && "1".equals(balance.getIsWhite()) && !"charge".equals(orderType)) {
            creditMethod = new PayMethodBean();
            creditMethod.setIcon(R.drawable.ic_choose_credit);
            creditMethod.setPayType(5);
            creditMethod.setPayHint(getString(R.string.credit_payment_directions));
            creditMethod.setPayMethodName(getString(R.string.apply_credit));
            payMethods.add(creditMethod);
        }

        // Carries the rounded total, the raw coin count and the coin value in two-decimal form for
        // the adapter to show.
        PayMethodBean balanceMethod = null;
        if (balanceCash) {
            balanceMethod = new PayMethodBean();
            balanceMethod.setIcon(R.drawable.member_pay);
            balanceMethod.setPayType(1);
            balanceMethod.setBalanceAmount(decimalFormat.format(roundBalanceAmount));
            balanceMethod.setXingCoin(xingCoinBalance);
            balanceMethod.setPayPwd(balance.getPayPwd());
            balanceMethod.setXingCoinYuan(decimalFormat.format(roundXingCoinAmmount));
            payMethods.add(balanceMethod);
        }


        PayMethodBean aliPayMethod = new PayMethodBean();
        aliPayMethod.setIcon(R.drawable.ic_choose_alipay);
        aliPayMethod.setPayType(2);
        aliPayMethod.setPayMethodName("支付宝");
        aliPayMethod.setPayHint("支持有支付宝网银的客户");
        payMethods.add(aliPayMethod);

        PayMethodBean wechatPayMethod = new PayMethodBean();
        wechatPayMethod.setIcon(R.drawable.ic_choose_wechat);
        wechatPayMethod.setPayType(3);
        wechatPayMethod.setPayMethodName("微信支付");
        wechatPayMethod.setPayHint("使用微信支付，方便快捷");
        payMethods.add(wechatPayMethod);

        // Sizes the adapter's names array to the new list before selection and notify use it.
        payMethodAdapter.allocateNames(payMethods.size());
        // Preselection priority: tickets if there are enough, then a balance that covers the
        // order, then an opened credit line, otherwise Alipay. For example, no tickets and a
        // balance of 20.00 against an order of 30 selects credit if open, else Alipay.
        if (movieMethod != null && (movieMethod.getResourceCount() >= (ticketCount * exchangeRate))) {
            //优先使用电影票
            payMethodAdapter.setSelectedIndex(0);
        } else if (balanceMethod != null && !TextUtils.isEmpty(balanceMethod.getBalanceAmount())
                && Float.parseFloat(balanceMethod.getBalanceAmount()) >= orderAmount) {
            //然后使用余额
            payMethodAdapter.setSelectedIndex(payMethods.indexOf(balanceMethod));
        } else if (creditMethod != null && "1".equals(balance.getIsOpen())) {
            //然后使用分期宝
            payMethodAdapter.setSelectedIndex(payMethods.indexOf(creditMethod));
        } else {
            //最后使用支付宝
            payMethodAdapter.setSelectedIndex(payMethods.indexOf(aliPayMethod));
        }
        // Notifies the wrapper rather than the inner adapter so that header and footer positions
        // stay in step.
        wrapperAdapter.notifyDataSetChanged();
    }


    /**
     * Acts on the method selected now, so the selection must not change between the pay call and
     * this callback. Types 0, 1 and 4 finish with RESULT_OK at once; type 5 never reaches pay.
     */
    @Override
    public void onPayResult(PayReturnBean payResult) {
        PayMethodBean bean = payMethods.get(payMethodAdapter.getSelectedIndex());
        switch (bean.getPayType()) {
            case 0:
                dismissProgress();
                setResult(RESULT_OK);
                finish();
                break;
            case 1:
                dismissProgress();
                setResult(RESULT_OK);
                finish();
                break;
            case 2:
                // Progress stays visible for Alipay and WeChat until their results arrive through
                // PayResultHandler or onResume.
                payWithAlipay(payResult);
                break;
            case 3:
                payWithWeChat(payResult);
                break;
            case 4:
                dismissProgress();
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * The presenter's failure or message path: it always hides progress and shows the message when
     * one is given.
     */
    @Override
    public void onResult(String resultCode, String msg) {
        dismissProgress();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance().show(msg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_pay:
                // Ignores taps before the balance has loaded and the list is filled.
                if (payMethods.size() <= 0) return;

                // buildPayParams returns true when payment continues in the password dialog or the
                // credit application, so only Alipay and WeChat call pay from here.
                if (buildPayParams(payMethodAdapter.getSelectedIndex())) return;

                showProgressDialog(true);
                payPresenter.pay(payParams);

                break;
        }
    }

    /**
     * Returns whether the caller must skip calling pay. The password dialog opened here calls pay
     * only after this method has also put orderType, so payParams is complete by then.
     */
    private boolean buildPayParams(int index) {
        boolean cancelOpen = false;
        // Clearing drops the "payPwd" and "instNumber" left by an earlier attempt.
        if (!payParams.isEmpty()) {
            payParams.clear();
        }
        PayMethodBean bean = payMethods.get(index);
        payParams.put("token", PrefsHelper.getInstance().getString("token"));
        payParams.put("orderId", orderId);
        switch (bean.getPayType()) {
            case 0:
                cancelOpen = true;
                payParams.put("payType", "YP");
                showPasswordDialog();
                break;
            case 1:
                cancelOpen = true;
                showPasswordDialog();
                payParams.put("payType", "YE");
                break;
            case 3:
                payParams.put("payType", "WX");
                break;
            case 2:
                payParams.put("payType", "ALI");
                break;
            case 4:
                cancelOpen = true;
                payParams.put("payType", "SBH");
                // Uses the instalment count chosen in the adapter.
                payParams.put("instNumber", payMethodAdapter.getInstallment());
                showPasswordDialog();
                break;
            case 5:
                // Request code 7 is handled in onActivityResult, which reloads the balance only
                // when the "creditSuccess" preference is set.
                startActivityForResult(new Intent(this, ApplyAmountActivity.class), 7);
                cancelOpen = true;
                break;
        }
        // Maps the order type to a code: "movie" gives 3, "charge" gives 2, anything else gives 1.
        int type = 1;
        if (orderType.equals("movie")) {
            type = 3;
        } else if (orderType.equals("charge")) {
            type = 2;
        }
        payParams.put("orderType", String.valueOf(type));
        return cancelOpen;
    }

    /**
     * Sends the server-prepared order to the WeChat app; the outcome does not come back here but
     * is read from the "wx_order" preferences in onResume.
     */
    public void payWithWeChat(PayReturnBean payReturn) {
        if (payReturn == null) {
            ToastUtil.getInstance().show("支付失败");
            return;
        }
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        boolean isPaySupported = false;
        // WeChat must be installed and support the API; if not, progress is hidden and a toast
        // asks the user to install it.
        isPaySupported = (msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI());
        if (!isPaySupported) {
            dismissProgress();
            ToastUtil.getInstance().show("请先安装微信");
            return;
        }


        // Every field is copied unchanged from the presenter's PayReturnBean, including the
        // signature.
        PayReq req = new PayReq();
        req.appId = payReturn.getAppId();
        req.partnerId = payReturn.getPartnerId();
        req.prepayId = payReturn.getPrepayId();
        req.packageValue = payReturn.getPackageValue();
        req.nonceStr = payReturn.getNonceStr();
        req.timeStamp = payReturn.getTimestamp();
        req.sign = payReturn.getPaySign();

        msgApi.sendReq(req);

    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and the raw result
     * string goes back to the main thread as a message with what = 2.
     */
    private void payWithAlipay(final PayReturnBean payReturn) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                if (payReturn == null) {
                    ToastUtil.getInstance().show("支付失败");
                    return;
                }
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ChoosePayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payReturn.getPaySign());

                // what = 2 is the only code that PayResultHandler acts on.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads a one-shot WeChat result; the key is removed before acting on it so a later resume
     * does not handle it again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences preferences = getSharedPreferences
                ("wx_order", MODE_PRIVATE);
        if (preferences.contains("payresult")) {
            dismissProgress();
            String result = preferences.getString("payresult", "");
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("payresult");
            editor.commit();
            // Only "success" finishes the screen; "fail" and "cancel" show toasts, and any other
            // value only hides progress.
            if (result.equals("success")) {
                setResult(RESULT_OK);
                finish();
            } else if (result.equals("fail")) {
                ToastUtil.getInstance().show("支付失败");
            } else if (result.equals("cancel")) {
                ToastUtil.getInstance().show("支付取消");
            }
        }
    }

    /**
     * Both branches reload the balance, since a changed pay code or a granted credit line changes
     * which methods can be offered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 5 && resultCode == RESULT_OK) {
            requestBalance();
        } else if (requestCode == 7 && PrefsHelper.getInstance().getBoolean("creditSuccess")) {
            // The flag is reset after use so a later return from request code 7 does not reload
            // the balance again without cause.
            requestBalance();
            PrefsHelper.getInstance().putBoolean("creditSuccess", false);
        }
    }
}

/*
 * Credit application form where the user enters name, ID number, bank card, phone and an SMS code,
 * requests the code, opens the agreement page and submits. writeInfoPresenter is injected in
 * initViews and given this activity as listener in initData, and every request depends on that
 * order. onAmountSubmitted handles the code-sending reply by locking the get-code button for 60
 * seconds. onAmountLoaded handles the submit reply by recording success in preferences or opening
 * ApplyFailedActivity, and then it closes the form.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.AppConfig;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.WriteInfoComponentImpl;
import com.seldarel.di.factory.WriteInfoModule;
import com.seldarel.image.IdCardValidator;
import com.seldarel.image.PhoneUtils;
import com.seldarel.models.AmountBean;
import com.seldarel.models.BaseDataBean;
import com.seldarel.presenter.WriteInfoListener;
import com.seldarel.presenter.WriteInfoPresenter;
import com.seldarel.views.CombineView;

import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Collects name, id number, bank card, phone and SMS code for a credit application. Sending the
 * code and the final submit both go through writeInfoPresenter.
 */
public class WriteInfoActivity extends PresenterActivity implements WriteInfoListener {

    @Bind(R.id.new_left_view)
    CombineView newLeftView;
    @Bind(R.id.new_center_txt)
    TextView newCenterTxt;

    @Bind(R.id.credit_name)
    EditText creditName;
    @Bind(R.id.credit_id_number)
    EditText creditIdNumber;
    @Bind(R.id.credit_bank_card)
    EditText creditBankCard;
    @Bind(R.id.credit_phone)
    EditText creditPhone;
    @Bind(R.id.credit_code)
    EditText creditCode;
    @Bind(R.id.credit_get_code)
    Button creditGetCode;
    @Bind(R.id.credit_protocol)
    TextView creditProtocol;
    @Bind(R.id.apply_commit)
    Button applyCommit;
    @Inject
    WriteInfoPresenter writeInfoPresenter;

    public boolean nameFilled;
    public boolean idNumberFilled;
    public boolean phoneFilled;
    public boolean amountFilled;
    public boolean codeFilled;
    public boolean protocolAccepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        newLeftView.setImg(R.drawable.back);
        newCenterTxt.setText(getString(R.string.wallet_credit));

        // Each input field gets its own watcher, and each watcher is built with a reference to
        // this activity.
        creditName.addTextChangedListener(new CreditNameWatcher(this));
        creditIdNumber.addTextChangedListener(new CreditIdNumberWatcher(this));
        creditBankCard.addTextChangedListener(new CreditPhoneWatcher(this));
        creditPhone.addTextChangedListener(new CreditAmountWatcher(this));
        creditCode.addTextChangedListener(new CreditCodeWatcher(this));

    }

    @Override
    protected void initData() {
        presenter = writeInfoPresenter;
        writeInfoPresenter.setListener(this);
    }

    @Override
    void initViews() {
        // This injection is the only place writeInfoPresenter is set. initData and every request depend
        // on it.
        WriteInfoComponentImpl.builder().writeInfoModule(new WriteInfoModule()).build().inject(this);
    }

    @OnClick({R.id.new_left_view, R.id.credit_get_code, R.id.credit_protocol, R.id.apply_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_left_view:
                finish();
                break;
            case R.id.credit_get_code:
                sendSmsCode();
                break;
            case R.id.credit_protocol:
                openProtocol();
                break;
            case R.id.apply_commit:
                submitApply();
                break;
        }
    }

    /**
     * Builds the agreement URL by appending name, idCard and phone query pairs, taken from the
     * trimmed fields, straight onto AppConfig.baseUrl. The URL goes to GoodsWebViewActivity as the
     * "url" extra.
     */
    private void openProtocol() {
        Intent intent = new Intent(this, GoodsWebViewActivity.class);
        String userName = creditName.getText().toString().trim();
        String userIds = creditIdNumber.getText().toString().trim();
        String userPhone = creditPhone.getText().toString().trim();
        intent.putExtra("url", AppConfig.baseUrl + "name=" + userName + "&idCard=" + userIds + "&phone=" + userPhone);
        startActivity(intent);
    }

    /**
     * Validation stops at the first failure with a toast. A non-empty phone must be a mobile
     * number, the name is always checked with isChineseName, and a non-empty ID number must pass
     * both the format check and the checksum check. An empty phone or ID number passes and is sent
     * as an empty string.
     */
    private void submitApply() {
        String phoneNumber = creditPhone.getText().toString().trim();
        String idNumber = creditIdNumber.getText().toString().trim();
        String userName = creditName.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNumber) && !PhoneUtils.isMobileNumber(phoneNumber)) {
            ToastUtil.getInstance().show("请输入正确的手机号码");
            return;
        } else if (!IdCardValidator.isChineseName(userName)) {//姓名
            ToastUtil.getInstance().show("姓名必须为中文名！");
            return;
        }


        if (!TextUtils.isEmpty(idNumber)) {
            if (!IdCardValidator.isValidFormat(idNumber)) {
                ToastUtil.getInstance().show("身份证信息不正确！");
                return;
            }
            // Copies idNumber into a char array one character per pass, growing the array by one
            // each time, because isValidChecksum is given a char[]; an 18-character ID ends as an
            // 18-element array.
            char[] tempArray = new char[0];
            for (int i = 0; i < idNumber.length(); i++) {
                tempArray = Arrays.copyOf(tempArray, tempArray.length + 1);
                tempArray[tempArray.length - 1] = idNumber.charAt(i);
            }
            if (!IdCardValidator.isValidChecksum(tempArray)) {
                ToastUtil.getInstance().show("身份证信息不正确！");
                return;
            }
        }


        // Name, bank card and verify code are sent as typed, without trim, while phone and ID
        // number are the trimmed values checked above.
        HashMap<String, String> map = new HashMap();
        map.put("token", PrefsHelper.getInstance().getString("token"));
        map.put("name", creditName.getText().toString());
        map.put("certiNo", idNumber);
        map.put("bankCardNo", creditBankCard.getText().toString());
        map.put("phoneNo", phoneNumber);
        map.put("verifyCode", creditCode.getText().toString());
        writeInfoPresenter.loadAmount(map);
    }

    @Override
    public void onAmountLoaded(BaseDataBean<AmountBean> amountBean) {
        // respCode 1 counts as accepted and stores the creditSuccess flag; any other code opens
        // ApplyFailedActivity. The form closes in both cases.
        if (1 == amountBean.getEntity().getRespCode()) {
            ToastUtil.getInstance().show("资料提交成功，正在申请中..");
            PrefsHelper.getInstance().putBoolean("creditSuccess", true);
        } else {
            startActivity(new Intent(this, ApplyFailedActivity.class));
        }
        finish();
    }

    @Override
    public void onAmountSubmitted(BaseDataBean<AmountBean> amountBean) {
        // On respCode 1, a 60-second timer that ticks every second locks the get-code button;
        // otherwise the server's respMsg is shown and the button stays usable.
        if (1 == amountBean.getEntity().getRespCode()) {
            ToastUtil.getInstance().show("发送成功！");
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    creditGetCode.setClickable(false);
                    creditGetCode.setBackgroundColor(getResources().getColor(R.color.gray1));//清除点击效果
                    // millisUntilFinished / 1000 truncates, so 59400 ms left is shown as 59s.
                    creditGetCode.setText(l / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // The button becomes clickable again only when the full minute has run out.
                    creditGetCode.setClickable(true);
                    creditGetCode.setBackgroundColor(getResources().getColor(R.color.colorPrimary));//恢复高亮点击效果
                    creditGetCode.setText(R.string.withdraw_get_code);
                }
            }.start();
        } else {
            ToastUtil.getInstance().show(amountBean.getEntity().getRespMsg());
        }
    }

    @Override
    public void onResult(String resultCode, String msg) {
        // Generic presenter results are shown as a toast of msg; resultCode is not inspected.
        ToastUtil.getInstance().show(msg);
    }

    /**
     * Checks run in this order: bank card non-empty, name passes isChineseName, ID number
     * non-empty. The first failure toasts and returns before any request, and the partly filled
     * map is dropped. The phone number is sent without a check, and smsType is fixed to "1".
     */
    private void sendSmsCode() {
        if (!TextUtils.isEmpty(creditBankCard.getText().toString())) {
            HashMap<String, String> map = new HashMap();
            map.put("token", PrefsHelper.getInstance().getString("token"));
            map.put("smsType", "1");
            map.put("sendPhone", creditPhone.getText().toString());
            map.put("bankCardNo", creditBankCard.getText().toString());
            if (!IdCardValidator.isChineseName(creditName.getText().toString())) {//姓名
                ToastUtil.getInstance().show("姓名必须为中文名！");
                return;
            }
            map.put("name", creditName.getText().toString());
            if (TextUtils.isEmpty(creditIdNumber.getText().toString())) {
                ToastUtil.getInstance().show("请输入身份证号码！");
                return;
            }
            map.put("certiNo", creditIdNumber.getText().toString());
            writeInfoPresenter.submitAmount(map);
        } else {
            ToastUtil.getInstance().show("请输入银行卡号！");
        }
    }


}

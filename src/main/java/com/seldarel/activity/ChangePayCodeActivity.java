/*
 * Lets the user set a new pay password in two steps: sendVerifyCode asks the presenter to send an
 * SMS code to the displayed mobile number, and submitPayCode checks the form and sends that code
 * together with the encoded new password. The injected presenter reports back through the
 * ChangePayCodeListener methods. onChangePayCode starts a 60-second resend countdown,
 * onVerifyPayCode returns RESULT_OK and closes the screen, and onResult shows an error. Each
 * request first shows the loading dialog, and each callback dismisses it.
 */
package com.seldarel.activity;

import android.app.Activity;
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
import com.seldarel.SmiApp;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.ChangePayCodeComponentImpl;
import com.seldarel.di.factory.ChangePayCodeModule;
import com.seldarel.image.PhoneUtils;
import com.seldarel.models.BaseDataBean;
import com.seldarel.presenter.ChangePayCodeListener;
import com.seldarel.presenter.ChangePayCodePresenter;
import com.seldarel.views.CombineView;

import java.util.HashMap;

import javax.inject.Inject;

public class ChangePayCodeActivity extends PresenterActivity implements ChangePayCodeListener {

    @Bind(R.id.new_left_view)
    CombineView leftView;
    @Bind(R.id.new_center_txt)
    TextView centerTxt;
    /**
     * Named like an input but bound as a TextView; it only displays the mobile number saved under
     * userMobile.
     */
    @Bind(R.id.tv_phone)
    TextView etPhone;
    @Bind(R.id.et_pay_code)
    EditText etPayCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.et_new_code)
    EditText etNewCode;
    @Bind(R.id.et_again_code)
    EditText etAgainCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Inject
    ChangePayCodePresenter changePayCodePresenter;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_paycode);
        // Binding must come before setupViews, which writes into the bound fields.
        bindViews();
        setupViews();
    }

    private void setupViews() {
        leftView.setImg(R.mipmap.ic_back);
        centerTxt.setText(SmiApp.getAppContext().getString(R.string.setting_payword));
        String mobileNum = PrefsHelper.getInstance().getString("userMobile");
        // If no number is saved the field stays blank, and sendVerifyCode will then refuse to
        // send.
        if (!TextUtils.isEmpty(mobileNum)) {
            etPhone.setText(mobileNum);
        }
    }

    private void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Reads the field injected in initViews, so it must run after initViews; setting the
        // listener is what routes the presenter's replies to the callbacks below.
        this.presenter = changePayCodePresenter;
        changePayCodePresenter.setListener(this);
    }

    @Override
    void initViews() {
        // Builds the component and injects changePayCodePresenter into this activity.
        ChangePayCodeComponentImpl.builder().setChangePayCodeModule(new ChangePayCodeModule()).build().inject(this);
    }

    @Override
    public void onChangePayCode(BaseDataBean baseDataBean) {
        dismissLoadingDialog();
        ToastUtil.getInstance().show(baseDataBean.getMsg());
        // The countdown starts only after the code request succeeds. Each tick shows whole seconds
        // left, e.g. 42,999 ms gives 42999 / 1000 = 42 and the text "42s", and keeps the text grey
        // and unclickable until onFinish restores it.
        new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s");
                tvGetCode.setTextColor(getResources().getColor(R.color.gray1));
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.p_get_auth_code));
                tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onVerifyPayCode(BaseDataBean baseDataBean) {
        ToastUtil.getInstance().show(baseDataBean.getMsg());
        dismissLoadingDialog();
        // RESULT_OK tells an activity that started this screen for a result that verification
        // succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onResult(String method, String err) {
        // Shared failure path for both requests; method is unused here, and only err is shown.
        dismissLoadingDialog();
        ToastUtil.getInstance().show(err);
    }

    @OnClick({R.id.new_left_view, R.id.tv_get_code, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_left_view:
                finish();
                break;
            case R.id.tv_get_code:
                sendVerifyCode();
                break;
            case R.id.btn_submit:
                submitPayCode();
                break;
            default:
                break;
        }
    }

    /**
     * 提交验证
     */
    private void submitPayCode() {
        // The phone number is read from the display field that setupViews filled.
        String phoneNum = etPhone.getText().toString().trim();
        String authCode = etPayCode.getText().toString().trim();
        String payCode = etNewCode.getText().toString().trim();
        String againCode = etAgainCode.getText().toString().trim();
        // The checks run in order and stop at the first failure, each with its own toast: SMS code
        // present, password present, password passing isSixDigits, confirmation equal. For
        // example, a password of 123456 with a confirmation of 123457 fails at the last check.
        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.getInstance().show("请输入短信验证码～");
            return;
        }
        if (TextUtils.isEmpty(payCode)) {
            ToastUtil.getInstance().show("亲，支付密码不能为空～");
            return;
        }
        if (!PhoneUtils.isSixDigits(payCode)) {
            ToastUtil.getInstance().show("亲，6位纯数字的支付密码哦～");
            return;
        }
        if (!payCode.equals(againCode)) {
            ToastUtil.getInstance().show("两次密码不一致哦～");
            return;
        }
        showLoadingDialog();
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("mobile", phoneNum);
        postParams.put("verifyCode", authCode);
        // Only the encoded form of the new password is sent; againCode is used just for the local
        // match.
        postParams.put("password", PasswordEncoder.encode(payCode));
        changePayCodePresenter.verifyPayCode(postParams);
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode() {
        String phoneNum = etPhone.getText().toString().trim();
        // An empty number and a number that fails PhoneUtils.isMobileNumber get different toasts,
        // and neither reaches the presenter.
        if (!TextUtils.isEmpty(phoneNum)) {
            if (PhoneUtils.isMobileNumber(phoneNum)) {
                showLoadingDialog();
                HashMap<String, String> postParams = new HashMap<>();
                postParams.put("mobile", phoneNum);
                postParams.put("type", "4");
                // Success of this request arrives in onChangePayCode, which starts the resend
                // countdown.
                changePayCodePresenter.changePayCode(postParams);
            } else {
                ToastUtil.getInstance().show("请输入正确的手机号码");
            }
        } else {
            ToastUtil.getInstance().show("请输入手机号码");
        }
    }
}

/*
 * Sets a new password for the mobile number and verification code passed in as extras. On submit,
 * both entries are checked for format and for equality, then sent with the password encoded to
 * ResetCipherPresenter. Its replies arrive through the ResetCipherView methods below. A successful
 * reset or code submission then logs in by fetching user info with the same mobile and password.
 * onUserInfoResult stores the session fields in PrefsHelper, reports the login to Analytics and
 * finishes with RESULT_OK. A failed user-info reply or fetch finishes with RESULT_CANCELED.
 */
package com.seldarel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.ResetCipherComponentImpl;
import com.seldarel.di.factory.ResetCipherModule;
import com.seldarel.image.IdCardValidator;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.UserBean;
import com.seldarel.presenter.ResetCipherPresenter;
import com.seldarel.presenter.ResetCipherView;
import com.seldarel.views.CombineView;
import com.seldarel.xmdatasdk.device.Analytics;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ResetCipherActivity extends PresenterActivity implements ResetCipherView {
    @Inject
    ResetCipherPresenter resetCipherPresenter;
    @Bind(R.id.left_view)
    CombineView leftView;
    @Bind(R.id.center_txt)
    TextView centerTxt;
    @Bind(R.id.right_view)
    CombineView rightView;

    @Bind(R.id.et_password)
    EditText etPassword;

    @Bind(R.id.et_again_pwd)
    EditText etAgainPwd;
    @Bind(R.id.btn_pwd_submit)
    Button btnPwdSubmit;

    /**
     * On submit, 0 calls resetCipher and 1 calls submitCode; any other value sends nothing.
     */
    private int fromType;
    private String mobile;
    private String verifyCode;
    //密码必须为6个以上的数字和字母组合！
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_cipher);
        ButterKnife.bind(this);
        loadExtras();
    }

    private void loadExtras() {
        Bundle data = getIntent().getExtras();
        // A missing fromType reads as 0, which is the resetCipher path.
        fromType = data.getInt("fromType");
        mobile = data.getString("mobile");
        verifyCode = data.getString("verifyCode");

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Override
    protected void initData() {
        // Depends on initViews having injected resetCipherPresenter; the listener is this
        // activity's ResetCipherView methods.
        presenter = resetCipherPresenter;
        resetCipherPresenter.setListener(this);
    }

    @Override
    void initViews() {
        ResetCipherComponentImpl.builder()
                .resetCipherModule(new ResetCipherModule())
                .build()
                .inject(this);
    }

    @OnClick(R.id.btn_pwd_submit)
    public void onClick() {
        // Both entries are trimmed, so surrounding spaces are neither checked nor sent.
        newPassword = etPassword.getText().toString().trim();
        String aginPwd = etAgainPwd.getText().toString().trim();
        if (!IdCardValidator.isValidPassword(newPassword)) {
            ToastUtil.getInstance().show("密码必须为6个以上的数字和字母组合！");
            return;
        }
        // Equality is checked only after the format check has passed, so at most one message is
        // shown per tap.
        if (!newPassword.equals(aginPwd)) {
            ToastUtil.getInstance().show("两次输入密码不一致！");
            return;
        }
        // Missing extras end the submit silently, before any loading is shown.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(newPassword)) {
            return;
        }
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        // Only the encoded form is sent. newPassword keeps the plain text for the login that
        // follows a successful reply.
        params.put("password", PasswordEncoder.encode(newPassword));
        if (fromType == 0) {
            resetCipherPresenter.resetCipher(params);
        } else if (1 == fromType) {
            resetCipherPresenter.submitCode(params);
        }
    }

    @Override
    public void onResetResult(BaseDataBean response) {
        // On success, logs in with the same mobile and new password; onUserInfoResult then closes
        // the screen.
        if (response.isSucceed()) {
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(newPassword)) {
                params.put("loginName", mobile);
                params.put("password", PasswordEncoder.encode(newPassword));
                resetCipherPresenter.fetchUserInfo(params);

                hideLoading();
            }
            ToastUtil.getInstance().show("");
        }
    }

    @Override
    public void onUserInfoResult(BaseDataBean<UserBean> response) {
        if (response.isSucceed()) {
            PrefsHelper.getInstance().putString("token", response.getEntity().getToken());
            PrefsHelper.getInstance().putString("cust_id", response.getEntity().getCustId());
            PrefsHelper.getInstance().putString("userMobile", response.getEntity().getMobile());
            PrefsHelper.getInstance().putString("custName", response.getEntity().getCustName());
            PrefsHelper.getInstance().putString("nickName", response.getEntity().getNickName());

            String nickName;
            // The analytics name falls back to custName only when the nickname is null.
            if (response.getEntity().getNickName() == null) {
                nickName = response.getEntity().getCustName();
            } else {
                nickName = response.getEntity().getNickName();
            }

            Analytics.trackLogin("", response.getEntity().getCustId(), nickName);

            // RESULT_OK is set only after the session fields above have been stored.
            this.setResult(Activity.RESULT_OK);
            this.finish();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onCodeResult(BaseDataBean response) {
        // Unlike onResetResult, a failed reply shows the server message here, and loading is
        // cleared in both cases.
        if (response.isSucceed()) {
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(newPassword)) {
                Map<String, String> params = new HashMap<>();
                params.put("loginName", mobile);
                params.put("password", PasswordEncoder.encode(newPassword));
                resetCipherPresenter.fetchUserInfo(params);

                ToastUtil.getInstance().show("密码重置成功！");
            }
        } else {
            ToastUtil.getInstance().show(response.getMsg());
        }

        hideLoading();
    }

    @Override
    public void onResetFailure(String code, String msg) {
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onUserInfoFailure(String code, String msg) {
        // A failed login after the password change closes the screen with RESULT_CANCELED and
        // shows no message.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

}

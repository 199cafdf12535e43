/*
 * Shows the signed-in customer's profile: name, masked ID number, masked bank card, masked phone
 * and amount. onCreate binds the views and sets the title bar, then sends the stored token to
 * customerInfoPresenter. The reply arrives in onCustomerInfoLoaded, which either fills the text
 * views or shows the server message and closes the screen. The back view and the call-service view
 * are handled in onClick.
 */
package com.seldarel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.WalletCustomerComponentImpl;
import com.seldarel.di.factory.WalletCustomerModule;
import com.seldarel.image.PhoneUtils;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.CustomerInfoBean;
import com.seldarel.presenter.CustomerInfoListener;
import com.seldarel.presenter.CustomerInfoPresenter;
import com.seldarel.views.CombineView;

import java.util.HashMap;

import javax.inject.Inject;

public class WalletCustomerActivity extends PresenterActivity implements CustomerInfoListener {


    @Inject
    CustomerInfoPresenter customerInfoPresenter;

    @Bind(R.id.new_left_view)
    CombineView newLeftView;
    @Bind(R.id.new_center_txt)
    TextView newCenterTxt;

    @Bind(R.id.customer_name)
    TextView customerName;
    @Bind(R.id.customer_id)
    TextView customerId;
    @Bind(R.id.customer_bank_card)
    TextView customerBankCard;
    @Bind(R.id.customer_bank_phone)
    TextView customerBankPhone;
    @Bind(R.id.customer_amount)
    TextView customerAmount;
    @Bind(R.id.call_service)
    TextView callService;

    /**
     * Selectors passed to maskNumber: 1 keeps the first 3 characters, 2 keeps the first 4 and 3
     * keeps the first 6; every type keeps the last 4.
     */
    private int maskPhoneType = 1;
    private int maskBankType = 2;
    private int maskIdType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_customer);
        ButterKnife.bind(this);
        initView();
        // customerInfoPresenter is only assigned by initViews(), so that must already have run or this call
        // throws NullPointerException.
        initData3();
    }

    private void initData3() {
        // The request carries only the token saved in PrefsHelper under "token".
        HashMap<String, String> map = new HashMap();
        map.put("token", PrefsHelper.getInstance().getString("token"));
        customerInfoPresenter.loadCustomerInfo(map);
    }

    private void initView() {
        newLeftView.setImg(R.drawable.back);
        newCenterTxt.setText("个人信息");
    }

    @Override
    protected void initData() {
        presenter = customerInfoPresenter;
        customerInfoPresenter.setListener(this);
    }

    @Override
    void initViews() {
        WalletCustomerComponentImpl.builder().walletCustomerModule(new WalletCustomerModule())
                .build().inject(this);
    }

    @OnClick({R.id.new_left_view, R.id.call_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_left_view:
                finish();
                break;
            case R.id.call_service:
                // Opens the dialer with the number from the service_phone string resource.
                PhoneUtils.dialNumber(this, getString(R.string.service_phone));
                break;
        }
    }

    @Override
    public void onCustomerInfoLoaded(BaseDataBean<CustomerInfoBean> customerInfoBeanBaseDataBean) {
        // A reply that reports success but carries no entity is treated like a failure: its
        // message is toasted and the activity closes.
        if (customerInfoBeanBaseDataBean.isSucceed() && customerInfoBeanBaseDataBean.getEntity() != null) {
            customerName.setText(customerInfoBeanBaseDataBean.getEntity().getName());
            // Bank card uses mask type 2, phone uses type 1 and ID number uses type 3.
            customerBankCard.setText(maskNumber(customerInfoBeanBaseDataBean.getEntity().getBank_card(), maskBankType));
            customerBankPhone.setText(maskNumber(customerInfoBeanBaseDataBean.getEntity().getMobile(), maskPhoneType));
            customerId.setText(maskNumber(customerInfoBeanBaseDataBean.getEntity().getId_card(), maskIdType));
            // The amount is shown exactly as the server sent it, without masking or formatting.
            customerAmount.setText(customerInfoBeanBaseDataBean.getEntity().getAmount());
        } else {
            ToastUtil.getInstance().show(customerInfoBeanBaseDataBean.getMsg());
            finish();
        }
    }

    /**
     * Keeps a type-dependent prefix and the last 4 characters, with one star for each character
     * between them. For example, an 11-character phone with type 1 gives 3 kept + 4 stars + 4
     * kept, and an 18-character ID with type 3 gives 6 + 8 stars + 4. A value shorter than 4
     * characters or than the prefix makes substring throw, a null value throws
     * NullPointerException, and a type other than 1 to 3 returns only the last 4 characters.
     */
    private String maskNumber(String phone, int maskPhoneType) {
        String rear = phone.substring(phone.length() - 4, phone.length());
        StringBuffer newPhone = new StringBuffer();
        String front = null;
        if (1 == maskPhoneType) {
            front = phone.substring(0, 3);
            int starCount = phone.length() - front.length() - rear.length();
            newPhone.append(front);
            for (int i = 0; i < starCount; i++) {
                newPhone.append("*");
            }
        } else if (2 == maskPhoneType) {
            front = phone.substring(0, 4);
            int starCount = phone.length() - front.length() - rear.length();
            newPhone.append(front);
            for (int i = 0; i < starCount; i++) {
                newPhone.append("*");
            }
        } else if (3 == maskPhoneType) {
            front = phone.substring(0, 6);
            int starCount = phone.length() - front.length() - rear.length();
            newPhone.append(front);
            for (int i = 0; i < starCount; i++) {
                newPhone.append("*");
            }
        }
        newPhone.append(rear);
        return newPhone.toString();
    }

    /**
     * Generic presenter results are ignored on this screen.
     */
    @Override
    public void onResult(String resultCode, String msg) {

    }
}

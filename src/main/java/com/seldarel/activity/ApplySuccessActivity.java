/*
 * Shows the amount passed in the "amount" extra under a fixed title. Tapping the back view,
 * tapping the finish button or pressing the hardware back key all go through returnToWallet, which
 * opens WalletAmountActivity and closes this screen.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.views.CombineView;

public class ApplySuccessActivity extends BaseActivity {

    @Bind(R.id.new_left_view)
    CombineView newLeftView;
    @Bind(R.id.new_center_txt)
    TextView newCenterTxt;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.btn_success_finish)
    Button btnSuccessFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_apply_success);
        // Binding must follow setContentView so the views exist, and setupViews then writes into
        // the bound fields.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        Intent intent = getIntent();
        // The amount is displayed exactly as passed, with no formatting; a missing extra yields
        // null here.
        String amount = intent.getStringExtra("amount");
        newLeftView.setImg(R.mipmap.ic_gray_back);
        newCenterTxt.setText("结果详情");
        tvBalance.setText(amount);
    }

    @OnClick({R.id.new_left_view, R.id.btn_success_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_left_view:
                returnToWallet();
                break;
            case R.id.btn_success_finish:
                returnToWallet();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for repeat count 0 reacts only to the first key-down of a press, so holding
        // back does not open the wallet screen over and over.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            returnToWallet();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回钱包
     */
    public void returnToWallet() {
        startActivity(new Intent(this, WalletAmountActivity.class));
        // finish removes this page from the stack, so going back from the wallet does not return
        // here.
        finish();
    }
}

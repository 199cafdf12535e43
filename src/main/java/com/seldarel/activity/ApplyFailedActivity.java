/*
 * Result-details screen after a failed application. The back control, the return button and the
 * hardware back key all go through goBack, which finishes the activity.
 */
package com.seldarel.activity;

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

/**
 * 申请失败界面
 */
public class ApplyFailedActivity extends BaseActivity {

    @Bind(R.id.new_left_view)
    CombineView newLeftView;
    @Bind(R.id.new_center_txt)
    TextView newCenterTxt;
    @Bind(R.id.btn_failed_return)
    Button btnFailedReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_failed);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        newLeftView.setImg(R.drawable.back_otv);
        // The title text is set in code.
        newCenterTxt.setText("结果详情");
    }

    @OnClick({R.id.new_left_view, R.id.btn_failed_return})
    public void onClick(View view) {
        // Both ids lead to the same exit, so adding a control here only needs another case calling
        // goBack.
        switch (view.getId()) {
            case R.id.new_left_view:
                goBack();
                break;

            case R.id.btn_failed_return:
                goBack();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down, so holding back calls goBack
        // once; the super call still runs afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single exit path shared by both controls and the back key.
     */
    public void goBack() {
            finish();
    }
}

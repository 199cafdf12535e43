/*
 * Apply-amount screen with a back control and a title; its single action button opens the
 * info-entry screen and closes this one.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.views.CombineView;

/**
 * 申请额度
 */
public class ApplyAmountActivity extends BaseActivity {

    @Bind(R.id.new_center_txt)
    TextView newCenterTxt;
    @Bind(R.id.new_left_view)
    CombineView newLeftView;
    @Bind(R.id.quick_active)
    Button quickActive;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_amount);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        newLeftView.setImg(R.drawable.back_otv);
        // The title is set in code, not taken from the layout.
        newCenterTxt.setText("申请额度");
    }

    @OnClick({R.id.new_left_view, R.id.quick_active})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_left_view:
                // Closes the screen directly without any other step.
                finish();
                break;

            case R.id.quick_active:
                Intent intent = new Intent(this, WriteInfoActivity.class);
                startActivity(intent);
                // Calling finish after startActivity removes this screen, so going back from the
                // next screen does not return here.
                finish();
                break;
        }
    }
}

/*
 * Screen that shows the app version and offers controls to go back, open the guide and service
 * center screens, and dial either of two numbers shown on it. onCreate binds the views, and
 * initViews then fills them. onClick dispatches on the clicked view's id.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.image.PhoneUtils;
import com.seldarel.views.CombineView;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.new_left_view)
    CombineView leftView;
    @Bind(R.id.new_center_txt)
    TextView centerTxt;
    @Bind(R.id.rl_go_welcome)
    RelativeLayout rlGoWelcome;
    @Bind(R.id.rl_service_item)
    RelativeLayout rlServiceItem;
    @Bind(R.id.suggestion_call)
    TextView suggestionCall;
    @Bind(R.id.suggestion_call_two)
    TextView suggestionCallTwo;
    @Bind(R.id.versionName)
    TextView versionNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView so the views exist, and precede initViews, which reads the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        leftView.setImg(R.drawable.back);
        // The version name comes from the application singleton, which falls back to "2.0" when
        // the package lookup fails.
        String version = SmiApp.getInstance().getVersionName();
        versionNameTv.setText(version);
    }

    @OnClick({R.id.new_left_view, R.id.rl_go_welcome, R.id.rl_service_item, R.id.suggestion_call, R.id.suggestion_call_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_left_view:
                // 返回按钮
                onBackPressed();
                break;
            case R.id.rl_go_welcome:
                // Opens the guide screen and leaves this one on the back stack.
                startActivity(new Intent(AboutUsActivity.this, GuideActivity.class));
                break;
            case R.id.rl_service_item:
                startActivity(new Intent(AboutUsActivity.this, ServiceCenterActivity.class));
                break;

            case R.id.suggestion_call:
                // The number is read from the text currently shown and trimmed; empty or all-blank
                // text dials nothing.
                String numberOne = suggestionCall.getText().toString().trim();
                if (!TextUtils.isEmpty(numberOne)) {
                    PhoneUtils.dialNumber(AboutUsActivity.this, numberOne);
                }
                break;
            case R.id.suggestion_call_two:
                // Same as the first number, but read from the second text view.
                String numberTwo = suggestionCallTwo.getText().toString().trim();
                if (!TextUtils.isEmpty(numberTwo)) {
                    PhoneUtils.dialNumber(AboutUsActivity.this, numberTwo);
                }
                break;
        }
    }
}

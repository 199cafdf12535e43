/*
 * Service center screen with three actions. The back image finishes the activity, the advice entry
 * opens GoodsWebViewActivity on AppConstants.ADVICE_URL, and the return-ticket entry starts
 * ReturnTicketActivity.
 */
package com.seldarel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.AppConstants;

public class ServiceCenterActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_service_center);
        ButterKnife.bind(this);
        // back is only usable after ButterKnife.bind has filled it, so the listener is set after
        // that call.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tvAdvice)
    public void adviceClick() {
        Intent intent = new Intent(this, GoodsWebViewActivity.class);
        // Uses the same "url" extra key that SearchActivity passes to GoodsWebViewActivity.
        intent.putExtra("url", AppConstants.ADVICE_URL);
        startActivity(intent);
    }

    @OnClick(R.id.tvReturnTicket)
    public void returnTicketClick() {
        startActivity(new Intent(this, ReturnTicketActivity.class));
    }
}

package com.seldarel.activity;

import android.os.CountDownTimer;

import com.seldarel.R;

/**
 * Countdown that locks the get-code view and shows remaining seconds.
 */
class VerifyCodeActivity$1 extends CountDownTimer {
    final VerifyCodeActivity activity;

    VerifyCodeActivity$1(VerifyCodeActivity verifyCodeActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = verifyCodeActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms left shows "59s".
        this.activity.tvGetCode.setText((millisUntilFinished / 1000) + "s");
        // Reapplied on every tick, and the first tick fires at start. onFinish restores
        // clickability.
        this.activity.tvGetCode.setClickable(false);
        this.activity.tvGetCode.setTextColor(this.activity.getResources().getColor(R.color.im_black_color_0x44));
    }

    @Override
    public void onFinish() {
        this.activity.tvGetCode.setClickable(true);
        this.activity.tvGetCode.setTextColor(this.activity.getResources().getColor(R.color.orange_color));
        this.activity.tvGetCode.setText(R.string.register_verify_pw);
    }
}

/*
 * Runs a purchase countdown against the activity's shared fields. Each timer tick moves to the
 * activity's UI thread, decrements countdownSeconds, splits it into minutes and seconds and passes
 * them to updateCountdown. Once the count drops below one, it cancels the activity's
 * countdownTimer and shows a dialog that cannot be dismissed. The dialog's button ends the
 * activity with RESULT_OK.
 */
package com.seldarel.movie.module.order.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    final MovieOrderActivity activity;
    public CountdownTask(MovieOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A TimerTask runs on the timer's own thread, so the field changes and view updates are
        // posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 数据自减
                activity.countdownSeconds = activity.countdownSeconds - 1;

                // Example: 125 seconds left becomes 124, giving minutes 2 and seconds 4, sent as
                // the strings "2" and "4" with no zero padding.
                activity.minutes = activity.countdownSeconds / 60;
                activity.seconds = activity.countdownSeconds % 60;

                activity.updateCountdown("" + activity.minutes, "" + activity.seconds);
                if (activity.countdownSeconds < 1) {
                    //超时，销毁定时器
                    activity.countdownTimer.cancel();
                    AlertDialog dialog = new AlertDialog.Builder(activity.getActivityContext())
                            .setMessage("购票超时，请重新购票")
                            .setTitle("提示").setCancelable(false)
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            activity.setResult(Activity.RESULT_OK);
                                            activity.finish();
                                        }
                                    }).create();
                    dialog.show();
                }
            }
        });
    }
}

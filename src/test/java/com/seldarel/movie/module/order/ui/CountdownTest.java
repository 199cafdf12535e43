/*
 * Drives the order screen's countdown by hand. After the real timer is stopped, the test sets the
 * remaining seconds and runs one CountdownTask, then checks the text each run leaves. At zero it
 * checks the dialog whose OK closes the screen with RESULT_OK.
 */
package com.seldarel.movie.module.order.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.movie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The order's 15-minute countdown: its text each second and the timeout that ends the order screen. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Test
    public void countsDownThenTimesOutWithAnOkThatClosesTheOrder() {
        AppHost.backend();
        MovieOrderActivity order = AppHost.start(MovieOrderActivity.class);
        // the timer's first tick comes at once from its own thread; let it land before stopping it
        AppHost.until(() -> order.countdownSeconds < 15 * 60);
        // Cancelling keeps the timer thread from changing countdownSeconds while the test sets it.
        order.countdownTimer.cancel();
        order.countdownSeconds = 126;
        // One run takes a second off first: 126 becomes 125, which is shown as 2 minutes 5
        // seconds.
        new CountdownTask(order).run();
        AppHost.idle(20);
        assertEquals("请在 2分5秒 内完成支付", ((TextView) order.findViewById(R.id.order_counttime)).getText().toString());
        order.countdownSeconds = 1;
        // From 1 the run reaches 0, shows 0分0秒 and raises the timeout dialog.
        new CountdownTask(order).run();
        AppHost.idle(20);
        assertEquals("请在 0分0秒 内完成支付", ((TextView) order.findViewById(R.id.order_counttime)).getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog can't be dismissed with back, so its OK button is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(20);
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
        assertTrue(order.isFinishing());
    }
}

/*
 * Robolectric tests that run whole checkout jobs through the app's screens. Each one builds a
 * Checkout (sign-in, seat lock and, where needed, a pay password), taps pay-method rows and the
 * pay button, and checks toasts, dialogs and the screens' results. Checkout.status and balance
 * read the backend's result. Balances are read before paying, so the checks after payment compare
 * amounts.
 */
package com.seldarel.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.ReturnTicketActivity;
import com.seldarel.activity.ServiceCenterActivity;
import com.seldarel.movie.module.order.ui.MovieOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The checkout jobs, each through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    /** The movie order's checkout, its methods, a too-small balance, an installment choice, credit. */
    @Test
    public void checkoutOfMovieOrderPaysByCreditInInstallments() {
        // Five seats on session S004 make an order of 335.00, the amount the header and the credit
        // check below use.
        Checkout c = Checkout.order("13800000001", "S004", 5).payPassword().open();
        double credit = c.balance().get("credAmount").getAsDouble();
        TextView header = (TextView) ((RecyclerView) c.pay.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("订单金额：¥335.00", header.getText().toString());
        List<String> rows = c.rows();
        assertEquals(rows.toString(), 5, rows.size());
        RecyclerView list = c.pay.findViewById(R.id.recycler_view);
        // The method rows must span the full width of the list.
        assertEquals(list.getWidth(), list.getChildAt(1).getWidth());
        assertTrue(rows.get(0).startsWith("电影票："));
        assertTrue(rows.get(1).startsWith("信用分期支付"));
        assertTrue(rows.get(2).startsWith("会员余额支付"));
        assertTrue(rows.get(3).startsWith("支付宝") && rows.get(4).startsWith("微信支付"));

        // Both balances are too small for this order, so each tap only shows its
        // insufficient-balance toast.
        c.tapRow("会员余额支付");
        assertEquals("会员余额不足", ShadowToast.getTextOfLatestToast());
        c.tapRow("电影票：");
        assertEquals("电影票余额不足", ShadowToast.getTextOfLatestToast());

        // Child 2 is row 1, the credit row; its own pay_button opens the installment options
        // dialog.
        list.getChildAt(2).findViewById(R.id.pay_button).performClick();
        AppHost.idle(300);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // The dialog's list is measured and laid out by hand so that its option views exist and
        // can be clicked.
        Checkout.layout(c.pay);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        assertEquals(3, options.getAdapter().getItemCount());
        // Child 1 is the second option; the credit row then shows "3期".
        options.getChildAt(1).performClick();
        assertTrue(c.rows().get(1).contains("3期"));
        // Tapping the row again rebinds the list, and the installment that was chosen must survive
        // this.
        c.tapRow("信用分期支付"); // the list rebinds; the chosen installment stays
        assertTrue(c.rows().get(1).contains("3期"));

        Dialog password = c.payButton();
        assertNotNull(password);
        Checkout.enterPassword(password, "666666");
        AppHost.until(() -> c.pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.pay).getResultCode());
        assertEquals(1, c.status());
        // Credit drops by the amount plus 2%: 335 × 1.02 = 341.70. The 0.011 tolerance allows for
        // rounding to cents.
        assertEquals(credit - 335 * 1.02, c.balance().get("credAmount").getAsDouble(), 0.011);
    }

    /** Balance payment after a wrong pay password; the result goes back to the order screen. */
    @Test
    public void balancePaymentReturnsToTheOrderScreen() {
        // One seat on S005 costs 42, the amount the cash check below subtracts.
        Checkout c = Checkout.order("13800000001", "S005", 1).payPassword().open();
        double cash = c.balance().get("cash").getAsDouble();
        c.tapRow("会员余额支付");
        Checkout.enterPassword(c.payButton(), "111111");
        AppHost.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.pay.isFinishing());
        assertEquals(0, c.status());

        // A fresh payButton call is needed to get the dialog again after the failed attempt.
        Checkout.enterPassword(c.payButton(), "666666");
        AppHost.until(() -> c.pay.isFinishing());
        assertEquals(1, c.status());
        assertEquals(cash - 42, c.balance().get("cash").getAsDouble(), 0.001);

        // The order screen gets the checkout's result as Robolectric would not pass it on by
        // itself; a paid result opens the order details and finishes the order screen.
        shadowOf(c.orderScreen).receiveResult(c.payIntent, shadowOf(c.pay).getResultCode(), null);
        Intent details = AppHost.nextStarted();
        assertEquals(MovieOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(c.order.order_no, details.getStringExtra("order_no"));
        assertTrue(c.orderScreen.isFinishing());
    }

    /** Alipay and WeChat answer unpaid; the order stays unpaid and the checkout open. */
    @Test
    public void alipayAndWeChatLeaveTheOrderUnpaid() {
        Checkout c = Checkout.order("13800000001", "S005", 1).open();
        c.tapRow("支付宝");
        // Alipay shows no password dialog, so payButton returns null; its answer then appears as
        // an alert.
        assertNull(c.payButton());
        AppHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("支付失败!交易失败状态码:6001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(c.pay.isFinishing());

        // Nothing here marks WeChat as installed, so choosing it ends in the toast asking the user
        // to install it.
        c.tapRow("微信支付");
        c.payButton();
        AppHost.until(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.pay.isFinishing());
        assertEquals(0, c.status());
    }

    /** The service centre opens the return-ticket page. */
    @Test
    public void serviceCentreOpensReturnTicketPage() {
        ServiceCenterActivity centre = AppHost.start(ServiceCenterActivity.class);
        centre.findViewById(R.id.tvReturnTicket).performClick();
        // follow returns the ReturnTicketActivity that the tap started, so its WebView can be
        // checked.
        ReturnTicketActivity page = AppHost.follow();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/returnTicket.html", shadowOf(web).getLastLoadedUrl());
        // The back button only finishes the page.
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}

/*
 * Robolectric tests of the rules the checkout jobs rely on. They cover which pay methods each
 * order type and user gets, the six-digit password gate, and how the Alipay and WeChat answers map
 * to paid or unpaid. Tests reuse Checkout. WXAPIFactory and PayTask are set up before pay is
 * pressed, so their next answer is fixed ahead of time. weChatGone resets WXAPIFactory's installed
 * flag after every test.
 */
package com.seldarel.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.ApplyAmountActivity;
import com.seldarel.activity.ChangePayCodeActivity;
import com.seldarel.activity.ChoosePayActivity;
import com.seldarel.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules the checkout jobs rest on: methods per order, the password gate, the payment SDKs' answers. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

    /**
     * The installed flag is set through a static method, so it is reset after every test to keep
     * one test's setting out of the next.
     */
    @After
    public void weChatGone() {
        WXAPIFactory.setWXAppInstalled(false);
    }

    /**
     * The intent is built by hand so that order types other than "movie" can be tried. The locked
     * order's number serves as orderId, and ticketCount is always 1.
     */
    private static Intent checkout(Checkout c, String orderType, String amount) {
        return new Intent(AppHost.app(), ChoosePayActivity.class).putExtra("orderType", orderType)
                .putExtra("orderAmount", amount).putExtra("ticketCount", 1).putExtra("orderId", c.order.order_no);
    }

    private static boolean any(List<String> rows, String text) {
        // Matches rows by prefix, so a row's subtitle text does not matter.
        for (String row : rows) if (row.startsWith(text)) return true;
        return false;
    }

    @Test
    public void chargeOrdersAllowNeitherCreditNorBalanceAndGoodsNoTickets() {
        Checkout c = Checkout.order("13800000001", "S005", 1);
        // The same Checkout is reused: each show call replaces pay and controller with a new
        // ChoosePayActivity for the new intent.
        List<String> charge = c.show(checkout(c, "charge", "50.00")).rows();
        assertEquals(charge.toString(), 2, charge.size());
        assertTrue(charge.get(0).startsWith("支付宝") && charge.get(1).startsWith("微信支付"));
        List<String> goods = c.show(checkout(c, "goods", "50.00")).rows();
        assertFalse(any(goods, "电影票："));
        assertTrue(any(goods, "信用分期支付") && any(goods, "会员余额支付"));
    }

    @Test
    public void usersWithoutCreditOrBalanceGetWhatTheyQualifyFor() {
        // The second user gets an apply-for-credit row where the credit installments were, plus
        // the balance row.
        Checkout small = Checkout.order("13800000002", "S005", 1).open();
        List<String> rows = small.rows();
        assertEquals(rows.toString(), 4, rows.size());
        assertTrue(rows.get(0).startsWith("申请信用额度") && rows.get(1).startsWith("会员余额支付"));
        small.tapRow("会员余额支付");
        assertEquals("会员余额不足", ShadowToast.getTextOfLatestToast());
        small.tapRow("申请信用额度");
        assertEquals("申请信用额度", ((Button) small.pay.findViewById(R.id.button_pay)).getText().toString());
        // With apply chosen, pay opens no password dialog; it starts ApplyAmountActivity for a
        // result instead.
        assertNull(small.payButton());
        Intent apply = shadowOf(small.pay).getNextStartedActivityForResult().intent;
        assertEquals(ApplyAmountActivity.class.getName(), apply.getComponent().getClassName());

        List<String> none = Checkout.order("13800000003", "S005", 1).open().rows();
        // The third user is offered only the two third-party methods. Each string ends with a
        // space because Checkout.texts adds one after every text.
        assertEquals(Arrays.asList("支付宝 支持有支付宝网银的客户 ", "微信支付 使用微信支付，方便快捷 "), none);
    }

    @Test
    public void ticketPaymentWaitsForASixDigitPayPassword() {
        Checkout c = Checkout.order("13800000001", "S005", 1).payPassword().open();
        int tickets = c.balance().get("movieTickets").getAsInt();
        Dialog password = c.payButton();
        // Five digits leave the dialog showing and the order unpaid, while the six digits below go
        // through.
        Checkout.enterPassword(password, "66666");
        AppHost.idle(300);
        assertTrue(password.isShowing());
        assertEquals(0, c.status());

        // Forgetting the password starts ChangePayCodeActivity for a result from the dialog.
        password.findViewById(R.id.text_forget_password).performClick();
        assertEquals(ChangePayCodeActivity.class.getName(),
                shadowOf(c.pay).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The pay button is pressed again to get a dialog. The six-digit entry pays the order with
        // one film ticket.
        Checkout.enterPassword(c.payButton(), "666666");
        AppHost.until(() -> c.pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.pay).getResultCode());
        assertEquals(1, c.status());
        assertEquals(tickets - 1, c.balance().get("movieTickets").getAsInt());
        // the tickets are the film-ticket coupons: the coupon list shows one fewer
        assertTrue(Checkout.api("api/user/getMovieCoupon?token=" + c.token).toString().contains("\"number\":" + (tickets - 1) + "}"));
    }

    @Test
    public void payPasswordDialogComesBackWhenTheScreenIsRecreated() {
        Checkout c = Checkout.order("13800000001", "S005", 1).payPassword().open();
        c.tapRow("会员余额支付");
        assertNotNull(c.payButton());
        // recreate destroys and rebuilds the activity as a configuration change would; the idle
        // lets the rebuilt screen reopen its dialog.
        c.controller.recreate();
        AppHost.idle(500);
        // The newest dialog must be a password dialog again.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.psw_set));
    }

    @Test
    public void alipayCountsAsPaidOnlyOnItsSuccessStatus() {
        Checkout c = Checkout.order("13800000001", "S005", 1).open();
        c.tapRow("支付宝");
        // setNextResultStatus fixes what the next PayTask run returns; this status gives the
        // "confirming" toast, and the checkout stays open.
        PayTask.setNextResultStatus("8000");
        c.payButton();
        AppHost.until(() -> "支付结果确认中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.pay.isFinishing());

        PayTask.setNextResultStatus("9000");
        c.payButton();
        AppHost.until(() -> c.pay.isFinishing());
        // Once the checkout finishes, markPaid on the backend must return true for this order, and
        // status then reads 1.
        assertTrue(AppHost.backend().markPaid(c.order.order_no));
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(c.pay).getResultCode());
        assertEquals(1, c.status());
    }

    @Test
    public void weChatCountsAsPaidOnlyOnItsSuccessCode() {
        // With WeChat marked installed, pay starts WXPayEntryActivity instead of showing the
        // install toast.
        WXAPIFactory.setWXAppInstalled(true);
        Checkout c = Checkout.order("13800000001", "S005", 1).open();
        c.tapRow("微信支付");
        String[] shown = {"支付取消", "支付失败"};
        int[] codes = {-2, -1};
        // Codes -2 and -1 each give their own toast and leave the checkout open; code 0, set
        // below, finishes it with RESULT_OK.
        for (int i = 0; i < codes.length; i++) {
            WXAPIFactory.setNextPayErrCode(codes[i]);
            answer(c);
            assertEquals(shown[i], ShadowToast.getTextOfLatestToast());
            assertFalse(c.pay.isFinishing());
        }
        WXAPIFactory.setNextPayErrCode(0);
        answer(c);
        assertTrue(c.pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.pay).getResultCode());
    }

    /** Pays, lets WeChat's answer reach WXPayEntryActivity, then returns to the checkout. */
    private static void answer(Checkout c) {
        c.payButton();
        AppHost.until(() -> shadowOf(c.pay).peekNextStartedActivity() != null);
        // The checkout is paused while WXPayEntryActivity runs and resumed after it, as when the
        // user leaves for WeChat and comes back.
        c.controller.pause();
        Intent next = shadowOf(c.pay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        // Starting the entry activity hands it the err code set on WXAPIFactory, and it must
        // finish at once.
        WXPayEntryActivity entry = AppHost.start(next);
        assertTrue(entry.isFinishing());
        c.controller.resume();
        AppHost.idle(50);
    }
}

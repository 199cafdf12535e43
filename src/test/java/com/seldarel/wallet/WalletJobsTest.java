/*
 * Drives the wallet screens end to end under Robolectric. Each test logs in a user, opens the
 * wallet, waits until a screen's texts match values read from the backend's endpoints, then clicks
 * through and checks the intent that was started. Several tests share the same chain of helpers.
 * overview() reaches the credit overview, and openForm() passes the apply intro to reach the
 * credit form. showsMonth() checks one month of the bill screen, and repays() with payWith()
 * carries a repayment through the pay-password dialog to the status screen. Expected months are
 * computed from the current calendar, so they move with the day the tests run.
 */
package com.seldarel.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.ApplyAmountActivity;
import com.seldarel.activity.ApplyFailedActivity;
import com.seldarel.activity.ChangePayCodeActivity;
import com.seldarel.activity.RepayStatusActivity;
import com.seldarel.activity.RepaymentActivity;
import com.seldarel.activity.WalletActivity;
import com.seldarel.activity.WalletAmountActivity;
import com.seldarel.activity.WalletBillActivity;
import com.seldarel.activity.WalletCustomerActivity;
import com.seldarel.activity.WriteInfoActivity;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.AppConfig;
import com.seldarel.common.AppConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.seldarel.image.StringUtils;
import com.seldarel.views.AutoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

/** Each wallet and credit job from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Test
    public void walletHomeShowsBalanceCreditAndOpensItsEntries() {
        WalletActivity wallet = W.wallet("13800000001", "123456");
        String cash = W.api("api/user/getUserInfo?type=5&token=" + W.token()).getAsJsonObject().get("cash").getAsString();
        // The cash string is reformatted with #0.00 before the compare, so a reply of 12.5 must
        // show as 12.50 and 3 as 3.00.
        String balance = new DecimalFormat("#0.00").format(Double.parseDouble(cash));
        AppHost.until(() -> balance.equals(W.text(wallet, R.id.tv_balance_value)));
        // This user's person-info entry turns visible once the wallet has loaded, and the cost
        // entry is visible beside it.
        AppHost.until(() -> W.visibility(wallet, R.id.wallet_person_info) == View.VISIBLE);
        assertEquals(View.VISIBLE, W.visibility(wallet, R.id.wallet_cost));
        JsonArray adverts = W.api("api/mall/advert/getAdverts?type=walletScroller").getAsJsonArray();
        // The count check runs only after the pager has an adapter, so it compares against the
        // loaded adverts and not against an empty pager.
        AppHost.until(() -> ((AutoScrollViewPager) wallet.findViewById(R.id.wallet_viewpager)).getAdapter() != null);
        AutoScrollViewPager pager = (AutoScrollViewPager) wallet.findViewById(R.id.wallet_viewpager);
        assertEquals(adverts.size(), pager.getAdapter().getCount());
        // an advert's link opens a web page, a film or a goods list
        for (int i = 0; i < adverts.size(); i++) {
            String link = adverts.get(i).getAsJsonObject().get("detailUrl").getAsString();
            ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            // The expected screen is chosen by the link's prefix: an http link must open the web
            // view, a movie_ link the film details, and anything else the goods list.
            Intent opened = W.started(link.startsWith("http") ? "GoodsWebViewActivity" : link.startsWith("movie_") ? "FilmDetailsActivity" : "GoodsListActivity");
            if (link.startsWith("http")) assertEquals(link, opened.getStringExtra("url"));
            // substring(6) drops the six-character movie_ prefix, so a link movie_42 must arrive
            // as film id 42.
            if (link.startsWith("movie_")) assertEquals(link.substring(6), opened.getStringExtra("film_id"));
        }

        // Each row pairs an entry's view id with the simple name of the activity its click must
        // start. Only the balance entry also carries a URL, the wallet URL constant.
        Object[][] entries = {
                {R.id.wallet_balance, "GoodsWebViewActivity"},
                {R.id.wallet_coupons, "CouponListActivity"},
                {R.id.pay_setting, "ChangePayCodeActivity"},
                {R.id.wallet_person_info, "WalletCustomerActivity"},
                {R.id.wallet_cost, "WalletAmountActivity"},
        };
        for (Object[] e : entries) {
            W.click(wallet, (Integer) e[0]);
            Intent opened = W.started((String) e[1]);
            if (e[0].equals(R.id.wallet_balance)) assertEquals(AppConstants.WALLET_URL, opened.getStringExtra("url"));
        }
        // Nothing else may be waiting after the clicks above.
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void creditApplicationFromIntroThroughFormToResult() {
        // A second user, for whom the cost entry shows while the person-info entry stays gone.
        WalletActivity wallet = W.wallet("13800000002", "654321");
        AppHost.until(() -> W.visibility(wallet, R.id.wallet_cost) == View.VISIBLE);
        assertEquals(View.GONE, W.visibility(wallet, R.id.wallet_person_info));
        WriteInfoActivity form = openForm(wallet);
        W.type(form, R.id.credit_name, "李红");
        W.type(form, R.id.credit_id_number, "110105194912310021");
        W.type(form, R.id.credit_bank_card, "6222020200007654321");
        // Get-code stays disabled until the phone is typed, and submit stays disabled until the
        // SMS code is typed as well.
        assertFalse(form.findViewById(R.id.credit_get_code).isEnabled());
        W.type(form, R.id.credit_phone, "13800000002");
        assertTrue(form.findViewById(R.id.credit_get_code).isEnabled());
        assertFalse(form.findViewById(R.id.apply_commit).isEnabled());

        W.click(form, R.id.credit_get_code);
        W.untilToast("发送成功！");
        // After sending, get-code shows a countdown such as 59s and stops taking clicks.
        assertTrue(W.text(form, R.id.credit_get_code).matches("\\d+s"));
        assertFalse(form.findViewById(R.id.credit_get_code).isClickable());
        // The code the backend issued for this phone is read back so the form can be completed
        // correctly.
        String code = AppHost.backend().lastSmsCode("13800000002");
        W.type(form, R.id.credit_code, code);
        assertTrue(form.findViewById(R.id.apply_commit).isEnabled());
        // the id number's check character is wrong: nothing is sent
        W.click(form, R.id.apply_commit);
        assertEquals("身份证信息不正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // a wrong SMS code: the server refuses, the failed screen shows
        W.type(form, R.id.credit_id_number, "11010519491231002X");
        // Picks a code sure to differ from the issued one: 111111 when the issued code is 000000,
        // and 000000 otherwise.
        W.type(form, R.id.credit_code, "000000".equals(code) ? "111111" : "000000");
        W.click(form, R.id.apply_commit);
        // A refused submit starts the failed screen and finishes the form, so the next attempt
        // needs a fresh form.
        ApplyFailedActivity failed = AppHost.start(W.awaitStarted("ApplyFailedActivity"));
        assertTrue(form.isFinishing());
        W.click(failed, R.id.btn_failed_return);
        assertTrue(failed.isFinishing());

        // A second pass through the intro gives a new form. It is refilled with the corrected id
        // number and the real code.
        form = openForm(wallet);
        W.type(form, R.id.credit_name, "李红");
        W.type(form, R.id.credit_id_number, "11010519491231002X");
        W.type(form, R.id.credit_bank_card, "6222020200007654321");
        W.type(form, R.id.credit_phone, "13800000002");
        W.type(form, R.id.credit_code, code);
        W.click(form, R.id.credit_protocol);
        // The protocol link appends name, id card and phone as query parameters straight onto the
        // base URL.
        assertEquals(AppConfig.baseUrl + "name=李红&idCard=11010519491231002X&phone=13800000002", W.started("GoodsWebViewActivity").getStringExtra("url"));
        W.click(form, R.id.apply_commit);
        W.untilToast("资料提交成功，正在申请中..");
        assertTrue(form.isFinishing());
        // After this successful submit, the same cost entry opens the overview instead of the
        // apply intro that openForm went through.
        assertTrue(PrefsHelper.getInstance().getBoolean("creditSuccess"));
        // the wallet asks for the status again and opens the credit overview
        W.click(wallet, R.id.wallet_cost);
        W.awaitStarted("WalletAmountActivity");
    }

    @Test
    public void creditOverviewShowsLimitBillsAndOpensItsEntries() {
        WalletAmountActivity overview = overview();
        JsonObject credit = W.api("api/wallet/walletAmount/getAmount/?token=" + W.token()).getAsJsonObject();
        // The current month's amount and the overdue amount come from two separate bill endpoints
        // through bill().
        String cur = bill("amountCurrMonthToPay"), overdue = bill("amountOverdue");
        JsonObject unset = W.api("api/wallet/walletBill/amountUnset/?token=" + W.token()).getAsJsonObject();
        // The repay total is the float sum. For example, 120.5 plus 30 gives 150.5, which the
        // screen shows with #,###.00 as 150.50.
        float total = Float.parseFloat(cur) + Float.parseFloat(overdue);
        // Waits for all three fields together, since each rests on a different reply.
        AppHost.until(() -> W.text(overview, R.id.tv_total_amount).length() > 0
                && W.text(overview, R.id.tv_to_amount).equals(StringUtils.formatPrice(unset.get("bilAmount").getAsString()))
                && W.text(overview, R.id.tv_total_repay_amount).equals(new DecimalFormat("#,###.00").format(total)));
        assertEquals(StringUtils.formatPrice(String.valueOf(credit.get("balance").getAsFloat())), W.text(overview, R.id.tv_available_amount));
        assertEquals("¥" + new DecimalFormat("#,###.00").format(credit.get("sceneAmount").getAsFloat()), W.text(overview, R.id.tv_total_amount));
        assertEquals(StringUtils.formatPrice(cur), W.text(overview, R.id.tv_ov2_amount));
        assertEquals(StringUtils.formatPrice(overdue), W.text(overview, R.id.tv_ov1_amount));
        assertEquals(StringUtils.formatPrice(unset.get("bilAmount").getAsString()), W.text(overview, R.id.tv_to_amount));
        // With nothing owed, the repay button is INVISIBLE rather than GONE.
        assertEquals(total > 0 ? View.VISIBLE : View.INVISIBLE, W.visibility(overview, R.id.fl_repay));

        // Each link sends its own billType: the to-bill link sends 1, the overdue link 2 along
        // with the unset bill date, and the current link 3.
        W.click(overview, R.id.tv_to_bill);
        assertEquals(1, W.started("WalletBillActivity").getIntExtra("billType", 0));
        W.click(overview, R.id.tv_ov1_bill);
        Intent bills = W.started("WalletBillActivity");
        assertEquals(2, bills.getIntExtra("billType", 0));
        assertEquals(unset.get("billDate").getAsString(), bills.getStringExtra("billDate"));
        W.click(overview, R.id.tv_ov2_bill);
        assertEquals(3, W.started("WalletBillActivity").getIntExtra("billType", 0));
        // The repay path is only checked when something is owed, because otherwise the button is
        // not shown.
        if (total > 0) {
            W.click(overview, R.id.fl_repay);
            Intent repay = W.started("RepaymentActivity");
            assertEquals(4, repay.getIntExtra("repayType", 0));
            // The amount extra is String.valueOf of the float sum, so 150.5 is expected as 150.5,
            // not 150.50. The overview launches repayment with repayType 4.
            assertEquals(String.valueOf(total), repay.getStringExtra("amount"));
            assertEquals(credit.get("repayNo").getAsString(), repay.getStringExtra("repayNo"));
            repays(repay);
        }
        W.click(overview, R.id.iv_back);
        assertTrue(overview.isFinishing());
    }

    @Test
    public void billsStepThroughMonthsAndOpenTheRepayment() {
        WalletAmountActivity overview = overview();
        W.click(overview, R.id.tv_to_bill);
        WalletBillActivity bills = W.follow("WalletBillActivity");
        // billType 1 opens the recent bills view.
        assertEquals("近期账单", W.text(bills, R.id.tv_title));
        // The newest reachable month hides the right arrow.
        assertEquals(View.INVISIBLE, W.visibility(bills, R.id.rightView));
        // The first month shown is offset -1, and each left click moves one month further back.
        showsMonth(bills, -1);
        W.click(bills, R.id.leftView);
        assertEquals(View.VISIBLE, W.visibility(bills, R.id.rightView));
        JsonObject shown = showsMonth(bills, -2);
        // the left tab lists every trade of the month
        ((ViewGroup) bills.findViewById(R.id.tab_layout)).getChildAt(0).performClick();
        // With the left tab selected, the list count must equal the size of the general part's
        // list, not the detail part's.
        assertEquals(shown.getAsJsonObject("general").getAsJsonArray("billDeatailViewListVo").size(),
                ((RecyclerView) bills.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        W.click(bills, R.id.rightView);
        assertEquals(View.INVISIBLE, W.visibility(bills, R.id.rightView));
        // A right click returns to offset -1, which hides the right arrow again.
        shown = showsMonth(bills, -1);
        // The repay button appears only for a month due for payment, so this check is conditional.
        if (bills.findViewById(R.id.btnRepay).getVisibility() == View.VISIBLE) {
            W.click(bills, R.id.btnRepay);
            Intent repay = W.awaitStarted("RepaymentActivity");
            // The bill date is the first of the month. At offset -1 that is last month's yyyy-MM
            // followed by -01.
            assertEquals(month(-1) + "-01", repay.getStringExtra("billDate"));
            assertEquals(shown.getAsJsonObject("detail").get("totalAmount").getAsString(), repay.getStringExtra("amount"));
            // Starting from the bill screen, repayment carries repayType 3, unlike the overview's
            // 4.
            assertEquals(3, repay.getIntExtra("repayType", 0));
        }
    }

    @Test
    public void repaymentAsksThePayPasswordAndShowsItsStatus() {
        WalletAmountActivity overview = overview();
        W.click(overview, R.id.tv_to_bill);
        WalletBillActivity bills = W.follow("WalletBillActivity");
        showsMonth(bills, -1);
        W.click(bills, R.id.leftView);
        showsMonth(bills, -2);
        // This test needs the month two back to be payable, so it waits for the repay button
        // rather than checking it.
        AppHost.until(() -> bills.findViewById(R.id.btnRepay).getVisibility() == View.VISIBLE);
        W.click(bills, R.id.btnRepay);
        repays(W.awaitStarted("RepaymentActivity"));
    }

    /** Repays with a wrong, then the right pay password; the status screen asks the server and shows the repayment done. */
    private static void repays(Intent asked) {
        RepaymentActivity repay = AppHost.start(asked);
        String amount = repay.getIntent().getStringExtra("amount");
        // The shown amount is the launched amount formatted by formatPrice.
        assertEquals(StringUtils.formatPrice(amount), W.text(repay, R.id.repayAmount));
        LinearLayout cards = (LinearLayout) repay.findViewById(R.id.item_container);
        AppHost.until(() -> cards.getChildCount() > 0);
        // The first listed card's bank name must end with its last four digits in parentheses.
        assertTrue(((TextView) cards.getChildAt(0).findViewById(R.id.bank_name)).getText().toString().endsWith("(4567)"));

        // The first password is refused with a toast and the screen stays open. The second is
        // accepted.
        payWith(repay, "123456");
        W.untilToast("支付密码错误");
        assertFalse(repay.isFinishing());
        payWith(repay, "666666");
        Intent next = W.awaitStarted("RepayStatusActivity");
        // The status screen is launched with 2, which shows the processing title; the success
        // title only appears once the screen's own query comes back.
        assertEquals(2, next.getIntExtra("status", 0));
        AppHost.until(repay::isFinishing);

        RepayStatusActivity status = AppHost.start(next);
        AppHost.until(() -> "还款成功".equals(W.text(status, R.id.tv_title)));
        // The second child of layout1 holds the amount behind a one-character currency sign, which
        // substring(1) strips.
        String shown = ((TextView) ((ViewGroup) status.findViewById(R.id.layout1)).getChildAt(1)).getText().toString();
        // A 0.005 tolerance lets 150.5 and 150.50 compare equal.
        assertEquals(Double.parseDouble(amount), Double.parseDouble(shown.substring(1)), 0.005);
        W.click(status, R.id.tv_done);
        // Only the CLEAR_TOP bit is masked out, so other flags on the wallet intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, W.started("WalletActivity").getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void customerInfoShowsTheCustomerMasked() {
        WalletActivity wallet = W.wallet("13800000001", "123456");
        AppHost.until(() -> W.visibility(wallet, R.id.wallet_person_info) == View.VISIBLE);
        W.click(wallet, R.id.wallet_person_info);
        WalletCustomerActivity customer = W.follow("WalletCustomerActivity");
        AppHost.until(() -> W.text(customer, R.id.customer_name).length() > 0);
        assertEquals("张明", W.text(customer, R.id.customer_name));
        // Masking keeps the id's first six and last four characters, the card's first four and
        // last four, and the phone's first three and last four.
        assertEquals("110101********0019", W.text(customer, R.id.customer_id));
        assertEquals("6222***********4567", W.text(customer, R.id.customer_bank_card));
        assertEquals("138****0001", W.text(customer, R.id.customer_bank_phone));
        assertEquals("5000.00", W.text(customer, R.id.customer_amount));
        W.click(customer, R.id.call_service);
        Intent dial = AppHost.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the service phone string with its dashes removed.
        assertEquals("tel:" + customer.getString(R.string.service_phone).replace("-", ""), dial.getDataString());
        W.click(customer, R.id.new_left_view);
        assertTrue(customer.isFinishing());
    }

    @Test
    public void payPasswordResetBySmsCode() {
        WalletActivity wallet = W.wallet("13800000001", "123456");
        W.click(wallet, R.id.pay_setting);
        ChangePayCodeActivity change = W.follow("ChangePayCodeActivity");
        // The screen shows the logged-in user's mobile number.
        assertEquals("13800000001", W.text(change, R.id.tv_phone));
        W.click(change, R.id.tv_get_code);
        W.untilToast("成功");
        assertTrue(W.text(change, R.id.tv_get_code).matches("\\d+s"));
        assertFalse(change.findViewById(R.id.tv_get_code).isClickable());
        // Advancing the main looper by 61 seconds runs the countdown out, which restores the label
        // and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", W.text(change, R.id.tv_get_code));
        assertTrue(change.findViewById(R.id.tv_get_code).isClickable());

        String code = AppHost.backend().lastSmsCode("13800000001");
        W.type(change, R.id.et_pay_code, code);
        W.type(change, R.id.et_new_code, "666666");
        W.type(change, R.id.et_again_code, "666660");
        W.click(change, R.id.btn_submit);
        assertEquals("两次密码不一致哦～", ShadowToast.getTextOfLatestToast());
        // A mismatched confirmation is stopped on the device: the issued code is still on record,
        // so nothing was sent.
        assertEquals(code, AppHost.backend().lastSmsCode("13800000001"));
        W.type(change, R.id.et_again_code, "666666");
        W.click(change, R.id.btn_submit);
        W.untilToast("成功");
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // the server took the code
        assertNull(AppHost.backend().lastSmsCode("13800000001"));
    }

    private static void payWith(RepaymentActivity repay, String password) {
        // The pay-password dialog opens from the repay button. The password is typed into gpv_pwd
        // and submitted, then the loop idles briefly before the caller checks the outcome.
        W.click(repay, R.id.btnRepay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.gpv_pwd)).setText(password);
        dialog.findViewById(R.id.iv_pay_code_submit).performClick();
        AppHost.idle(50);
    }

    private static WalletAmountActivity overview() {
        WalletActivity wallet = W.wallet("13800000001", "123456");
        // Waits for the person-info entry so the cost click opens the overview for this user
        // rather than the apply intro.
        AppHost.until(() -> W.visibility(wallet, R.id.wallet_person_info) == View.VISIBLE);
        W.click(wallet, R.id.wallet_cost);
        return W.follow("WalletAmountActivity");
    }

    private static String bill(String path) {
        // Reads bilAmount from the named walletBill endpoint. For example, amountOverdue gives the
        // overdue amount.
        return W.api("api/wallet/walletBill/" + path + "/?token=" + W.token()).getAsJsonObject().get("bilAmount").getAsString();
    }

    /** The bill screen shows the month this many months from now, as the backend gives it. */
    private static JsonObject showsMonth(WalletBillActivity bills, int offset) {
        // The bill date is the first of the target month, so offset -2 asks for yyyy-MM-01 two
        // months back.
        JsonObject bill = W.api("api/wallet/walletBill/billListBase/?billDate=" + month(offset) + "-01&token=" + W.token()).getAsJsonObject();
        JsonObject detail = bill.getAsJsonObject("detail");
        // The right-hand amount and its description fill in from the month's reply, so they are
        // awaited before the other checks.
        AppHost.until(() -> StringUtils.formatPrice(detail.get("totalAmount").getAsString()).equals(W.text(bills, R.id.rightBillAmount))
                && detail.get("desc").getAsString().equals(W.text(bills, R.id.rightBillAmount_desc)));
        assertEquals(StringUtils.formatPrice(bill.getAsJsonObject("general").get("totalAmount").getAsString()), W.text(bills, R.id.leftBillAmount));
        assertEquals(detail.getAsJsonArray("billDeatailViewListVo").size(), ((RecyclerView) bills.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The repay button is VISIBLE only when the description is the due-bill label, and GONE
        // otherwise.
        assertEquals("应还账单".equals(detail.get("desc").getAsString()) ? View.VISIBLE : View.GONE, W.visibility(bills, R.id.btnRepay));
        // The date label names the month before the bill's month, with yyyy-MM turned into
        // yyyy年MM月 by replacing the dash and adding the month sign.
        assertTrue(W.text(bills, R.id.bill_date).startsWith(month(offset - 1).replace("-", "年") + "月"));
        return bill;
    }

    static String month(int offset) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries across years, so offset -1 in January gives December of the year
        // before.
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    private static WriteInfoActivity openForm(WalletActivity wallet) {
        W.click(wallet, R.id.wallet_cost);
        // The intro screen has to be started before its quick-active button can be clicked.
        ApplyAmountActivity intro = AppHost.start(W.awaitStarted("ApplyAmountActivity"));
        W.click(intro, R.id.quick_active);
        // The intro finishes on that click, and the form is the next screen started.
        assertTrue(intro.isFinishing());
        return W.follow("WriteInfoActivity");
    }
}

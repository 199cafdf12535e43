/*
 * Checks, one rule at a time, the rules the wallet flows rest on. These cover the credit form's
 * button gating and the order of its checks, which users see the credit entry, and a late pay-code
 * reply. They also cover the bill screen's month range and per-type layout, and how the
 * repay-status screen picks its state. Most screens are launched directly with hand-built intents,
 * and toast counts after idling show how many checks or answers produced a message.
 */
package com.seldarel.wallet;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.ChangePayCodeActivity;
import com.seldarel.activity.RepayStatusActivity;
import com.seldarel.activity.WalletActivity;
import com.seldarel.activity.WalletBillActivity;
import com.seldarel.activity.WriteInfoActivity;
import com.seldarel.common.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules that the wallet and credit jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    /**
     * Parallel to GOOD: the same index pairs a form field with a value that passes every check,
     * and the SMS code sits at index 4.
     */
    private static final int[] FIELDS = {R.id.credit_name, R.id.credit_id_number, R.id.credit_bank_card, R.id.credit_phone, R.id.credit_code};
    private static final String[] GOOD = {"李红", "11010519491231002X", "6222020200007654321", "13800000002", "123456"};

    @Test
    public void formButtonsNeedEveryFieldAndTheGetCodeButtonAllButTheCode() {
        WriteInfoActivity form = form();
        // Each round refills every field and then clears field i. Submit must end up disabled and
        // not selected, while get-code stays enabled only when the cleared field is the code at
        // index 4.
        for (int i = 0; i < FIELDS.length; i++) {
            for (int j = 0; j < FIELDS.length; j++) W.type(form, FIELDS[j], GOOD[j]);
            assertTrue(form.findViewById(R.id.apply_commit).isEnabled());
            W.type(form, FIELDS[i], "");
            assertFalse(form.findViewById(R.id.apply_commit).isEnabled());
            assertFalse(form.findViewById(R.id.apply_commit).isSelected());
            assertEquals(i == 4, form.findViewById(R.id.credit_get_code).isEnabled());
        }
        // name and id number count only when they hold more than spaces
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < FIELDS.length; j++) W.type(form, FIELDS[j], GOOD[j]);
            W.type(form, FIELDS[i], "  ");
            assertFalse(form.findViewById(R.id.apply_commit).isEnabled());
        }
    }

    @Test
    public void getCodeChecksCardNameAndIdNumberInTurn() {
        WriteInfoActivity form = form();
        // Each row fails one check. The rows cover a missing card, a non-Chinese name and a
        // missing id number, and the toast shows which check get-code stopped at.
        String[][] cases = {
                {"李红", "11010519491231002X", "", "请输入银行卡号！"},
                {"Li Hong", "11010519491231002X", "6222020200007654321", "姓名必须为中文名！"},
                {"李红", "", "6222020200007654321", "请输入身份证号码！"},
        };
        for (String[] c : cases) {
            W.type(form, R.id.credit_name, c[0]);
            W.type(form, R.id.credit_id_number, c[1]);
            W.type(form, R.id.credit_bank_card, c[2]);
            W.click(form, R.id.credit_get_code);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // After idling, exactly three toasts must have been shown, one per case and none from an
        // answer.
        AppHost.idle(300);
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void submitChecksPhoneNameAndIdNumberBeforeSending() {
        WriteInfoActivity form = form();
        for (int j = 0; j < FIELDS.length; j++) W.type(form, FIELDS[j], GOOD[j]);
        String[][] cases = {
                {R.id.credit_phone + "", "12800000002", "请输入正确的手机号码"},
                {R.id.credit_name + "", "LiHong", "姓名必须为中文名！"},
                {R.id.credit_id_number + "", "1101051949123100", "身份证信息不正确！"},
                {R.id.credit_id_number + "", "110105194912310020", "身份证信息不正确！"},
        };
        for (String[] c : cases) {
            int field = Integer.parseInt(c[0]);
            W.type(form, field, c[1]);
            W.click(form, R.id.apply_commit);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // Restores the broken field from GOOD: index 3 for the phone, 0 for the name, and 1
            // for the id number.
            W.type(form, field, GOOD[field == R.id.credit_phone ? 3 : field == R.id.credit_name ? 0 : 1]);
        }
        AppHost.idle(300);
        // One toast per case means none of these submits reached the server.
        assertEquals(cases.length, ShadowToast.shownToastCount());
        assertFalse(form.isFinishing());
        // a check character x in lower case passes, and the server answers this user that it is not white-listed
        W.type(form, R.id.credit_id_number, "11010519491231002x");
        W.click(form, R.id.apply_commit);
        W.untilToast("暂未开放额度申请");
    }

    @Test
    public void creditEntryOnlyForWhiteListedUsers() {
        // A user the server does not white-list.
        WalletActivity wallet = W.wallet("13800000003", "abc123");
        // a refresh asks again and hides the entry from a user the server does not white-list
        wallet.findViewById(R.id.wallet_cost).setVisibility(View.VISIBLE);
        W.pull((SwipeRefreshLayout) wallet.findViewById(R.id.refresh_layout));
        AppHost.until(() -> W.visibility(wallet, R.id.wallet_cost) == View.GONE);
        assertEquals(View.GONE, W.visibility(wallet, R.id.wallet_person_info));
    }

    @Test
    public void aPayCodeReplyAfterTheScreenIsClosedIsDropped() {
        W.login("13800000001", "123456");
        PrefsHelper.getInstance().putString("userMobile", "13800000001");
        ActivityController<ChangePayCodeActivity> change = Robolectric.buildActivity(ChangePayCodeActivity.class).setup();
        AppHost.reopenClicks();
        // Clears earlier toasts, so any toast seen later would come from this click's reply.
        ShadowToast.reset();
        change.get().findViewById(R.id.tv_get_code).performClick();
        // The screen is torn down right after the click, before the reply can arrive.
        change.pause().stop().destroy();
        // A code on record for this phone shows the request reached the backend.
        AppHost.until(() -> AppHost.backend().lastSmsCode("13800000001") != null);
        AppHost.idle(300);
        // No toast at all means the late reply was not shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentBillsGoBackFiveMonthsAndForwardToLastMonth() {
        W.login("13800000001", "123456");
        // Type 1 with no bill date opens the recent bills view.
        WalletBillActivity bills = bills(1, null);
        loaded();
        assertEquals(View.VISIBLE, W.visibility(bills, R.id.leftView));
        assertEquals(View.INVISIBLE, W.visibility(bills, R.id.rightView));
        // The first label is two months back, one month before the bill month at offset -1.
        assertTrue(W.text(bills, R.id.bill_date).startsWith(label(-2)));
        // Five left clicks step the label from -3 to -7, and the right arrow shows after each one.
        for (int back = 1; back <= 5; back++) {
            W.click(bills, R.id.leftView);
            loaded();
            assertTrue(W.text(bills, R.id.bill_date).startsWith(label(-2 - back)));
            assertEquals(View.VISIBLE, W.visibility(bills, R.id.rightView));
        }
        // At offset -7 the left arrow is hidden, which caps the range at five steps back.
        assertEquals(View.INVISIBLE, W.visibility(bills, R.id.leftView));
        // Five right clicks bring the label from -6 back to -2, where the right arrow hides again.
        for (int forward = 1; forward <= 5; forward++) {
            W.click(bills, R.id.rightView);
            loaded();
            assertTrue(W.text(bills, R.id.bill_date).startsWith(label(-7 + forward)));
        }
        assertEquals(View.INVISIBLE, W.visibility(bills, R.id.rightView));
        assertEquals(View.VISIBLE, W.visibility(bills, R.id.leftView));
    }

    @Test
    public void billTypesShowTheirOwnParts() {
        W.login("13800000001", "123456");
        // Type 3 shows all bills with both arrows hidden and last month's label.
        WalletBillActivity all = bills(3, null);
        assertEquals("全部账单", W.text(all, R.id.tv_title));
        assertEquals(View.INVISIBLE, W.visibility(all, R.id.leftView));
        assertEquals(View.INVISIBLE, W.visibility(all, R.id.rightView));
        assertTrue(W.text(all, R.id.bill_date).startsWith(label(-1)));

        // The bill date is the first of the current month.
        String month = WalletJobsTest.month(0) + "-01";
        WalletBillActivity one = bills(2, month);
        assertEquals("本期账单", W.text(one, R.id.tv_title));
        assertEquals(View.GONE, W.visibility(one, R.id.tab_layout));
        assertEquals(View.GONE, W.visibility(one, R.id.date_layout));
        assertEquals(View.VISIBLE, W.visibility(one, R.id.amount_layout));
        // The due text names next month, numbered 1 to 12. For example, in December MONTH is 11,
        // so (11+1)%12+1 gives 1.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) % 12 + 1 + "月10日前应还", W.text(one, R.id.amount_desc));
        String total = W.api("api/wallet/walletBill/billListUnset/?billDate=" + month + "&token=" + W.token())
                .getAsJsonObject().get("totalAmount").getAsString();
        // The amount is compared raw, without formatPrice, unlike on the other bill views.
        AppHost.until(() -> total.equals(W.text(one, R.id.amount)));
    }

    @Test
    public void repayStatusShowsEachStateAndFollowsTheServer() {
        // logged out, the server gives no answer, so each screen keeps the status it was launched with
        PrefsHelper.getInstance().putString("token", "");
        // The titles and icons are indexed by the launched status: 0 is repaid, 1 is failed and 2
        // is processing.
        String[] titles = {"还款成功", "还款失败", "还款处理中"};
        int[] icons = {R.drawable.yes, R.drawable.no, R.drawable.done};
        for (int status = 0; status < 3; status++) {
            RepayStatusActivity screen = status(status, "2026-03-01");
            assertEquals(titles[status], W.text(screen, R.id.tv_title));
            assertEquals(icons[status], shadowOf(((ImageView) screen.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
            // The processing note shows only for status 2, and the repay button only for the
            // failed status 1.
            assertEquals(status == 2 ? View.VISIBLE : View.GONE, W.visibility(screen, R.id.tv_repaying));
            assertEquals(status == 1 ? View.VISIBLE : View.GONE, W.visibility(screen, R.id.btnRepay));
            if (status < 2) {
                // due dates: the 10th of the month after the bill when repaid, of the bill's month when not
                assertEquals(status == 0 ? "2026-04-10" : "2026-03-10", text((ViewGroup) screen.findViewById(R.id.layout3), 1));
            }
            W.click(screen, R.id.tv_next);
            // Next leads to the main tab after success and to the wallet otherwise. The regex
            // strips the package from the class name.
            assertEquals(status == 0 ? "MainTabActivity" : "WalletActivity",
                    AppHost.nextStarted().getComponent().getClassName().replaceAll(".*\\.", ""));
        }
        // the server's answer, asked on launch: an open month is not repaid, a month without bills is
        W.login("13800000001", "123456");
        // Launched as processing, an open current month is answered as not repaid.
        RepayStatusActivity open = status(2, WalletJobsTest.month(0) + "-01");
        AppHost.until(() -> "还款失败".equals(W.text(open, R.id.tv_title)));
        // Twenty-four months back has no bills, so the answer is repaid and the amount shows ¥0.00
        // instead of the launched 12.50.
        RepayStatusActivity none = status(2, WalletJobsTest.month(-24) + "-01");
        AppHost.until(() -> "还款成功".equals(W.text(none, R.id.tv_title)));
        assertEquals("¥0.00", text((ViewGroup) none.findViewById(R.id.layout1), 1));
        W.click(none, R.id.tv_next);
        W.started("MainTabActivity");
    }

    private static RepayStatusActivity status(int status, String billDate) {
        // Every launch carries the amount 12.50. The bill date is the caller's, in yyyy-MM-dd
        // form.
        return AppHost.start(new Intent(AppHost.app(), RepayStatusActivity.class)
                .putExtra("status", status).putExtra("amount", "12.50").putExtra("billDate", billDate));
    }

    private static String text(ViewGroup layout, int child) {
        // Reads the text of the child at the given index, which must be a TextView.
        return ((TextView) layout.getChildAt(child)).getText().toString();
    }

    private static WriteInfoActivity form() {
        // Uses the user who is not white-listed, so a submit that passes every check ends in the
        // not-open toast.
        W.login("13800000003", "abc123");
        WriteInfoActivity form = AppHost.start(WriteInfoActivity.class);
        // toasts of answers to an earlier test's requests don't count
        ShadowToast.reset();
        return form;
    }

    /** Waits for the bill screen's month load: its loading dialog closes on the answer. */
    private static void loaded() {
        AppHost.until(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static WalletBillActivity bills(int type, String billDate) {
        // billDate may be null, as it is for types 1 and 3.
        return AppHost.start(new Intent(AppHost.app(), WalletBillActivity.class).putExtra("billType", type).putExtra("billDate", billDate));
    }

    /** The bill screen's date label for the month this many months from now. */
    private static String label(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        // This is the same form showsMonth builds by replacing the dash in yyyy-MM.
        return new SimpleDateFormat("yyyy年MM月").format(c.getTime());
    }
}

/*
 * Drives the message list and coupon screens of a logged-in user through the UI and checks what
 * they show against the backend's own answers. The message test goes from the person tab's mail
 * icon into the list, leaves it, confirms through the count API that nothing is unread, hands the
 * list's result back to the main activity and reopens the list. The coupon tests reach the coupon
 * list through the wallet with fromWallet, then exchange codes, claim uses under a timed cooldown
 * and read the mall coupons' used and expired marks. Each test makes its own user, except the mall
 * test, which logs in to a seeded account.
 */
package com.seldarel.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.CouponListActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.activity.MsgListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message list with its unread marks and badge, and the film and mall coupons. */
@RunWith(RobolectricTestRunner.class)
public class MessagesCouponsTest {

    @Test
    public void messagesShowUnreadAndAreAllReadOnLeaving() {
        String phone = Acc.newUser("msg123");
        MainTabActivity main = Acc.loggedIn(phone, "msg123");
        View page = Acc.person(main).getView();
        // A new account starts with one unread welcome message, so the badge shows 1. Waiting for
        // it here keeps the later check for 0 from passing before the count ever loaded.
        AppHost.until(() -> "1".equals(PersonTest.badge(page)));

        page.findViewById(R.id.mail_image).performClick();
        // The intent that asked for the list is kept because Acc.answer needs it below to return
        // the list's result to the main activity, and that result is what refreshes the badge.
        Intent asked = Acc.started("MsgListActivity");
        // The list is started from the recorded intent, not by class, so it gets whatever extras
        // the person tab put in.
        MsgListActivity msgs = AppHost.start(asked);
        RecyclerView list = (RecyclerView) msgs.findViewById(R.id.rv_message_list);
        AppHost.until(() -> list.getAdapter().getItemCount() >= 1);
        View row = Acc.row(list, 0);
        assertEquals("欢迎注册，祝您购物观影愉快！", Acc.text(row, R.id.content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.unread_dot).getVisibility());

        // Leaving through the left view is what marks the messages read, so the screen must be
        // finishing before the server is asked about the count.
        Acc.click(msgs, R.id.new_left_view);
        assertTrue(msgs.isFinishing());
        // The count API gives its value as a quoted string, so the match is on "value":"0"
        // exactly.
        AppHost.until(() -> Acc.call("api/mall/user/getMyMsgCounts/?token=" + Acc.pref("token")).contains("\"value\":\"0\""));
        Acc.answer(main, asked, msgs);
        assertEquals("0", PersonTest.badge(page));

        // Started again by class, the list must load its row with the dot gone, so the read state
        // outlives the closed screen.
        MsgListActivity again = AppHost.start(MsgListActivity.class);
        RecyclerView read = (RecyclerView) again.findViewById(R.id.rv_message_list);
        AppHost.until(() -> read.getAdapter().getItemCount() >= 1);
        assertEquals(View.GONE, Acc.row(read, 0).findViewById(R.id.unread_dot).getVisibility());
    }

    @Test
    public void filmCouponsExchangeByCodeAndClaimWithCountdown() {
        String phone = Acc.newUser("cpn123");
        CouponListActivity coupons = fromWallet(Acc.loggedIn(phone, "cpn123"));
        assertTrue(coupons.findViewById(R.id.movie_ticket).isSelected());
        // A new user has no film coupons, so the empty view has to show before any exchange.
        AppHost.until(() -> coupons.findViewById(R.id.film_empty).getVisibility() == View.VISIBLE);

        // An unknown code only raises the error toast and adds no row.
        Acc.type(coupons, R.id.et_exchange, "NOPE0000");
        Acc.click(coupons, R.id.btn_exchange);
        Acc.untilToast("兑换码无效或已使用");
        Acc.type(coupons, R.id.et_exchange, "CORN6666");
        Acc.click(coupons, R.id.btn_exchange);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.film_recycle);
        AppHost.until(() -> list.getAdapter().getItemCount() == 1);
        // A successful exchange adds exactly one row and empties the code field.
        assertEquals("", Acc.text(coupons.getWindow().getDecorView(), R.id.et_exchange));
        View row = Acc.row(list, 0);
        assertEquals("爆米花兑换券", Acc.text(row, R.id.title));
        // This coupon comes with 2 uses, and the loop below spends them one at a time.
        assertEquals("2", Acc.text(row, R.id.number));

        // two claims: the button counts down after each and is used up after the last
        for (String left : new String[]{"1", "0"}) {
            row.findViewById(R.id.use_button).performClick();
            Acc.untilToast("发送成功");
            // Rows are fetched again after every step because the adapter may rebind them, and an
            // old reference could still show stale text.
            row = Acc.row(list, 0);
            assertEquals(left, Acc.text(row, R.id.number));
            Acc.later(1);
            View button = Acc.row(list, 0).findViewById(R.id.use_button);
            // One second after a claim the button shows the seconds left, and the pattern allows
            // 10s to 59s. It also refuses clicks until the wait ends.
            assertTrue(Acc.text(Acc.row(list, 0), R.id.use_button).matches("[1-5]\\ds"));
            assertFalse(button.isClickable());
            // Another 60 seconds passes the cooldown. With 1 use left the button goes back to its
            // normal label and takes clicks again. With 0 left, the checks after the loop expect
            // the used label.
            Acc.later(60);
            row = Acc.row(list, 0);
            if (left.equals("1")) {
                assertEquals("使用", Acc.text(row, R.id.use_button));
                assertTrue(row.findViewById(R.id.use_button).isClickable());
            }
        }
        assertEquals("已使用", Acc.text(row, R.id.use_button));
        assertFalse(row.findViewById(R.id.use_button).isClickable());

        Acc.type(coupons, R.id.et_exchange, "FILM8888");
        Acc.click(coupons, R.id.btn_exchange);
        AppHost.until(() -> list.getAdapter().getItemCount() == 2);
        // The second code adds a film ticket, which the balance API also counts as movieTickets 1.
        assertTrue(Acc.call("api/pay/V3/getUserBalance/?money=1&token=" + Acc.pref("token")).contains("\"movieTickets\":1,"));
        // Row order isn't fixed, so the index of the 2D voucher comes from the first row's title:
        // 0 if that row holds it, otherwise 1.
        int online = "2D通兑券".equals(Acc.text(Acc.row(list, 0), R.id.title)) ? 0 : 1;
        Acc.row(list, online).findViewById(R.id.use_button).performClick();
        Acc.started("MovieMainActivity");
    }

    /** Person tab, its coupon entry (the wallet), the wallet's coupons. */
    private static CouponListActivity fromWallet(MainTabActivity main) {
        Acc.person(main).getView().findViewById(R.id.coupon_order_view).performClick();
        // Each step follows the screen that the previous click asked for, so the three clicks must
        // run in this order.
        Activity wallet = Acc.follow("WalletActivity");
        Acc.click(wallet, R.id.wallet_coupons);
        return Acc.follow("CouponListActivity");
    }

    @Test
    public void mallCouponsShowUsedAndExpired() {
        // The seeded account is expected to hold at least three mall coupons: usable first, then
        // used, then expired.
        CouponListActivity coupons = fromWallet(Acc.loggedIn("13800000001", "123456"));
        Acc.click(coupons, R.id.mall_coupons);
        assertTrue(coupons.findViewById(R.id.mall_coupons).isSelected());
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.mall_recycle);
        AppHost.until(() -> list.getAdapter().getItemCount() >= 3);
        // For each of the first three rows, the visibility of the used icon and then the expired
        // icon is saved before the first row is clicked.
        int[][] icons = new int[3][];
        for (int i = 0; i < 3; i++) {
            View row = Acc.row(list, i);
            icons[i] = new int[]{row.findViewById(R.id.used_icon).getVisibility(), row.findViewById(R.id.expired_icon).getVisibility()};
        }
        View first = Acc.row(list, 0);
        assertEquals("消费满99元可用", Acc.text(first, R.id.limit));
        assertEquals("有效期至2099-12-31", Acc.text(first, R.id.end_time));
        assertEquals(View.GONE, icons[0][0]);
        assertEquals(View.GONE, icons[0][1]);
        assertEquals(View.VISIBLE, icons[1][0]);
        assertEquals(View.VISIBLE, icons[2][1]);
        first.performClick();
        Intent home = Acc.started("MainTabActivity");
        // Using a coupon returns to the main tabs with CLEAR_TOP, so the screens stacked above the
        // main activity are dropped.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}

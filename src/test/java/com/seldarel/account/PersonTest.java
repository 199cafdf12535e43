/*
 * Checks the person tab of a logged-in user: its header texts, the guess-you-like list, the unread
 * badge, pull to refresh picking up changes made on the server, the QR popup, and each entry that
 * opens another screen. Server data is changed with direct Acc.call requests. The page is then
 * refreshed and polled with AppHost.until until the views catch up. The static badge helper reads
 * the badge count from the view tree.
 */
package com.seldarel.account;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.common.AppConstants;
import com.seldarel.views.CustomSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The person tab: the user's data, the unread badge, pull to refresh, the QR popup and its entries. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @Test
    public void personTabShowsTheUserAndRefreshes() {
        String phone = Acc.newUser("pass1234");
        MainTabActivity main = Acc.loggedIn(phone, "pass1234");
        View page = Acc.person(main).getView();
        // Waits for both the user's data and the list; like_empty becoming GONE means the guess
        // list has items.
        AppHost.until(() -> Acc.text(page, R.id.center_txt).length() > 0 && page.findViewById(R.id.like_empty).getVisibility() == View.GONE);
        assertEquals("用户" + phone.substring(7), Acc.text(page, R.id.center_txt));
        assertEquals("能量值：0", Acc.text(page, R.id.tv_energy_value));
        assertEquals("星币：0", Acc.text(page, R.id.tv_xing_coin));
        assertEquals(6, ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.rv_guess_like)).getAdapter().getItemCount());
        // the welcome message is unread
        AppHost.until(() -> badge(page) != null);
        // A new account starts with one unread message.
        assertEquals("1", badge(page));

        // Both changes are made on the server, so only a refresh can bring them to the page.
        Acc.call("api/user/updateUserInfo/?userName=Neo&token=" + Acc.pref("token"));
        Acc.call("api/mall/user/updateMsgToRead/?token=" + Acc.pref("token"));
        CustomSwipeRefreshLayout refresh = (CustomSwipeRefreshLayout) page.findViewById(R.id.refresh_layout);
        Acc.pull(refresh);
        // One refresh must update the title, the badge and the stored nickname.
        AppHost.until(() -> "Neo".equals(Acc.text(page, R.id.center_txt)) && "0".equals(badge(page)));
        assertFalse(refresh.isRefreshing());
        assertEquals("Neo", Acc.pref("nickName"));

        // leaving the page within the two seconds drops the pending refresh
        Acc.pull(refresh);
        // The fragment is removed right after a pull, and the test idles past the two seconds; the
        // test passes if nothing throws once the page is detached.
        main.getSupportFragmentManager().beginTransaction().remove(Acc.person(main)).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        AppHost.idle(2100);
    }

    @Test
    public void qrPopupAndEveryEntryOpen() {
        MainTabActivity main = Acc.loggedIn("13800000003", "abc123");
        View page = Acc.person(main).getView();
        // custNbr appearing in preferences means the user info has loaded, and the popup's ICCID
        // text depends on it.
        AppHost.until(() -> "C103".equals(Acc.pref("custNbr")));

        page.findViewById(R.id.qr_image).performClick();
        AppHost.idle(20);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("ICCID:C103", Acc.text(popup.getContentView(), R.id.iccid));
        // A block view covers the page while the popup is up and hides again once the popup is
        // dismissed.
        assertEquals(View.VISIBLE, page.findViewById(R.id.block_view).getVisibility());
        popup.dismiss();
        assertEquals(View.GONE, page.findViewById(R.id.block_view).getVisibility());

        // Each row holds the clicked view, the simple name of the activity it must start, and the
        // url extra expected, or null when none.
        Object[][] entries = {
                {R.id.film_layout, "MovieOrderListActivity", null},
                {R.id.shopping_order_view, "GoodsWebViewActivity", AppConstants.SHOPPING_ORDER_URL},
                {R.id.coupon_order_view, "WalletActivity", null},
                {R.id.ll_foot_page, "GoodsWebViewActivity", AppConstants.FOOT_PAGE_URL},
                {R.id.ll_favorite_page, "GoodsWebViewActivity", AppConstants.FAVORITE_PAGE_URL},
                {R.id.ll_address_page, "GoodsWebViewActivity", AppConstants.ADDRESS_PAGE_URL},
                {R.id.ll_service_page, "ServiceCenterActivity", null},
                {R.id.ll_setting_page, "SettingActivity", null},
                {R.id.mail_image, "MsgListActivity", null},
        };
        for (Object[] e : entries) {
            page.findViewById((Integer) e[0]).performClick();
            AppHost.idle(20);
            Intent opened = Acc.started((String) e[1]);
            assertEquals(e[2], opened.getStringExtra("url"));
        }
        // No entry starts more than the one screen already checked.
        assertNull(AppHost.nextStarted());
    }

    /** The count that the unread badge shows, or null while none is shown. */
    static String badge(View page) {
        // The BadgeView is not found by id; it is searched among the siblings of the badge anchor,
        // and if it exists but is hidden the count is reported as 0.
        View target = page.findViewById(R.id.badge);
        android.view.ViewGroup parent = (android.view.ViewGroup) target.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v instanceof com.seldarel.views.BadgeView) {
                return v.getVisibility() == View.VISIBLE ? ((com.seldarel.views.BadgeView) v).getText().toString() : "0";
            }
        }
        return null;
    }
}

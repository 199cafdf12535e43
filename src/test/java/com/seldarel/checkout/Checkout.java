/*
 * Sets up a paying user and drives the app's checkout for tests. order signs in through backend
 * calls made by api and locks free seats; open or show then run the order screen and
 * ChoosePayActivity under Robolectric and keep them in the fields. rows, tapRow and payButton work
 * on the pay-method list after forcing a 1080x1920 layout. status and balance read the backend's
 * view after a payment. order must come before any instance method, and open or show before rows,
 * tapRow or payButton, which read pay.
 */
package com.seldarel.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.ChoosePayActivity;
import com.seldarel.common.PasswordEncoder;
import com.seldarel.common.PrefsHelper;
import com.seldarel.movie.model.LockSeatBean;
import com.seldarel.movie.module.order.ui.MovieOrderActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/** Test helper: a signed-in user with a locked movie order, and the checkout it opens. */
final class Checkout {
    /**
     * order fills mobile, token and order; open fills orderScreen; show fills payIntent,
     * controller and pay.
     */
    String mobile, token;
    LockSeatBean order;
    MovieOrderActivity orderScreen;
    Intent payIntent;
    ChoosePayActivity pay;
    ActivityController<ChoosePayActivity> controller;

    /** Signs in by SMS code (the token goes where the app keeps it) and locks seats free on the session. */
    static Checkout order(String mobile, String seqNo, int seats) {
        // AppHost.backend() is called for its own effect, before the first api call.
        AppHost.backend();
        Checkout c = new Checkout();
        c.mobile = mobile;
        // The login uses SMS code type "1". The token is then stored under "token" in PrefsHelper,
        // where the app's screens read it.
        c.token = api("api/user/login?loginName=" + mobile + "&verifyCode=" + sms(mobile, "1"))
                .getAsJsonObject().get("token").getAsString();
        PrefsHelper.getInstance().put("token", c.token);
        List<String> free = new ArrayList<>();
        for (JsonElement seat : api("api/movie/cinema/getSeat?seq_no=" + seqNo).getAsJsonObject().getAsJsonArray("seatplan")) {
            JsonObject s = seat.getAsJsonObject();
            // Takes the first seats with status "A", up to the requested count. With 5 asked and 7
            // free, ids 1 to 5 of those are kept; with fewer free, fewer ids are sent.
            if ("A".equals(s.get("status").getAsString()) && free.size() < seats) free.add(s.get("id").getAsString());
        }
        // The lockSeat entity maps straight onto LockSeatBean, which open passes to the order
        // screen as the "lockSeat" extra.
        c.order = new Gson().fromJson(api("api/movie/order/lockSeat?token=" + c.token + "&seq_no=" + seqNo
                + "&seat_ids=" + String.join(",", free)), LockSeatBean.class);
        return c;
    }

    /** Sets the user's pay password to 666666, as the pay-password reset does. */
    Checkout payPassword() {
        // SMS type "4" gives the reset code. The password goes through PasswordEncoder, so a later
        // "666666" typed in the dialog matches what the backend stored.
        api("api/user/resetPayPwd?mobile=" + mobile + "&verifyCode=" + sms(mobile, "4") + "&password=" + PasswordEncoder.encode("666666"));
        return this;
    }

    private static String sms(String mobile, String type) {
        // Asking for a code makes the backend record it, and lastSmsCode reads it back from there.
        api("api/user/getVerifyCode?type=" + type + "&mobile=" + mobile);
        return AppHost.backend().lastSmsCode(mobile);
    }

    /** Opens the order screen and its checkout, as the confirm button does, and waits for the pay methods. */
    Checkout open() {
        orderScreen = AppHost.start(new Intent(AppHost.app(), MovieOrderActivity.class).putExtra("lockSeat", order));
        orderScreen.findViewById(com.seldarel.movie.R.id.submit).performClick();
        // nextStarted hands back the intent the confirm button started, without launching it, so
        // show can start ChoosePayActivity itself.
        Intent next = AppHost.nextStarted();
        assertNotNull(next);
        return show(next);
    }

    /** Starts the checkout that the intent names and waits for its pay methods. */
    Checkout show(Intent intent) {
        payIntent = intent;
        // setup takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(ChoosePayActivity.class, payIntent).setup();
        pay = controller.get();
        RecyclerView list = pay.findViewById(R.id.recycler_view);
        // More than 2 items means the header, the footer and at least one pay method have been
        // bound.
        AppHost.until(() -> list.getAdapter().getItemCount() > 2);
        // The list is laid out here so that RecyclerView creates child views for its rows.
        layout(pay);
        return this;
    }

    /** The texts of the pay-method rows, in order (header and footer left out). */
    List<String> rows() {
        layout(pay);
        RecyclerView list = pay.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // Child 0 is the header and the last child the footer, so with 7 children this collects
        // children 1 to 5 as five rows. Only children that the 1920-pixel layout created are seen.
        for (int i = 1; i < list.getChildCount() - 1; i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }

    /** Taps the row whose texts hold the given text. */
    void tapRow(String text) {
        List<String> rows = rows();
        RecyclerView list = pay.findViewById(R.id.recycler_view);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // i + 1 turns a row index back into a child index past the header.
                list.getChildAt(i + 1).performClick();
                AppHost.idle(50);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows);
    }

    /** Taps the pay button; returns the password dialog when one opens. */
    Dialog payButton() {
        // The dialog shown before the tap is kept so that an old dialog is never returned as a new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        layout(pay);
        pay.findViewById(R.id.button_pay).performClick();
        AppHost.idle(400);
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no new dialog showed or it has no psw_set field; for example, Alipay
        // and WeChat open no password dialog.
        return d != before && d != null && d.isShowing() && d.findViewById(R.id.psw_set) != null ? d : null;
    }

    static void enterPassword(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.psw_set)).setText(password);
        // Confirm submits the text just set; callers do their own waiting afterwards.
        dialog.findViewById(R.id.btn_confirm_password).performClick();
    }

    /** The order's status as the backend's order details give it (0 unpaid, 1 paid). */
    int status() {
        // Only the first ticket in ticket_list is read.
        return api("api/movie/cinema/getOrder?op=detail&token=" + token + "&order_no=" + order.order_no)
                .getAsJsonObject().getAsJsonArray("ticket_list").get(0).getAsJsonObject().get("status").getAsInt();
    }

    /** The user's balance entity (cash, movieTickets, credAmount, ...). */
    JsonObject balance() {
        return api("api/pay/V3/getUserBalance?money=1&token=" + token).getAsJsonObject();
    }

    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // EXACTLY specs force a 1080x1920 window, so views get real sizes and RecyclerView binds
        // the rows that fit.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
    }

    static String texts(View v) {
        // A TextView gives its text plus a space, and a group joins its children's texts
        // depth-first, so a row with "支付宝" and a subtitle gives "支付宝 subtitle ". Other views give
        // "".
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** One backend call; the entity of its successful reply. */
    static JsonElement api(String path) {
        JsonObject reply = new Gson().fromJson(AppHost.post(path), JsonObject.class);
        // A reply whose succeed is false fails the test with the path and the full reply;
        // otherwise the entity is returned as it is, object or array.
        if (!reply.get("succeed").getAsBoolean()) throw new AssertionError(path + ": " + reply);
        return reply.get("entity");
    }
}

/*
 * Follows the settings screen opened from the person tab: clearing the cache, opening its entries,
 * logging out, editing the profile's name, sex and portrait, and the about-us and service-centre
 * screens. Screens are reached by clicking and then launching the started intent with
 * AppHost.start or Acc.follow. Camera, crop and gallery never run; their answers are delivered by
 * hand with receiveResult. MediaScanner is registered as the media provider before the camera path
 * runs, picture writes the image files the camera and crop would have produced, and dialogClick
 * taps a button in the DialogView fragment.
 */
package com.seldarel.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.AboutUsActivity;
import com.seldarel.activity.MainTabActivity;
import com.seldarel.activity.ServiceCenterActivity;
import com.seldarel.activity.SetInfoActivity;
import com.seldarel.activity.SettingActivity;
import com.seldarel.common.AppConstants;
import com.seldarel.views.DialogView;
import com.seldarel.views.FragmentTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and what it opens: profile edit, about us; logout; the service centre. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsClearsCacheOpensItsEntriesAndLogsOut() {
        String phone = Acc.newUser("set123");
        MainTabActivity main = Acc.loggedIn(phone, "set123");
        View page = Acc.person(main).getView();
        page.findViewById(R.id.ll_setting_page).performClick();
        Intent asked = Acc.started("SettingActivity");
        SettingActivity setting = AppHost.start(asked);
        assertEquals("设置", Acc.text(setting.getWindow().getDecorView(), R.id.center_txt));

        // The clear-cache popup shows at once and closes when the success toast appears.
        Acc.click(setting, R.id.rl_clear_cach);
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Acc.untilToast("清理缓存成功");
        assertFalse(popup.isShowing());

        int[] entries = {R.id.rl_person_data, R.id.rl_modify_pay, R.id.rl_about_us};
        String[] screens = {"SetInfoActivity", "ChangePayCodeActivity", "AboutUsActivity"};
        // The entries are clicked in turn, and each is checked against the screen it must start,
        // in the same order.
        for (int i = 0; i < entries.length; i++) {
            Acc.click(setting, entries[i]);
            Acc.started(screens[i]);
        }

        String token = Acc.pref("token");
        Acc.click(setting, R.id.btn_login_out);
        AppHost.until(setting::isFinishing);
        // Logout finishes settings with result code 1011, which main receives at the answer below.
        assertEquals(1011, shadowOf(setting).getResultCode());
        assertEquals("", Acc.pref("token"));
        assertEquals("", Acc.pref("userMobile"));
        // The token read before logout is refused by the server afterwards, so logout takes effect
        // on the server as well as locally.
        assertTrue(Acc.call("api/user/getUserInfo/?type=3&token=" + token, false).contains("\"succeed\":false"));

        Acc.answer(main, asked, setting);
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
        // After logout main falls back to tab 0, and the person tab asks for login again.
        assertEquals(0, tabs.getCurrentTab());
        Acc.tab(main, 3);
        Acc.started("NormalLoginAcitvity");
    }

    @Test
    public void profileEditsNameSexAndPortrait() throws IOException {
        String phone = Acc.newUser("info123");
        MainTabActivity main = Acc.loggedIn(phone, "info123");
        View page = Acc.person(main).getView();
        // Waiting for a stored portrait gives the later portrait check a value to compare against.
        AppHost.until(() -> !Acc.pref("portrait").isEmpty());
        page.findViewById(R.id.ll_setting_page).performClick();
        Intent asked = Acc.started("SettingActivity");
        SettingActivity setting = AppHost.start(asked);
        Acc.click(setting, R.id.rl_person_data);
        SetInfoActivity info = Acc.follow("SetInfoActivity");
        View root = info.getWindow().getDecorView();
        assertEquals("用户" + phone.substring(7), Acc.text(root, R.id.tv_name));

        Acc.click(info, R.id.rl_name);
        // While the name editor is open the other rows are hidden, and saving brings them back.
        assertEquals(View.GONE, info.findViewById(R.id.ll_layout).getVisibility());
        // Input is capped: 17 letters are cut to 16, and 9 Chinese characters to 8.
        Acc.type(info, R.id.et_name, "abcdefghijklmnopq");
        assertEquals("超过8个汉字或者16个字符啦~~", Acc.toast());
        assertEquals("abcdefghijklmnop", Acc.text(root, R.id.et_name));
        Acc.type(info, R.id.et_name, "中文名字一二三四五");
        assertEquals("中文名字一二三四", Acc.text(root, R.id.et_name));
        Acc.type(info, R.id.et_name, "Trinity");
        Acc.click(info, R.id.btn_save);
        AppHost.until(() -> "Trinity".equals(Acc.text(root, R.id.tv_name)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_layout).getVisibility());
        assertEquals("Trinity", Acc.pref("nickName"));

        Acc.click(info, R.id.rl_sex);
        dialogClick(info, R.id.tv_girl);
        AppHost.until(() -> "女".equals(Acc.text(root, R.id.tv_sex)));
        // The girl option stores sex as 2 and shows 女.
        assertEquals("2", Acc.pref("sex"));

        // the camera answers with the picture written where it was asked to
        Robolectric.setupContentProvider(MediaScanner.class, "media");
        String before = Acc.pref("portrait");
        Acc.click(info, R.id.rl_portrait);
        dialogClick(info, R.id.tv_take_photo);
        Intent capture = Acc.started("");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri shot = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // picture writes a real JPEG to the camera's output path before the camera result is
        // delivered.
        picture(shot);
        // The camera's answer carries no data, so only the output URI chosen in the capture intent
        // points to the picture.
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = Acc.started("");
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop gets the camera's output URI as its input and writes to an output URI of its
        // own, which is filled the same way.
        assertEquals(shot, crop.getData());
        picture((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The portrait preference changes only after the cropped picture has been handled, and the
        // new value holds a /portrait/ path.
        AppHost.until(() -> !before.equals(Acc.pref("portrait")));
        assertTrue(Acc.pref("portrait").contains("/portrait/"));
        assertNotEquals("", Acc.pref("imageSuffix"));

        // the gallery answers with the picked picture, which goes to the crop
        Acc.click(info, R.id.rl_portrait);
        dialogClick(info, R.id.tv_pick_gallery);
        Intent pick = Acc.started("");
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A gallery answer carries the picked URI as its data, and that URI becomes the data of
        // the next started intent.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, Acc.started("").getData());

        // back on the person tab, the new name shows
        Acc.click(info, R.id.tv_return);
        assertTrue(info.isFinishing());
        Acc.click(setting, R.id.left_view);
        assertTrue(setting.isFinishing());
        Acc.answer(main, asked, setting);
        assertEquals("Trinity", Acc.text(page, R.id.center_txt));
    }

    @Test
    public void aboutUsAndServiceCentreOpenTheirEntries() {
        MainTabActivity main = Acc.loggedIn("13800000002", "654321");
        View page = Acc.person(main).getView();
        page.findViewById(R.id.ll_setting_page).performClick();
        SettingActivity setting = Acc.follow("SettingActivity");
        Acc.click(setting, R.id.rl_about_us);
        AboutUsActivity about = Acc.follow("AboutUsActivity");
        View root = about.getWindow().getDecorView();
        assertFalse(Acc.text(root, R.id.versionName).isEmpty());
        Acc.click(about, R.id.rl_go_welcome);
        Acc.started("GuideActivity");
        Acc.click(about, R.id.rl_service_item);
        Acc.started("ServiceCenterActivity");
        Acc.click(about, R.id.suggestion_call);
        Intent dial = Acc.started("");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the shown number with its hyphens removed.
        assertEquals("tel:" + Acc.text(root, R.id.suggestion_call).replace("-", ""), dial.getDataString());

        AppHost.idle(50);
        page.findViewById(R.id.ll_service_page).performClick();
        ServiceCenterActivity centre = Acc.follow("ServiceCenterActivity");
        Acc.click(centre, R.id.tvAdvice);
        assertEquals(AppConstants.ADVICE_URL, Acc.started("GoodsWebViewActivity").getStringExtra("url"));
        Acc.click(centre, R.id.tvReturnTicket);
        Acc.started("ReturnTicketActivity");
        Acc.click(centre, R.id.back);
        assertTrue(centre.isFinishing());
    }

    /**
     * Stands in for the phone's media provider, which Android asks to scan a camera's file:// output
     * before it starts the camera (apps that target below API 30); it answers with the file itself.
     */
    public static class MediaScanner extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the remaining methods do nothing and
            // return null or 0.
            return true;
        }

        @Override
        public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private static void dialogClick(SetInfoActivity info, int id) {
        // The first idle lets the dialog fragment attach before the tag lookup, and the second
        // lets the click's work run; if no dialog is shown, the lookup gives null and the click
        // throws.
        AppHost.idle(50);
        DialogView dialog = (DialogView) info.getSupportFragmentManager().findFragmentByTag("DialogView");
        dialog.findViewById(id).performClick();
        AppHost.idle(50);
    }

    private static void picture(Uri file) throws IOException {
        // Writes an 8 by 8 JPEG at quality 80 to the URI's path and creates the parent folders
        // first, so only file URIs work here.
        File f = new File(file.getPath());
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        }
    }
}

/*
 * Shows a bottom share menu over an activity and sends a stored link, text and image URL to Weibo,
 * QQ, WeChat chat or WeChat Moments through ShareSDK, or copies the link to the clipboard.
 * showShareMenu must run first, since it stores those three values in the shared instance and
 * builds the popup that the click handler later dismisses. Each share first checks that the target
 * client package is installed and toasts a message if not. One listener, shared by all four
 * platforms, toasts success, failure or cancellation.
 */
package com.seldarel.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.seldarel.R;
import com.seldarel.SmiApp;
import com.seldarel.common.ToastUtil;

import java.util.HashMap;

/**
 * 自定义分享菜单
 */
public class ShareDialog {
    /**
     * Created on the first getInstance call and kept afterwards, so fields from one menu stay
     * until the next showShareMenu call replaces them.
     */
    private static ShareDialog instance;
    /**
     * All three are set only in showShareMenu and are null before it runs, so a share started
     * earlier sends null values.
     */
    private String shareUrl, shareText, imageUrl;
    /**
     * Holds the most recently shown popup, which the click handler dismisses.
     */
    PopupWindow popupWindow;
    /**
     * The activity's decor view serves as the anchor for showAtLocation.
     */
    private View rootView;

    public static ShareDialog getInstance() {
        if (instance == null) {
            instance = new ShareDialog();
        }
        return instance;
    }

    private ShareDialog() {
    }

    /**
     * 分享微博
     */
    public void shareToWeibo() {
        // Weibo gets shareText as both title and text, and shareUrl as both site and title URL,
        // shared as a web page.
        if (isAppInstalled("com.sina.weibo", getString(R.string.weibo_client_inavailable))) {
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            sp.setTitle(shareText);
            sp.setText(shareText);
            sp.setImageUrl(imageUrl);
            Platform p = ShareSDK.getPlatform(SinaWeibo.NAME);
            sp.setSiteUrl(shareUrl);
            sp.setTitleUrl(shareUrl);
            p.setPlatformActionListener(platformActionListener);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            p.share(sp);
        }
    }

    /**
     * 分享qq
     */
    final void shareToQq() {
        if (isAppInstalled("com.tencent.mobileqq", (getString(R.string.qq_client_inavailable)))) {
            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(shareText);
            sp.setTitleUrl(shareUrl);
            sp.setText(shareText);
            sp.setImageUrl(imageUrl);
            sp.setSite(getString(R.string.app_name));
            sp.setSiteUrl(shareUrl);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            // After the package check, ShareSDK's own isClientValid check can still stop the share
            // with the same QQ message.
            if (!qq.isClientValid()) {
                ToastUtil.getInstance().showToast(getString(R.string.qq_client_inavailable));
                return;
            } else {
                qq.setPlatformActionListener(platformActionListener);
                qq.share(sp);
            }
        }
    }

    /**
     * 分享微信
     */
    final void shareToWechat() {
        if (isAppInstalled("com.tencent.mm", getString(R.string.wechat_client_inavailable))) {
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.setTitle(shareText);
            sp.setTitleUrl(shareUrl);
            sp.setText(shareText);
            sp.setImageUrl(imageUrl);
            sp.setSite(getString(R.string.app_name));
            // The site URL is a fixed address here; the shared link itself goes through setUrl.
            sp.setSiteUrl("http://www.site.example");
            sp.setUrl(shareUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.setPlatformActionListener(platformActionListener);
            wechat.share(sp);
        }
    }

    /**
     * 分享微信朋友圈
     */
    final void shareToMoments() {
        // Moments uses the same WeChat package check and message as shareToWechat.
        if (isAppInstalled("com.tencent.mm", getString(R.string.wechat_client_inavailable))) {
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.setTitle(shareText);
            sp.setTitleUrl(shareUrl);
            sp.setText(shareText);
            sp.setImageUrl(imageUrl);
            sp.setSite(getString(R.string.app_name));
            sp.setUrl(shareUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
            Platform wb = ShareSDK.getPlatform(WechatMoments.NAME);
            wb.setPlatformActionListener(platformActionListener);
            wb.share(sp);
        }
    }

    /**
     * 复制链接
     */
    final void copyLink() {
        // No installation check is needed here; the link is placed on the clipboard under the
        // label "url".
        ClipboardManager cm = (ClipboardManager) SmiApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("url", shareUrl);
        cm.setPrimaryClip(mClipData);
        ToastUtil.getInstance().showToast(getString(R.string.copy_to_lipboard));
    }

    /**
     * 应用是否已安装
     *
     * @param pkg             包名
     * @param notExistTipText 不存在时提示信息
     * @return true-存在， false-不存在
     */
    private boolean isAppInstalled(String pkg, String notExistTipText) {
        try {
            // In this null branch the caller's tip is replaced by the text of R.string.weibo_client_inavailable.
            if (SmiApp.getInstance().getPackageManager().getPackageInfo(pkg, 0) == null) {
                notExistTipText = getString(R.string.weibo_client_inavailable);
                ToastUtil.getInstance().showToast(notExistTipText);
                return false;
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The catch branch shows the tip text passed in by the caller.
            ToastUtil.getInstance().showToast(notExistTipText);
            return false;
        }
    }

    private String getString(int resId) {
        // Strings come from the application Context, so no activity is needed to look them up.
        return SmiApp.getInstance().getString(resId);
    }

    public void showShareMenu(Activity activity, String shareUrl, String shareText, String imageUrl) {
        this.shareUrl = shareUrl;
        this.shareText = shareText;
        this.imageUrl = imageUrl;

        // The popup spans the full width and is pinned to the bottom of this decor view.
        rootView = activity.getWindow().getDecorView();

        View popupWindowContent = View.inflate(SmiApp.getInstance(), R.layout.share_layout, null);

        popupWindow = new PopupWindow(popupWindowContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A drawable with a null bitmap paints nothing but still counts as a background for
        // outside-touch dismissal.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(SmiApp.getInstance().getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Toast);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Each button shares the same listener, which tells them apart by view id.
        popupWindowContent.findViewById(R.id.share_moment).setOnClickListener(clickListener);
        popupWindowContent.findViewById(R.id.share_wechat).setOnClickListener(clickListener);
        popupWindowContent.findViewById(R.id.share_qq).setOnClickListener(clickListener);
        popupWindowContent.findViewById(R.id.share_weibo).setOnClickListener(clickListener);

        popupWindowContent.findViewById(R.id.copy_link).setOnClickListener(clickListener);
        popupWindowContent.findViewById(R.id.cancel_share).setOnClickListener(clickListener);
    }

    /**
     * The null and isShowing checks make dismissing an unshown or already closed popup a no-op.
     */
    private void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each share entry dismisses the popup after its action, whether or not the share
            // started; cancel only dismisses, and other ids do nothing.
            switch (v.getId()) {
                case R.id.share_moment:
                    shareToMoments();
                    dismissPopup(popupWindow);
                    break;
                case R.id.share_wechat:
                    shareToWechat();
                    dismissPopup(popupWindow);
                    break;
                case R.id.share_qq:
                    shareToQq();
                    dismissPopup(popupWindow);
                    break;
                case R.id.share_weibo:
                    shareToWeibo();
                    dismissPopup(popupWindow);
                    break;
                case R.id.copy_link:
                    copyLink();
                    dismissPopup(popupWindow);
                    break;
                case R.id.cancel_share:
                    dismissPopup(popupWindow);
                    break;
            }
        }
    };


    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            // The platform and action arguments are ignored in all three callbacks; only which
            // callback runs picks the toast.
            ToastUtil.getInstance().showToast(getString(R.string.share_success));
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            ToastUtil.getInstance().showToast(getString(R.string.share_failure));
        }

        @Override
        public void onCancel(Platform platform, int action) {
            ToastUtil.getInstance().showToast(getString(R.string.share_cancle));
        }
    };
}

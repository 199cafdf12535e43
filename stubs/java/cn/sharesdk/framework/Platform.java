// Stand-in for the ShareSDK library (cn.sharesdk.framework.Platform): no real sharing. share()
// answers through the listener: onError "client not installed" when the platform's app is missing,
// else onCancel, as nothing is sent.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    /** Package of the platform's own app, which a share needs on the device. */
    protected abstract String getClientPackage();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isClientValid() {
        Context context = ShareSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(getClientPackage(), 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void share(ShareParams params) {
        // With no listener this stub returns without doing anything, whereas the real Platform
        // still carries out the share.
        if (listener == null) {
            return;
        }
        if (!isClientValid()) {
            listener.onError(this, ACTION_SHARE, new Throwable("client not installed"));
        } else {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    public static class ShareParams {
        /**
         * share() never reads these values in this stub, unlike ShareSDK, where they make up the
         * shared content.
         */
        private final HashMap<String, Object> values = new HashMap<String, Object>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}

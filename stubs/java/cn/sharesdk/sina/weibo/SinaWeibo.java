// Stand-in for the ShareSDK library (cn.sharesdk.sina.weibo.SinaWeibo): the platform's name and share
// parameters; no real sharing (see cn.sharesdk.framework.Platform).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.sina.weibo";
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}

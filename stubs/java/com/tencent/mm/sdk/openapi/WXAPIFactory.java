// Stand-in for the WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXAPIFactory: no WeChat app
// is reached. It reports WeChat as not installed, and a payment request comes back through the app's
// <package>.wxapi.WXPayEntryActivity as cancelled (errCode -2); only a test's own call to
// setWXAppInstalled / setNextPayErrCode changes that.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    static final String EXTRA_TYPE = "_wxapi_command_type";
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final int CANCELLED = -2;

    private static boolean appInstalled;
    private static int nextPayErrCode = CANCELLED;

    private WXAPIFactory() {
    }

    /**
     * This stub ignores appId, while the real factory binds the returned API to that WeChat app
     * id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    /** For tests: whether WeChat counts as installed (false until set). */
    public static void setWXAppInstalled(boolean installed) {
        appInstalled = installed;
    }

    /** For tests: the errCode of the next payment answer only (0 = paid); later ones are cancelled again. */
    public static void setNextPayErrCode(int errCode) {
        nextPayErrCode = errCode;
    }

    static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return appInstalled;
        }

        @Override
        public boolean isWXAppInstalled() {
            return appInstalled;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return appInstalled;
        }

        /** A payment is answered through the app's WXPayEntryActivity, as WeChat would. */
        @Override
        public boolean sendReq(BaseReq req) {
            // Any request other than a PayReq gets false here, while the real sendReq hands every
            // request type to WeChat.
            if (!(req instanceof PayReq) || context == null) {
                return false;
            }
            int errCode = nextPayErrCode;
            nextPayErrCode = CANCELLED;
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // This stub reads only payment answers made by its own sendReq, while the real
            // handleIntent parses whatever WeChat sends back.
            if (intent == null || handler == null || intent.getIntExtra(EXTRA_TYPE, 0) != 5) {
                return false;
            }
            BaseResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, CANCELLED);
            handler.onResp(resp);
            return true;
        }
    }
}

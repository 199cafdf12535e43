/*
 * Updates the user's nickname, sex and portrait through SetInfoService, each request carrying the
 * token read from PrefsHelper. Each callback first calls hideLoading. On a succeeded response it
 * stores the new value in PrefsHelper under "nickName", "sex" or "portrait" and reports it to the
 * ProfileView. All of this happens only while a listener is set, so responses after detach neither
 * update the view nor write the preferences.
 */
package com.seldarel.presenter;

import android.text.TextUtils;

import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.models.BaseDataBean;
import com.seldarel.models.PortraitBean;
import com.seldarel.networking.ResultCallback;
import com.seldarel.networking.SetInfoService;

import java.io.File;
import java.util.HashMap;

public class ProfilePresenter extends BasePresenter
        implements Lifecycle {
    ProfileView listener;
    /**
     * Last values passed to updateSex and updateNickName. A callback reads the field when its
     * response arrives, so if two updates overlap, both report the newer value.
     */
    String sex, nickName;
    private SetInfoService service;

    public ProfilePresenter(SetInfoService service) {
        this.service = service;
    }

    public void setListener(ProfileView listener) {
        this.listener = listener;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    public void updateNickName(String nickName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userName", nickName);
        this.nickName = nickName;

        // The token is re-read from preferences on each call, so a token saved since the previous
        // request is the one sent.
        String token = PrefsHelper.getInstance().getString("token");
        params.put("token", token);
        service.updateUserInfo(params, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean data) {
                if (listener != null)
                    listener.hideLoading();

                // Here the preference is saved before the view is told; updateSex notifies first
                // and saves after.
                if (data.isSucceed() && listener != null) {
                    PrefsHelper.getInstance().putString("nickName", ProfilePresenter.this.nickName);
                    listener.onNickNameUpdated(ProfilePresenter.this.nickName);
                }

            }

            @Override
            public void onError(String code, String message) {
                if (listener != null)
                    listener.hideLoading();
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });
    }

    public void updateSex(String sex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", sex);
        this.sex = sex;
        String token = PrefsHelper.getInstance().getString("token");
        params.put("token", token);
        service.updateUserInfo(params, new ResultCallback<BaseDataBean>() {
            @Override
            public void onSuccess(BaseDataBean data) {
                if (listener != null) {
                    listener.hideLoading();
                    if (data.isSucceed()) {
                        listener.onSexUpdated(ProfilePresenter.this.sex);
                        PrefsHelper.getInstance().putString("sex", ProfilePresenter.this.sex);
                    }

                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null)
                    listener.hideLoading();
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });

    }

    public void uploadPortrait(String filePath) {
        if (filePath.startsWith("file"))
            filePath = filePath.replace("file://", "");

        File file = new File(filePath);
        String token = PrefsHelper.getInstance().getString("token");
        service.uploadPortrait(token, file, new ResultCallback<BaseDataBean<PortraitBean>>() {
            @Override
            public void onSuccess(BaseDataBean<PortraitBean> data) {

                if (listener != null) {

                    listener.hideLoading();
                    // A null body or a response not marked succeeded shows a fixed toast instead
                    // of calling onResult. A succeeded response with an empty URL does nothing
                    // beyond hideLoading.
                    if (data != null && data.isSucceed()) {
                        String url = data.getEntity().getValue();
                        if (!TextUtils.isEmpty(url)) {
                            PrefsHelper.getInstance().putString("portrait", url);
                            listener.onPortraitUploaded(url);
                        }
                    } else {
                        ToastUtil.getInstance().show("上传失败");
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null)
                    listener.hideLoading();
                if (listener != null) {
                    listener.onResult(code, message);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        listener = null;
    }

}

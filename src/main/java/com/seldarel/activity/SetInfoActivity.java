/*
 * Shows and edits the user's profile name, sex and portrait, read from PrefsHelper at creation.
 * Row taps either open a bottom dialog (portrait source or sex choice) or swap the main list for
 * an inline name editor inflated from a ViewStub, and the back arrow and back key undo that swap
 * before closing. Changes go to the injected ProfilePresenter, which answers through the
 * ProfileView callbacks. A portrait change chains camera or gallery, then crop, then upload, with
 * each launched intent recorded in intentSource and kept across saved instance state.
 */
package com.seldarel.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldarel.R;
import com.seldarel.common.KeyboardUtils;
import com.seldarel.common.PrefsHelper;
import com.seldarel.common.ToastUtil;
import com.seldarel.component.SetInfoComponentImpl;
import com.seldarel.di.factory.SetInfoModule;
import com.seldarel.image.ImageLoader;
import com.seldarel.image.IntentSource;
import com.seldarel.image.PhotoUtils;
import com.seldarel.image.StringUtils;
import com.seldarel.presenter.ProfilePresenter;
import com.seldarel.presenter.ProfileView;
import com.seldarel.views.DialogView;
import com.seldarel.views.RoundedCornersTransformation;

import java.io.IOException;

import javax.inject.Inject;

public class SetInfoActivity extends PresenterActivity implements ProfileView {
    @Bind(R.id.iv_portrait)
    ImageView ivPortrait;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.ll_name)
    ViewStub llNameViewStub;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    DialogView dialogView;

    @Inject
    ProfilePresenter profilePresenter;
    EditText etName;

    /**
     * Every intent launched for a result is recorded here (see startActivityForResult), and this
     * record is what getCameraResult and getCropResult receive to resolve their results.
     */
    private final IntentSource intentSource = new IntentSource();
    private View nameLayout;
    View ivClear;
    /**
     * Limit in width units, where characters outside the single-byte range count two, so about 8
     * Chinese characters or 16 ASCII ones.
     */
    int maxNameLength = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_info);
        ButterKnife.bind(this);
        // Restores the recorded intents so a camera or crop result arriving after recreation can
        // still be matched.
        if (savedInstanceState != null) {
            intentSource.restoreInstanceState(savedInstanceState);
        }
        tvTitle.setText(getString(R.string.account_settings));

        String nickName = PrefsHelper.getInstance().getString("nickName");
        String sex = PrefsHelper.getInstance().getString("sex");
        String portrait = PrefsHelper.getInstance().getString("portrait");
        if (TextUtils.isEmpty(nickName)) {
            tvName.setText(PrefsHelper.getInstance().getString("custName"));
        } else {
            tvName.setText(nickName);
        }
        tvSex.setText(getSexText(sex));
        if (portrait != null) {
            loadPortrait(portrait);
        }
    }

    /**
     * Maps the stored sex code: "1" to the boy string, "2" to the girl string, and anything else,
     * including null, to an empty label.
     */
    private String getSexText(String sex) {
        if ("1".equals(sex)) {
            return getString(R.string.boy);
        } else if ("2".equals(sex)) {
            return getString(R.string.girl);
        } else {
            return "";
        }
    }

    @Override
    protected void initData() {
        // profilePresenter is filled by the injection in initViews, so this relies on initViews
        // having run first; registering as listener routes the presenter's results to the
        // ProfileView callbacks below.
        presenter = profilePresenter;
        profilePresenter.setListener(this);
    }

    @Override
    void initViews() {
        SetInfoComponentImpl.builder().setInfoModule(new SetInfoModule()).build().inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        intentSource.saveInstanceState(outState);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every request code used here (1022 camera, 1023 gallery, 1024 crop) passes through this
        // override, so each launch is recorded.
        super.startActivityForResult(intent, requestCode);
        intentSource.recordIntent(intent, null, requestCode);
    }

    @OnClick({R.id.tv_return, R.id.rl_name, R.id.rl_sex, R.id.rl_portrait})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_return:
                // A GONE main list means the name editor is open, so the back arrow first returns
                // to the info view and only closes the screen from there, as onBackPressed does.
                if (llLayout.getVisibility() == View.GONE) {
                    showInfoView();
                } else {
                    finish();
                }
                break;
            case R.id.rl_portrait:
                showBottomDialog(R.layout.dialog_portrait);
                break;
            case R.id.rl_name:
                showNameEdit();
                break;
            case R.id.rl_sex:
                showBottomDialog(R.layout.dialog_sex);
                break;
        }
    }

    /**
     * Only reached while the name editor shows, which needs showNameEdit to have assigned etName
     * first. Setting the inflated stub's visibility hides the inflated name layout, and clearing
     * the text resets the editor.
     */
    private void showInfoView() {
        tvTitle.setText(getString(R.string.account_settings));
        llLayout.setVisibility(View.VISIBLE);
        llNameViewStub.setVisibility(View.GONE);
        etName.setText("");
        KeyboardUtils.hideKeyboard(etName);
    }

    private void showNameEdit() {
        tvTitle.setText(getString(R.string.nick));
        llLayout.setVisibility(View.GONE);
        // A ViewStub can be inflated only once, so the editor views are created and wired on the
        // first call and merely shown again later.
        if (etName == null) {
            nameLayout = llNameViewStub.inflate();
            etName = (EditText) nameLayout.findViewById(R.id.et_name);
            ivClear = nameLayout.findViewById(R.id.iv_clear);
            ivClear.setOnClickListener(nameClickListener);
            nameLayout.findViewById(R.id.btn_save).setOnClickListener(nameClickListener);
            etName.addTextChangedListener(textWatcher);
        } else {
            nameLayout.setVisibility(View.VISIBLE);
        }
        // Prefilled after the watcher is attached, so an over-long name is trimmed and the clear
        // button's state is set right away.
        etName.setText(tvName.getText().toString());
        etName.setSelection(etName.getText().toString().length());
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = etName.getText();
            char[] tempArray = editable.toString().toCharArray();
            etName.setSelection(s.length());//设置光标到末尾
            int index = 0;
            int charLength = 0;
            // Sums widths until the running total passes maxNameLength. Example: 9 Chinese
            // characters reach 16 at index 7 and 18 at index 8, so the text is cut to its first 8;
            // 17 ASCII letters reach 17 at index 16 and are cut to 16.
            for (; index < tempArray.length; index++) {
                char c = tempArray[index];
                // The byte round trip leaves only char values 0 to 127, plus 0xFF80 to 0xFFFF
                // through sign extension, unchanged; those count one and every other char counts
                // two.
                if ((char) (byte) c != c) {//非ASCII字符(如中文)
                    charLength += 2;      //累加为2
                } else {
                    charLength++;
                }
                if (charLength <= maxNameLength) {
                    continue;
                } else {
                    ToastUtil.getInstance().show("超过8个汉字或者16个字符啦~~");
                    int selEndIndex = Selection.getSelectionEnd(editable);//获取光标的位置
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, index);//截取之后的新字符串
                    // Replacing the text re-enters this watcher, but the shorter text fits the
                    // limit, so that nested pass ends without cutting again.
                    etName.setText(newStr);
                    editable = etName.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        // With the cursor at the old end, say 17, and a new length of 16, the
                        // cursor is clamped to 16.
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    // Stopping here keeps the loop from reading the discarded tail of the old text
                    // and from showing the toast again.
                    break;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
        }
    };

    private View.OnClickListener nameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_clear:
                    etName.setText("");
                    break;
                case R.id.btn_save:
                    String name = etName.getText().toString();
                    // An empty name is ignored; an unchanged one returns to the info view without
                    // calling the presenter, while a new one shows progress and is sent to the
                    // presenter.
                    if (!TextUtils.isEmpty(name)) {
                        if (name.equals(tvName.getText())) {
                            onNickNameUpdated(name);
                        } else {
                            showProgress();
                            profilePresenter.updateNickName(name);
                        }
                    }
                    break;
            }
        }
    };

    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing first closes the dialog for every button, so tv_cancel needs no case of
            // its own; one listener serves both the portrait and the sex dialogs.
            dialogView.dismiss();
            switch (v.getId()) {
                case R.id.tv_take_photo:
                    takePhoto();
                    break;
                case R.id.tv_pick_gallery:
                    startActivityForResult(PhotoUtils.pickImageIntent(), 1023);
                    break;
                case R.id.tv_boy:
                    // Sex is sent in the same codes getSexText reads: "1" for boy, "2" for girl.
                    profilePresenter.updateSex("1");
                    showProgress();
                    break;
                case R.id.tv_girl:
                    profilePresenter.updateSex("2");
                    showProgress();
                    break;
            }
        }
    };

    final void takePhoto() {
        try {
            // Launch camera to take a portrait photo
            startActivityForResult(PhotoUtils.captureIntent(getBaseContext()), 1022);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void showBottomDialog(int layoutResId) {
        // Each opening builds a new dialog and replaces the field, so onBackPressed only sees the
        // most recent one.
        dialogView = DialogView.newInstance(layoutResId, R.style.transparentFrameWindowStyle, Gravity.BOTTOM);
        dialogView.setClickListener(dialogClickListener,
                R.id.tv_cancel, R.id.tv_pick_gallery, R.id.tv_take_photo, R.id.tv_boy, R.id.tv_girl);
        dialogView.show(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (Activity.RESULT_OK == resultCode) {
            // Gallery (1023) and camera (1022) results both go to a crop step (1024) with a size
            // argument of 400, and only the crop result is uploaded, as its Uri string.
            switch (requestCode) {
                case 1023:
                    // From the gallery
                    if (data != null && data.getData() != null) {
                        startActivityForResult(PhotoUtils.cropIntent(this, data.getData(), 400), 1024);
                    }
                    break;
                case 1022:
                    // From the camera
                    Uri uri = PhotoUtils.getCameraResult(this, intentSource, resultCode, data);
                    if (uri != null) {
                        startActivityForResult(PhotoUtils.cropIntent(this, uri, 400), 1024);
                    }
                    break;
                case 1024:
                    // From the cropping photo app
                    uri = PhotoUtils.getCropResult(this, intentSource, resultCode, data);
                    if (uri != null) {
                        String path = uri.toString();
                        if (!TextUtils.isEmpty(path)) {
                            profilePresenter.uploadPortrait(path);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed and the same press still goes on: back to the info view if the
        // name editor is open, otherwise the default back handling.
        if (dialogView != null && dialogView.isShowing()) {
            dialogView.dismiss();
        }
        if (llLayout.getVisibility() == View.GONE) {
            showInfoView();
        } else {
            super.onBackPressed();
        }
    }

    private void loadPortrait(String portrait) {
        // With a non-empty image suffix, the URL's query is stripped and the suffix appended;
        // otherwise the URL is used as is. Either way it is drawn into ivPortrait with rounded
        // corners of 4.
        ImageLoader.loadImageTransformed(SetInfoActivity.this, !TextUtils.isEmpty(PrefsHelper.getInstance().getImageSuffix()) ?
                StringUtils.stripQuery(portrait) + PrefsHelper.getInstance().getImageSuffix() : portrait,
                new RoundedCornersTransformation(SetInfoActivity.this, 4), ivPortrait);
    }

    @Override
    public void onPortraitUploaded(String portrait) {
        // The suffix is renewed before loading so the reload builds its URL with the new suffix.
        PrefsHelper.getInstance().updateImageSuffix();
        loadPortrait(portrait);
    }

    @Override
    public void onNickNameUpdated(String name) {
        if (llLayout.getVisibility() == View.GONE) {
            showInfoView();
        }
        tvName.setText(name);
    }

    @Override
    protected void onDestroy() {
        profilePresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onSexUpdated(String sex) {
        tvSex.setText(getSexText(sex));
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void onResult(String type, String msg) {
        // Any result type ends the progress indicator and shows the message as a toast.
        dismissProgress();
        ToastUtil.getInstance().show(msg);
    }
}

/*
 * Shows a plain alert dialog on an activity with an icon, title, message and one confirm button.
 */
package com.seldarel.image;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * <p>对话框管理类</p>
 */
public class DialogUtils {

    public static void showAlert(Activity aty, String title, String content, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(aty);
        builder.setIcon(icon);//图标
        builder.setTitle(title);//对话框的标题
        builder.setMessage(content);//对话框的内容
        // A null listener makes the button only dismiss the dialog.
        builder.setPositiveButton("确定",null);

        builder.show();
    }
}

package com.seldarel.activity;

import android.os.Handler;
import android.os.Message;

import com.seldarel.common.ToastUtil;

class SettingActivity$1 extends Handler
{
  final SettingActivity activity;

  SettingActivity$1(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    // Only what 1 is handled: dismiss the popup if it is showing, then toast obj, which must be
    // non-null. Other values are ignored.
    case 1:
      if ((activity.popupWindow != null) && (activity.popupWindow.isShowing()))
        activity.popupWindow.dismiss();
      ToastUtil.getInstance().show(message.obj.toString());
    }
  }
}

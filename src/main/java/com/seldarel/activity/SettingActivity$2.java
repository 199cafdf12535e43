package com.seldarel.activity;

import android.os.Handler;
import android.os.Message;

import com.seldarel.SmiApp;

class SettingActivity$2 implements Runnable
{
  final SettingActivity activity;

  SettingActivity$2(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    try
    {
      // A one-second pause before clearing. An interruption is only logged, and clearing still
      // proceeds.
      Thread.sleep(1000L);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
    boolean isSuccess = SmiApp.getInstance2().clearAppData();
    Handler handler = activity.handler;
    String text;
    if (isSuccess)
      text = "清理缓存成功";
    else
      text = "清理缓存失败";
    // The result text is sent as what 1, so the toast and dismissal run on the handler's thread,
    // not this worker.
    Message message = handler.obtainMessage(1, text);
    message.sendToTarget();
  }
}

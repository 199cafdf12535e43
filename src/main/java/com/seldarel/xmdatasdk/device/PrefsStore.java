package com.seldarel.xmdatasdk.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every method uses the "XM_SharedPref" file in mode 0 (MODE_PRIVATE) and writes with blocking
 * commit(). Exceptions are printed and swallowed, so a failed write is invisible to callers.
 */
public class PrefsStore{
  private static PrefsStore instance = null;
  
  private PrefsStore() {}
  
  public static synchronized PrefsStore getInstance()
  {
    if (instance == null) {
      instance = new PrefsStore();
    }
    return instance;
  }
  
  public void putLong(Context paramContext, String paramString, long paramLong)
  {
    try
    {
      SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).edit();
      localEditor.putLong(paramString, paramLong);
      localEditor.commit();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public void putInt(Context paramContext, String paramString, int paramInt)
  {
    try
    {
      SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).edit();
      // The value is stored as a long, so it must be read back with getLong; a getInt on this key
      // would throw ClassCastException.
      localEditor.putLong(paramString, paramInt);
      localEditor.commit();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public void putString(Context paramContext, String paramString1, String paramString2)
  {
    try
    {
      SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).edit();
      localEditor.putString(paramString1, paramString2);
      localEditor.commit();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public void putBoolean(Context paramContext, String paramString, Boolean paramBoolean)
  {
    try
    {
      SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).edit();
      // A null paramBoolean throws on unboxing; this is caught, and nothing is written.
      localEditor.putBoolean(paramString, paramBoolean.booleanValue());
      localEditor.commit();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  public long getLong(Context paramContext, String paramString, long paramLong)
  {
    try
    {
      // The default is returned when the key is missing or stored under another type, because the
      // ClassCastException is caught.
      paramLong = paramContext.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).getLong(paramString, paramLong);
      return paramLong;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return paramLong;
  }
  
  public String getString(Context paramContext, String paramString1, String paramString2)
  {
    try
    {
      paramString1 = paramContext.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).getString(paramString1, paramString2);
      return paramString1;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return paramString2;
  }
  
  public Boolean getBoolean(Context paramContext, String paramString, Boolean paramBoolean)
  {
    try
    {
      // A null default only works if the key exists; otherwise unboxing throws and null is
      // returned.
      paramBoolean = Boolean.valueOf(paramContext.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).getBoolean(paramString, paramBoolean.booleanValue()));
      return paramBoolean;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return paramBoolean;
  }
}

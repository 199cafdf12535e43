/*
 * Keeps keyed values in one private SharedPreferences file, XM_SharedPref, reached through a
 * lazily created singleton. Each put opens an editor, writes one value and commits it. Each get
 * returns the stored value or the caller's default. Any exception is printed and swallowed, so a
 * failed write leaves nothing behind and a failed read falls back to the default.
 */
package com.seldarel.xmdatasdk.device;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore{
  private static PrefsStore instance = null;
  
  private PrefsStore() {}
  
  /**
   * Synchronized so that two first calls at once cannot create two instances; the store holds no
   * state of its own beyond this reference.
   */
  public static synchronized PrefsStore getInstance()
  {
    if (instance == null) {
      instance = new PrefsStore();
    }
    return instance;
  }
  
  public void putLong(Context context, String key, long value)
  {
    try
    {
      SharedPreferences.Editor editor = context.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).edit();
      editor.putLong(key, value);
      // commit writes synchronously on the calling thread, so a read that follows at once sees the
      // value.
      editor.commit();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public void putInt(Context context, String key, int value)
  {
    try
    {
      SharedPreferences.Editor editor = context.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).edit();
      // The value is stored as a long, so it must be read back with getLong; a getInt on this key
      // would throw ClassCastException.
      editor.putLong(key, value);
      editor.commit();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public void putString(Context context, String key, String value)
  {
    try
    {
      SharedPreferences.Editor editor = context.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).edit();
      editor.putString(key, value);
      editor.commit();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public void putBoolean(Context context, String key, Boolean value)
  {
    try
    {
      SharedPreferences.Editor editor = context.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).edit();
      // A null value throws on unboxing; this is caught, and nothing is written.
      editor.putBoolean(key, value.booleanValue());
      editor.commit();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public long getLong(Context context, String key, long defaultValue)
  {
    try
    {
      return context.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Reached only when the read throws, for example when the key holds a value of another type,
    // such as a string where a long is expected.
    return defaultValue;
  }
  
  public String getString(Context context, String key, String defaultValue)
  {
    try
    {
      return context.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return defaultValue;
  }
  
  public Boolean getBoolean(Context context, String key, Boolean defaultValue)
  {
    try
    {
      // A null defaultValue throws on unboxing before the file is read, and the catch then returns
      // that null, even when the key is stored.
      return Boolean.valueOf(context.getSharedPreferences("XM_SharedPref", Context.MODE_PRIVATE).getBoolean(key, defaultValue.booleanValue()));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return defaultValue;
  }
}

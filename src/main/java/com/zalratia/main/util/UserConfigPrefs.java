/*
 * Reads and writes single values in the private SharedPreferences file UserConfig, opening it on
 * each call. Each setter removes and puts the key in one editor, then commits synchronously before
 * returning.
 */
package com.zalratia.main.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserConfigPrefs {
  private Context context;
  private String prefsName = "UserConfig";

  public UserConfigPrefs(Context appContext)
  {
    this.context = appContext;
  }

  /**
   * Reading a key stored under a different type throws ClassCastException from SharedPreferences.
   */
  public final float getFloat2(String key, float defaultValue){
    SharedPreferences prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    return prefs.getFloat(key, defaultValue);
  }

  /**
   * A missing key reads as an empty string; getLong2 likewise falls back to 0.
   */
  public final String getString2(String key){
    SharedPreferences locustUrl = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    return locustUrl.getString(key,"");
  }

  public final long getLong2(String key){
    SharedPreferences locustUrl = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    return locustUrl.getLong(key,0);
  }

  public final boolean getBoolean2(String key, boolean defVal){
    SharedPreferences boolAndroidId = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    return boolAndroidId.getBoolean(key,defVal);
  }

  public final void putLong(String key, long value){
    SharedPreferences prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    SharedPreferences.Editor prprietary = prefs.edit();
    prprietary.remove(key);
    prprietary.putLong(key, value);
    prprietary.commit();
  }

  /**
   * The Boolean is unboxed for putBoolean, so a null value throws NullPointerException before
   * anything is committed.
   */
  public final void putBoolean(String key, Boolean value){
    SharedPreferences prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    SharedPreferences.Editor prprietary = prefs.edit();
    prprietary.remove(key);
    prprietary.putBoolean(key, value);
    prprietary.commit();
  }

  public final void putString(String key, String value){
    SharedPreferences prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    SharedPreferences.Editor prprietary = prefs.edit();
    prprietary.remove(key);
    prprietary.putString(key, value);
    prprietary.commit();
  }


  public final void putFloat(String key, float value){
    SharedPreferences prefs = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
    SharedPreferences.Editor prprietary = prefs.edit();
    prprietary.remove(key);
    prprietary.putFloat(key, value);
    prprietary.commit();
  }

  /**
   * Same lookup as getBoolean2, with a fixed default of false.
   */
  public final boolean getFlag(String paramString)
  {
    SharedPreferences eauhais_edittor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    return eauhais_edittor.getBoolean(paramString, false);
  }

}

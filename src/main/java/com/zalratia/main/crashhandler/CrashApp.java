/*
 * Application subclass that hands the application context to CrashHandler when the process creates
 * the application.
 */
package com.zalratia.main.crashhandler;

import android.app.Application;

public class CrashApp extends Application
{
	 
    public void onCreate()
    {
        super.onCreate();
 
        // 注册crashHandler
        CrashHandler.getInstance().init(getApplicationContext());
    }
 
}

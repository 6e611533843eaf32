/*
 * Shows the splash layout without a title bar and starts a background thread running
 * SplashDelayRunnable with this activity. A SplashHandler bound to the activity is created with
 * the instance, before onCreate runs.
 */
package com.zalratia.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.zalratia.main.R;

/**
 * 加载页面，在后台线程中进行初始化
 *
 */

public class SplashActivity extends BaseActivity {
	
	Handler handler = new SplashHandler(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.splash);
		
	    new Thread(new SplashDelayRunnable(this)).start();
	}
}

/*
 * Reloads all home data on MainActivity when message 264 arrives, so other threads can trigger the
 * reload through this handler's thread. Other codes are ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class MainUpdateHandler extends Handler {
	private MainActivity activity;
	
	MainUpdateHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	MainActivity.reloadHomeData(activity);
                break;
            default:
                break;
        }
    }
}

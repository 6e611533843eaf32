/*
 * On message 264, renders the latest-books grid and then starts loading the top books, so this
 * section is drawn before the next request begins. Other codes are ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class MainStatusHandler extends Handler {
	private MainActivity activity;
	
	MainStatusHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	Thread.currentThread().interrupt();
            	
            	MainActivity.showLatestGrid(activity);
    			MainActivity.loadTopBooks(activity);
                break;
            default:
                break;
        }
    }
}

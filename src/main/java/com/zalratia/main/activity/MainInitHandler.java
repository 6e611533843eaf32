/*
 * On message 264, renders the top-books grid and then starts loading hot books, so this section is
 * drawn before the next request begins. Other codes are ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class MainInitHandler extends Handler {
	private MainActivity activity;
	
	MainInitHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	Thread.currentThread().interrupt();
        		
        		MainActivity.showTopGrid(activity);
        		MainActivity.loadHotBooks(activity);
                break;
            default:
                break;
        }
    }
}

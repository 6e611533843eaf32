/*
 * On message 264, renders the hot-books grid and then starts loading recommended books, so this
 * section is drawn before the next request begins. Other codes are ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class MainLoadHandler extends Handler {
	private MainActivity activity;
	
	MainLoadHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	Thread.currentThread().interrupt();
            	
            	MainActivity.showHotGrid(activity);
	    		MainActivity.loadRecommendBooks(activity);
                break;
            default:
                break;
       }
    }
}

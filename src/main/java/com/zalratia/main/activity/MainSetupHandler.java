/*
 * On message 264, renders the featured grid and then starts loading the latest books, so this
 * section is drawn before the next request begins. Other codes are ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class MainSetupHandler extends Handler {
	private MainActivity activity;
	
	MainSetupHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	Thread.currentThread().interrupt();
		  		
            	MainActivity.showFeaturedGrid(activity);
            	MainActivity.loadLatestBooks(activity);
                break;
            default:
                break;
        }
    }
}

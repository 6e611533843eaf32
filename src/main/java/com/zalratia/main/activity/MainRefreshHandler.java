/*
 * On message 264, closes the progress dialog if one exists and shows the hot search keywords on
 * MainActivity. Any other message code is ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class MainRefreshHandler extends Handler {
	private MainActivity activity;
	
	MainRefreshHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	Thread.currentThread().interrupt();
	    		if (activity.progressDialog != null) {
	    			activity.progressDialog.dismiss();
	    		}
	    		
	    		MainActivity.showHotKeywords(activity);
                break;
            default:
                break;
        }
    }
}

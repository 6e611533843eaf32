package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler {

	private MyDownloadChildActivity activity;
	
	DownloadHandler(MyDownloadChildActivity a) {
		this.activity = a;
	}

    @Override
    public final void handleMessage(Message message) {
    	switch (message.what) {
	    	// Only what 264 is handled; the dialog is dismissed before showDownloads shows the
	    	// list. Other codes are ignored.
	    	case 264:
	    		Thread.currentThread().interrupt();
	    		if (activity.progressDialog != null) {
	    			activity.progressDialog.dismiss();
	    		}
	    		MyDownloadChildActivity.showDownloads(activity);
	    		break;
	    	default:
    	}
    }
    
}

/*
 * On message 264, closes the trade screen's progress dialog. It then shows a toast and logs when
 * currentBookId is not "1", or otherwise reloads the page.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class TradeHandler extends Handler {

	private TradeActivity activity;
	
	TradeHandler(TradeActivity a) {
		this.activity = a;
	}

    @Override
    public final void handleMessage(Message message) {
    	switch (message.what) {
	    	case 264:
	    		// Update UI
	    		Thread.currentThread().interrupt();
	    		if (activity.progressDialog != null) {
	    			activity.progressDialog.dismiss();
	    		}
	    		if (!activity.currentBookId.equals("1")) {
	    			Toast.makeText(activity, "查询收支明细失败！", Toast.LENGTH_SHORT).show();
    		    	System.out.println("查询收支明细失败！" + activity.currentBookUrl);
	    			break;
	    		}
	    		
	    		// A null or empty extras list only adds a notice toast; reloadPage still runs.
	    		if (MyApp.getInstance().settings.extras == null || MyApp.getInstance().settings.extras.size() <= 0) {
	    			Toast.makeText(activity, "没有收支明细！", Toast.LENGTH_SHORT).show();
	    		}
	    		activity.reloadPage();
	    	default:
    	}
    }
}

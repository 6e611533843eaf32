/*
 * Reacts to 264 after the order list and 265 after order details. Both are judged by
 * currentBookId, where only "1" counts as success. A failure closes any progress dialog, shows a
 * toast and prints currentBookUrl.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class PurchaseHandler extends Handler {

	private MyPurchaseActivity activity;
	
	PurchaseHandler(MyPurchaseActivity a) {
		this.activity = a;
	}

    @Override
    public final void handleMessage(Message message) {
    	switch (message.what) {
	    	case 264:
	    		// Order list loaded
	    		Thread.currentThread().interrupt();
	    		if (!activity.currentBookId.equals("1")) {
	    			if (activity.progressDialog != null) {
	    				activity.progressDialog.dismiss();
	    			}
	    			Toast.makeText(activity, "查询订单列表失败！", Toast.LENGTH_SHORT).show();
    		    	System.out.println("查询订单列表失败！" + activity.currentBookUrl);
	    			return;
	    		}
	    		
	    		// With orders, reloadOrders takes over and this branch leaves the dialog open.
	    		// With none, the dialog closes, a toast shows and the list is still initialised.
	    		if (MyApp.getInstance().settings.recentItems != null && MyApp.getInstance().settings.recentItems.size() > 0) {
		    		MyPurchaseActivity.reloadOrders(activity);
	    		} else {
	    			if (activity.progressDialog != null) {
	    				activity.progressDialog.dismiss();
	    			}
	    			Toast.makeText(activity, "没有订单！", Toast.LENGTH_SHORT).show();
	    			activity.initListView();
	    		}
	    		break;
	    	case 265:
	    		// Order details loaded
	    		Thread.currentThread().interrupt();
	    		if (activity.progressDialog != null) {
	    			activity.progressDialog.dismiss();
	    		}
	    		if (!activity.currentBookId.equals("1")) {
	    			Toast.makeText(activity, "查询订单详情失败！", Toast.LENGTH_SHORT).show();
    		    	System.out.println("查询订单详情失败！" + activity.currentBookUrl);
	    			return;
	    		}
	    		activity.initListView();
	    	// Case 265 falls into default, which is empty, so the fall-through changes nothing.
	    	default:
    	}
    }

}

/*
 * Main-thread handler for login results, judged by activity.currentBookId equal to "1". Code 264
 * handles an app login result. Code 265 handles the result that MainEmailLoginTask and
 * MainMobileLoginTask post.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;

final class MainLoginResultHandler extends Handler {
	private MainActivity activity;
	
	MainLoginResultHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
            	Thread.currentThread().interrupt();
            	if (!activity.currentBookId.equals("1")) {
            		if (activity.progressDialog != null) {
            			activity.progressDialog.dismiss();
            		}
            		
            		System.out.println("APP登录失败！" + activity.currentBookUrl);
            	} else {
            		// On app login success the progress dialog is left open. A non-empty saved
            		// password in settings.status leads to loginAsGuest; otherwise the device is
            		// registered.
            		if (MyApp.getInstance().settings.status != null && MyApp.getInstance().settings.status.length() > 0) {
            			activity.loginAsGuest();
            		} else {
            			activity.registerDevice();
            		}
            	}
                break;
            case 265:
            	Thread.currentThread().interrupt();
            	if (activity.progressDialog != null) {
        			activity.progressDialog.dismiss();
        		}
        		
        		if (!activity.currentBookId.equals("1")) {
        			System.out.println("用户登录失败！" + activity.currentBookUrl);
        		} else {
        			// Clears the cached book state before reloading the book list and resetting
        			// the play button. If the user is logged in, the cached home views and
        			// adapters are nulled and loadingFlag is reset to 0 so reloadHomeData rebuilds
        			// them.
        			MyApp.pendingCount = 0;
        			MyApp.bookList = null;
        			MyApp.currentBook = null;
        			
        			BaseActivity.loadBookList();
        			activity.setupPlayButton(activity.actionButton, false, "");
        			
        			if (MyApp.getInstance().settings.isLoggedIn()) {
                		MyApp.getInstance().settings.featuredGrid = null;
        				MyApp.getInstance().settings.episodeAdapter = null;
        				MyApp.getInstance().settings.gridAdapter = null;
        				MyApp.getInstance().settings.guideView = null;
                    	activity.loadingFlag = 0;
                    	MainActivity.reloadHomeData(activity);
        			}
        		}
                break;
            default:
                break;
        }
    }
}

/*
 * Main-thread handler for message 264 that finishes the home-screen load. It closes the progress
 * dialog, renders the recommend grid and updates the refresh time, then sets the refresh view's
 * spinner from the saved book lists. Other message codes are ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;

final class MainDataLoadHandler extends Handler {
	private MainActivity activity;
	
	MainDataLoadHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264:
        		if (activity.progressDialog != null) {
        			activity.progressDialog.dismiss();
        		}
        		
        		MainActivity.showRecommendGrid(activity);
        		MainActivity.updateRefreshTime(activity);
    			
    			// The spinner is turned on when at least one of the five settings lists is
    			// non-null and non-empty. For example, no recent books but two favorites gives
    			// true, while all five null or empty gives false.
    			if ((MyApp.getInstance().settings.recentBooks != null && MyApp.getInstance().settings.recentBooks.size() > 0) || 
        				(MyApp.getInstance().settings.favoriteBooks != null && MyApp.getInstance().settings.favoriteBooks.size() > 0) || 
        				(MyApp.getInstance().settings.downloadedBooks != null && MyApp.getInstance().settings.downloadedBooks.size() > 0) || 
        				(MyApp.getInstance().settings.historyBooks != null && MyApp.getInstance().settings.historyBooks.size() > 0) ||
        				(MyApp.getInstance().settings.listenedBooks != null && MyApp.getInstance().settings.listenedBooks.size() > 0)) {
        			activity.refreshView.setRefreshing(true);
        		} else {
        			activity.refreshView.setRefreshing(false);
        		}
                break;
            default:
                break;
        }
    }
}

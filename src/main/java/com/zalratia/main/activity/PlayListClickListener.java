/*
 * Opens the episode list from the player, but only when the current book has at least one episode;
 * otherwise the click does nothing. The click is tracked, and PlayListActivity starts for a result
 * with two extras taken from MediaPlayerActivity's static state.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.Analytics;

final class PlayListClickListener implements View.OnClickListener 
{
    private MediaPlayerActivity activity;
    
    PlayListClickListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View v) 
    {
        // Each link is checked in order, so a missing reference, a null book or a null list
        // short-circuits before size() is called.
        if (null != MyApp.currentBook && MyApp.currentBook.get() != null && MyApp.currentBook.get().episodes != null && MyApp.currentBook.get().episodes.size() > 0)
        {
        	Analytics.trackPlayButClick(activity, "集列表");
        	
        	Intent intent = new Intent(activity, PlayListActivity.class);
            
            Bundle bundle = new Bundle();
            // The key names differ from their sources: "payFeeStatus" carries downloadState and
            // "isAllow" carries cachePath.
            bundle.putInt("payFeeStatus", MediaPlayerActivity.downloadState);
            bundle.putString("isAllow", MediaPlayerActivity.cachePath);
    	    intent.putExtras(bundle);
            
            // Request code 0 tags this launch when its result returns to the player.
            activity.startActivityForResult(intent, 0);
            activity.overridePendingTransition(2130968578, 2130968577);
        }
    }
}

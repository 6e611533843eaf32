/*
 * Opens the sleep-timer screen from the player. Before it starts, it cancels the activity's
 * rotationTask and rotationTimer if they exist, so they stop while the timer screen is shown.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

final class SleepTimerClickListener implements View.OnClickListener
{
    private MediaPlayerActivity activity;
    
    SleepTimerClickListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View v) 
    {
    	if (activity.rotationTask != null)
    	{
    		// Each is null-checked separately because either one may not have been created.
    		activity.rotationTask.cancel();
    	}
    	
    	if (activity.rotationTimer != null)
    	{
    		activity.rotationTimer.cancel();
    	}
    	
    	Intent intent = new Intent(activity, SleepTimerActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130968578, 2130968577);
	}
}

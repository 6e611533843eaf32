/*
 * Treats a touch inside a circle as a press of the play button. It measures the distance from the
 * touch point to a centre derived from AppState.shareType and, when that distance is within half
 * of circleHeight, forwards a click on playButton to controlClickListener.
 */
package com.zalratia.main.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zalratia.main.util.AppState;
import com.zalratia.main.util.StorageUtils;

final class CircleTouchListener implements View.OnTouchListener
{
    private MediaPlayerActivity activity;
    
    CircleTouchListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public boolean onTouch(View v, MotionEvent event) 
    {
        float x = event.getX();
        float y = event.getY();
        
        // The centre's x is half of shareType, while its y first converts shareType minus
        // CIRCLE_INSET from dp to pixels and then halves that.
        int centerX = AppState.shareType / 2;
        int centerY = StorageUtils.dpToPx(activity.appContext, (AppState.shareType - MediaPlayerActivity.CIRCLE_INSET)) / 2;
        
        int touchX = (int) x;
        int touchY = (int) y;
        
        // This is the Euclidean distance, truncated to int; for example, centre (200,180) and
        // touch (230,220) give sqrt(900+1600) = 50.
        int r = (int)Math.sqrt((centerX - touchX) * (centerX - touchX) + (centerY - touchY) * (centerY - touchY));
        
        if (r >= 0 && r <= activity.circleHeight / 2)
            activity.controlClickListener.onClick(MediaPlayerActivity.playButton);
        
        // Returns false so the touch is not consumed and other handlers still receive it.
        return false;
    }
    
}

/*
 * Timer tick for the player: each run posts an empty pooled message to loadHandler, which moves
 * the work from the timer's thread to the handler's thread.
 */
package com.zalratia.main.activity;

import android.os.Message;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask
{
    private MediaPlayerActivity activity;
    
    RefreshTimerTask(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void run() 
    {
        Message message = Message.obtain();
        activity.loadHandler.sendMessage(message);
    }
}

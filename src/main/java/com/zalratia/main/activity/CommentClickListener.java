/*
 * Opens the comment screen from the player. The click is tracked, the book held in
 * MyApp.currentBook is copied into settings as the current book, and CommentActivity starts with a
 * custom transition.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.Analytics;

final class CommentClickListener implements View.OnClickListener
{
    private MediaPlayerActivity activity;
    
    CommentClickListener(MediaPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View v) 
    {
    	Analytics.trackPlayButClick(activity, "评论");
    	
        // MyApp.currentBook must be non-null here, because get() is called on it directly.
        MyApp.getInstance().settings.setCurrentBook(MyApp.currentBook.get());
    	
    	Intent intent = new Intent(activity, CommentActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130968578, 2130968577);
	}
}

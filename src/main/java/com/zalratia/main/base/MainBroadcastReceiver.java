/*
 * Updates the playback notification when a play-state broadcast arrives. The "playname" extra is
 * always stored as the notification text of both MainActivity and MediaPlayerActivity. State 2
 * then republishes MainActivity's notification and state 3 republishes MediaPlayerActivity's; any
 * other state only updates the stored text. Both post with id 0, so each replaces the notification
 * shown before rather than adding a second one.
 */
package com.zalratia.main.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalratia.main.R;
import com.zalratia.main.activity.MainActivity;
import com.zalratia.main.activity.MediaPlayerActivity;

/**
 * 播放状态广播器
 */
public final class MainBroadcastReceiver extends BroadcastReceiver {
	private Context context;

	public MainBroadcastReceiver(Context context) {
		this.context = context;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		int state = intent.getIntExtra("state", 0);
		// The app name comes from the callback's context parameter, not the context stored by the
		// constructor.
		String app_name = context.getResources().getString(R.string.app_name);
		String playName = intent.getStringExtra("playname");
		MainActivity.notificationText = playName;
		MediaPlayerActivity.notificationText = playName;
		if(state == 2){ 
			MainActivity.notification.setLatestEventInfo(context, app_name, MainActivity.notificationText, MainActivity.contentIntent);
			MainActivity.notificationManager.notify(0, MainActivity.notification);
		}else if(state == 3){ 
			MediaPlayerActivity.notification.setLatestEventInfo(context, app_name, playName, MediaPlayerActivity.contentIntent);
			MediaPlayerActivity.notificationManager.notify(0, MediaPlayerActivity.notification);
		}
	}
}

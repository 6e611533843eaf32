/*
 * Starts the media player service from a worker thread one second later, sending action
 * com.zalratia.main.mediaplayer with state 4 and the activity's localPath.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Looper;

final class PlayerStartServiceTask implements Runnable {
	private MediaPlayerActivity activity;

	PlayerStartServiceTask(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		try{
			// An interrupt during this sleep, or any other exception, is swallowed, and no service
			// is started.
			Thread.sleep(1000);
			
			Intent intent = new Intent("com.zalratia.main.mediaplayer");
			intent.putExtra("state", 4);
			intent.putExtra("path", activity.localPath);
			activity.startService(intent);
		}catch(Exception t){
			
		}
	
	}
}

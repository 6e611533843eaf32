/*
 * Relays download-state broadcasts to MainActivity. State 1 passes the "downepisode" string to the
 * episode adapter's setFilterKey, and states 3 and 4 both reload the download records. Any other
 * state, including a missing extra read as 0, is ignored.
 */
package com.zalratia.main.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalratia.main.activity.MainActivity;

/**
 * 下载状态广播器
 */
public final class DownloadBroadcastReceiver extends BroadcastReceiver {
	private MainActivity activity;// 绑定的Activity

	public DownloadBroadcastReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		int state = intent.getIntExtra("state", 0);
		if (state == 1) {
			String downEpisode = intent.getStringExtra("downepisode");
			// The state-1 update is dropped while the episode adapter does not exist.
			if(activity.episodeAdapter != null) {
				activity.episodeAdapter.setFilterKey(downEpisode);
			}
		} else if (state == 3) {
			activity.loadDownloadRecords();
		}else if (state == 4) {
			activity.loadDownloadRecords();
		}
	}
}

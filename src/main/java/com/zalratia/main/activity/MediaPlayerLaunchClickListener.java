package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

/**
 * The play button of a screen: brings the player to the front, telling it the page it came from,
 * and closes the screen when asked to.
 */
final class MediaPlayerLaunchClickListener implements View.OnClickListener {

	private BaseActivity activity;
	private boolean exit;
	private String fromPage;

	MediaPlayerLaunchClickListener(BaseActivity activity, boolean exit, String fromPage) {
		this.activity = activity;
		this.exit = exit;
		this.fromPage = fromPage;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MediaPlayerActivity.class);
		intent.putExtra("playtype", fromPage);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		if (exit) {
			activity.finish();
		}
	}
}

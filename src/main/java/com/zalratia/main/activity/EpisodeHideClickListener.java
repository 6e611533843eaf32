/*
 * Hides the episode screen's bottom bar on click, using GONE so it also gives up its layout space.
 */
package com.zalratia.main.activity;

import android.view.View;

final class EpisodeHideClickListener implements
		android.view.View.OnClickListener {
	
	private EpisodeListActivity activity; 
	
	EpisodeHideClickListener(EpisodeListActivity a) {
		this.activity = a;
	}

	@Override
    public final void onClick(View v) {
    	activity.bottomBar.setVisibility(View.GONE);
    }
}

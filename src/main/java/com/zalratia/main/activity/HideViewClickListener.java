/*
 * Dismisses the guide overlay of the activity reached through the holder: hides it, drops its
 * background, and makes it neither focusable nor enabled.
 */
package com.zalratia.main.activity;

import android.view.View;

final class HideViewClickListener implements
		android.view.View.OnClickListener {

	private PanelToggleClickListener holder;
	
	HideViewClickListener(PanelToggleClickListener h) {
		this.holder = h;
	}
	
	@Override
	public final void onClick(View v) {
		holder.activity.guideView.setVisibility(View.GONE);
		holder.activity.guideView.setBackgroundDrawable(null);
    	holder.activity.guideView.setFocusable(false);
    	holder.activity.guideView.setEnabled(false);
	}

}

/*
 * On click, an open menu is marked closed and animated shut through animateMenu; a closed menu is
 * left alone.
 */
package com.zalratia.main.activity;

import android.view.View;

final class TopListHideListener implements View.OnClickListener {
	
	private TopListActivity activity;

	TopListHideListener(TopListActivity activity) {
		this.activity = activity;
	}
	
	@Override
		public final void onClick(View view) {
		if (activity.menuOpen)
		{
			activity.menuOpen = false;
			TopListActivity.animateMenu(activity, activity.menuOpen);
		}
	}
}

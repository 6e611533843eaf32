/*
 * Closes the list screen's menu on click. If menuOpen is set, it is cleared and animateMenu runs
 * with false.
 */
package com.zalratia.main.activity;

import android.view.View;

final class TopListCollapseListener implements View.OnClickListener {
	
	private TopListActivity activity;

	TopListCollapseListener(TopListActivity topListActivity) {
		this.activity = topListActivity;
	}

	@Override
		public final void onClick(View v)
		{
			if (activity.menuOpen)
			{
				// Cleared before the call, so animateMenu receives the new closed state.
				activity.menuOpen = false;
				TopListActivity.animateMenu(activity, activity.menuOpen);
			}
		}

}

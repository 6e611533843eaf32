/*
 * Click handler that collapses an open menu: clears menuOpen and animates it shut; if the menu is
 * already closed, nothing happens.
 */
package com.zalratia.main.activity;

import android.view.View;

final class TopListDismissListener implements View.OnClickListener {
	
	private TopListActivity activity;

	TopListDismissListener(TopListActivity activity) {
		this.activity = activity;
		
	}
	@Override
	public final void onClick(View v) {
		if (activity.menuOpen)
		{
			activity.menuOpen = false;
			TopListActivity.animateMenu(activity, activity.menuOpen);
		}
	}
}

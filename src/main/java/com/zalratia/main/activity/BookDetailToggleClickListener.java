/*
 * A click only closes the side panel. When panelOpen is true it clears the flag and passes false
 * to updatePanel; when the panel is already closed, the click is ignored.
 */
package com.zalratia.main.activity;

import android.view.View;

final class BookDetailToggleClickListener implements View.OnClickListener {

	private BookDetailActivity activity;

	BookDetailToggleClickListener(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void onClick(View paramView) {
		if (activity.panelOpen) {
			activity.panelOpen = false;
			BookDetailActivity.updatePanel(
					activity, activity.panelOpen);
		}
	}
}

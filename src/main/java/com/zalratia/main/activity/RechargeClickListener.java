/*
 * Recharge button of the episode list purchase dialog: it closes the dialog, sets MainActivity's
 * static page to the account page with drawer and menu closed, brings MainActivity to the front
 * and finishes this activity.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;

final class RechargeClickListener implements View.OnClickListener {
    private EpisodeListActivity activity;

    RechargeClickListener(EpisodeListActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View v) {
		this.activity.purchaseDialog.dismiss();
		MainActivity.currentPage = MainActivity.PAGE_ACCOUNT;
		MainActivity.drawerOpen = false;
		MainActivity.menuOpen = false;
		Intent returnIntent = new Intent(this.activity,
				MainActivity.class);
		returnIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		this.activity.startActivity(returnIntent);
		this.activity.finish();
	}
}

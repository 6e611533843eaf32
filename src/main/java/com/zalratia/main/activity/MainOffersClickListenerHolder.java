/*
 * Click handler that closes MainActivity's drawer and top menu if either is open, clearing each
 * static flag first so the closing call receives false.
 */
package com.zalratia.main.activity;

import android.view.View;

final class MainOffersClickListenerHolder implements View.OnClickListener {
	private MainActivity activity;
	
	MainOffersClickListenerHolder(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onClick(View v) {
    	if (MainActivity.drawerOpen) {
			MainActivity.drawerOpen = false;
			MainActivity.updateMenuStateAnimated(activity, MainActivity.drawerOpen);
		}
		
		if (MainActivity.menuOpen) {
			MainActivity.menuOpen = false;
			activity.toggleToolbar(MainActivity.menuOpen);
		}
    }
}

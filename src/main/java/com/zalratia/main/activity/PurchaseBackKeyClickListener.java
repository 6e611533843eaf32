/*
 * Makes a view act as the back key: builds a back ACTION_DOWN event and passes it to the purchase
 * activity's onKeyDown, so its back handling runs.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class PurchaseBackKeyClickListener implements
		android.view.View.OnClickListener {

	private MyPurchaseActivity activity;
	
	PurchaseBackKeyClickListener (MyPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void onClick(View v) {
    	KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    	activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
    }
}

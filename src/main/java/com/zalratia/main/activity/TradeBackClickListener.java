/*
 * Click listener that makes an on-screen button act like the hardware back key by passing a
 * synthetic back key-down event to TradeActivity.onKeyDown.
 */
package com.zalratia.main.activity;

import android.view.KeyEvent;
import android.view.View;

final class TradeBackClickListener implements View.OnClickListener {
	private TradeActivity activity;

	TradeBackClickListener(TradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		KeyEvent ke = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, ke);
	}
}

/*
 * Opens the trade screen, passing the activity's three ratio values as float extras, with a slide
 * transition.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;

final class TradeClickListener implements OnClickListener {
	private MainActivity activity;
	
	TradeClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, TradeActivity.class);
		Bundle bundle = new Bundle();
		// The receiver reads these by key: ratio goes in as totalAmount, unusedRatio as cashAmount
		// and unusedRatio2 as offsetAmount.
		bundle.putFloat("totalAmount", activity.ratio);
		bundle.putFloat("cashAmount", activity.unusedRatio);
		bundle.putFloat("offsetAmount", activity.unusedRatio2);
		intent.putExtras(bundle);
		activity.startActivity(intent);
		// Called after startActivity so the slide animations apply to this transition.
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}

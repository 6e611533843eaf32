/*
 * Opens the purchase screen from the home screen on click, sliding it in with a custom transition.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalratia.main.R;

final class PurchaseClickListener implements OnClickListener {
	private MainActivity activity;
	
	PurchaseClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The intent names MyPurchaseActivity explicitly, so no intent filter is needed to reach
		// it.
		Intent intent = new Intent(activity, MyPurchaseActivity.class);
		activity.startActivity(intent);
		// overridePendingTransition applies only when called right after startActivity.
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}

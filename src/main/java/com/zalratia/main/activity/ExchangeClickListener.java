/*
 * Exchange button handler. With a pointsTotal of zero or less it toasts a request to earn
 * AppState.pointsName first. Otherwise it starts MainActivity.loadExchangeRatio.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zalratia.main.util.AppState;

final class ExchangeClickListener implements OnClickListener {
	private MainActivity activity;
	
	ExchangeClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.pointsTotal <= 0) {
			Toast.makeText(activity,
					"您目前没有" + AppState.pointsName + "，请获取" + AppState.pointsName
							+ "后进行兑换！", Toast.LENGTH_SHORT).show();
		} else {
			MainActivity.loadExchangeRatio(activity);
		}
	}
}

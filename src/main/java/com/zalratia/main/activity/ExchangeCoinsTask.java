/*
 * Reconfirms a charge with the server on a worker thread. It uses the trade number and payment
 * method already held in activity.recordAdapter, stores the reply in currentBookId and
 * currentBookUrl, and then posts 264 to exchangeSuccessHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Preference;

final class ExchangeCoinsTask implements Runnable {

	private MainActivity activity;

	ExchangeCoinsTask(MainActivity paramMainActivity) {
		activity = paramMainActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		// Set up front so that a failed call leaves "-1" and an empty string for the handler to
		// read.
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			Preference localPreference = MyApp.getInstance().status
					.chargeReconfirm(activity.recordAdapter.externalTranNo,
							activity.recordAdapter.paymentMethod);
			activity.currentBookId = localPreference.id;
			// An id of "1" leaves currentBookUrl empty, while any other id copies the reply's
			// title into it.
			if (!activity.currentBookId.equals("1")) {
				activity.currentBookUrl = localPreference.title;
			}
		} catch (Exception localException) {
		}
		Message localMessage = new Message();
		localMessage.what = 264;
		this.activity.exchangeSuccessHandler.sendMessage(localMessage);
	}
}

/*
 * Creates an order for the current book on a background thread and reports to playHandler with
 * message 264. The parsed price f goes into the first two amount arguments, and payFeeStatus
 * splits it across the last two. An id of "1" stores the reply's url as orderId, and any other id
 * clears it. An exception leaves currentBookId at "-1" and orderId unchanged.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.ImageRef;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.StorageUtils;

final class PlayListCommitTask implements Runnable {

	private PlayListActivity activity;

	PlayListCommitTask(PlayListActivity paramPlayListActivity) {
		activity = paramPlayListActivity;
	}

	@Override
	public final void run() {
		float f2 = 0.0F;
		Looper.prepare();
		activity.currentBookId = "-1";
		activity.currentBookUrl = "";
		try {
			float f = Float
					.parseFloat(MyApp.getInstance().settings.currentBook.price);
			float f1;
			// Example with a price of 12.5: status 2 sends the amounts 12.5, 12.5, 12.5 and 0. Any
			// other status sends 12.5, 12.5, 0 and 12.5.
			if (this.activity.payFeeStatus == 1) {
				f1 = f;
			} else if (this.activity.payFeeStatus == 2) {
				f1 = 0.0F;
				f2 = f;
			} else {
				f1 = f;
			}
			// The manifest meta-data string under this key is sent along with the order.
			String str = StorageUtils.getMetaDataString(this.activity,
					"UMENG_CHANNEL");
			ImageRef localImageRef = MyApp.getInstance().status
					.createSeasonOrder(MyApp.getInstance().settings.bookTitle,
							MyApp.getInstance().settings.currentBook.bookId,
							MyApp.getInstance().settings.currentBook.title,
							f, f, f2, f1, AppState.paymentMethod, str);
			activity.currentBookId = localImageRef.id;
			activity.currentBookUrl = localImageRef.name;
			if (activity.currentBookId.equals("1")) {
				activity.orderId = localImageRef.url;
			} else {
				activity.orderId = "";
			}
		} catch (Exception localException) {
		}
		Message localMessage = new Message();
		localMessage.what = 264;
		this.activity.playHandler
				.sendMessage(localMessage);
	}
}

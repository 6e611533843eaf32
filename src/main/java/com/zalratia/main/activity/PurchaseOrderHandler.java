/*
 * Handler on EpisodeListActivity for message 264 after a purchase order. It closes the progress
 * dialog, then toasts failure or success. On success it drops three cached home lists, marks the
 * episode list allowed and reloads it.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class PurchaseOrderHandler extends Handler {
	private EpisodeListActivity activity;

	PurchaseOrderHandler(EpisodeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 264:
				Thread.currentThread().interrupt();

				if (this.activity.progressDialog != null) {
					this.activity.progressDialog.dismiss();
				}

				if (!this.activity.currentBookId.equals("1")) {
					Toast.makeText(this.activity, "下单（购买部）失败！", 0).show();
					System.out.println("下单（购买部）失败！" + this.activity.currentBookUrl);
				} else {
					Toast.makeText(this.activity, "下单（购买部）成功！", 0).show();
					// Nulling these caches discards the home data fetched before the purchase.
					MyApp.getInstance().settings.homeFeatured = null;
					MyApp.getInstance().settings.homeEpisodes = null;
					MyApp.getInstance().settings.homeGrid = null;
					// isAllow is set before loadEpisodes so the reload sees the purchase.
					this.activity.isAllow = "true";
					this.activity.loadEpisodes();
				}

				break;
		}

	}
}

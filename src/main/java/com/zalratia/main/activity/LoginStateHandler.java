/*
 * Handler on MainActivity for message 264 after the user info load. It closes the progress dialog,
 * then branches on currentBookId and loadingFlag. On failure it may show the account page and a
 * toast. On success, flags 0 and 1 show the account page or load the coin balance, and any other
 * flag goes on to exchangePoints.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.util.AppState;

final class LoginStateHandler extends Handler {
	private MainActivity activity;

	LoginStateHandler(MainActivity activity) {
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
					// Flag 1 tells the failure to show the account page only while the login page
					// is current and purchaseHintType is 0; flag 2 always toasts.
					if (this.activity.loadingFlag == 1) {
						if (MainActivity.purchaseHintType == 0 && MainActivity.currentPage == MainActivity.PAGE_LOGIN) {
							MainActivity.showAccountPage(this.activity);
						}

						// With flag 1 the failure toast shows only while AppState.isPlaying is
						// true; the log line prints either way.
						if (AppState.isPlaying) {
							Toast.makeText(this.activity, "获取用户信息失败！", Toast.LENGTH_SHORT).show();
						}

						System.out.println("获取用户信息失败:" + this.activity.currentBookUrl);
					} else if (this.activity.loadingFlag == 2) {
						Toast.makeText(this.activity, "获取用户信息失败！", Toast.LENGTH_SHORT).show();
						System.out.println("获取用户信息失败:" + this.activity.currentBookUrl);
					}
				}else if (this.activity.loadingFlag == 0 || this.activity.loadingFlag == 1) {
					// A login shows the account page, which loads the user info itself; after that
					// the wallet loads.
					if (MainActivity.currentPage == MainActivity.PAGE_LOGIN) {
						MainActivity.showAccountPage(this.activity);
					} else {
						MainActivity.loadCoinBalance(this.activity);
					}
				} else {
					// Reached for any other flag on success, such as the 2 that UserStateHandler
					// sets when it had to load the account before exchanging points.
					MainActivity.exchangePoints(this.activity);
				}

				break;
		}

	}
}

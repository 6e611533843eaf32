/*
 * Handler on EpisodeListActivity for message 264 after the permission check. It closes the
 * progress dialog and logs a failed check. Then, only when AppState.isPlaying is set, it either
 * reloads the episodes if isAllow is "true" or shows a progress dialog and starts
 * ExchangeRatioRunnable on a new thread.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.util.AppState;

final class PermissionCheckHandler extends Handler {
	private EpisodeListActivity activity;

	PermissionCheckHandler(EpisodeListActivity activity) {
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

				// A failed check is only logged; the code below still runs.
				if (!this.activity.currentBookId.equals("1")) {
					System.out.println("内容权限校验（按部）失败！" + this.activity.currentBookUrl);
				}

				if (AppState.isPlaying) {
					// Cleared at once, so one check triggers this step only once.
					AppState.isPlaying = false;

					if (this.activity.isAllow.equals("true")) {
						Toast.makeText(this.activity, "您已购买了本节目！", 0).show();
						this.activity.loadEpisodes();
					} else {
						// A dialog is shown only when none is open; the arguments make it
						// indeterminate and cancelable.
						if ((this.activity.progressDialog == null) || (!this.activity.progressDialog.isShowing())) {
							this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.loadingText, true, true);
						}

						new Thread(new ExchangeRatioRunnable(this.activity)).start();
					}
				}

				break;
		}

	}
}

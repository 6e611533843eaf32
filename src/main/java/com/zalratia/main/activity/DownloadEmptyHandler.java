/*
 * Handler on MainActivity that, on message 264, shows the download list. It then warns with a
 * toast when no downloads exist.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.DownloadCache;

final class DownloadEmptyHandler extends Handler {
	private MainActivity activity;

	DownloadEmptyHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 264:
				Thread.currentThread().interrupt();
				MainActivity.showDownloadList(this.activity);

				// The "nothing downloaded yet" toast shows only when settings.downloadList and the
				// DownloadCache track lists for both 0 and 1 are each null or empty.
				if (((MyApp.getInstance().settings.downloadList == null) || (MyApp.getInstance().settings.downloadList.size() <= 0)) && ((DownloadCache.listTracksByBook(0) == null) || (DownloadCache.listTracksByBook(0).size() <= 0)) && ((DownloadCache.listTracksByBook(1) == null) || (DownloadCache.listTracksByBook(1).size() <= 0)))
					Toast.makeText(this.activity, "您还没有下载任何节目哦～", Toast.LENGTH_SHORT).show();
				break;
		}

	}
}

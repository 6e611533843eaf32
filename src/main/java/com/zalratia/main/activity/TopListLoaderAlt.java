package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.b.AudioStoreClient;

/**
 * Same as TopListLoader except that "topsoles" fills pageSize from fetchRecommended.
 */
final class TopListLoaderAlt implements Runnable {
	
	private TopListActivity activity;

	TopListLoaderAlt(TopListActivity topListActivity) {
		this.activity = topListActivity;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		try {
			if (TopListActivity.topName.equals("toprecoms")) {
				if ((MyApp.getInstance().settings.shareContent == null) || (MyApp.getInstance().settings.shareContent.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchExclusivePrograms();
					MyApp.getInstance().settings.shareContent = item.pages;
				}
			} else if (TopListActivity.topName.equals("toptops")) {
				if ((MyApp.getInstance().settings.shareType == null) || (MyApp.getInstance().settings.shareType.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchTopPrograms();
					MyApp.getInstance().settings.shareType = item.pages;
				}
			} else if (TopListActivity.topName.equals("topnews")) {
				if ((MyApp.getInstance().settings.shareCount == null) || (MyApp.getInstance().settings.shareCount.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchLatestPrograms();
					MyApp.getInstance().settings.shareCount = item.pages;
				}
			} else if (TopListActivity.topName.equals("topsoles")) {
				if ((MyApp.getInstance().settings.pageSize == null) || (MyApp.getInstance().settings.pageSize.size() <= 0)) {
					// Differs from TopListLoader, which uses fetchExclusivePrograms for this name.
					Chapter item = AudioStoreClient.fetchRecommended();
					MyApp.getInstance().settings.pageSize = item.pages;
				}
			} else if (TopListActivity.topName.equals("topfrees")) {
				if ((MyApp.getInstance().settings.paymentMethod == null) || (MyApp.getInstance().settings.paymentMethod.size() <= 0)) {
					Chapter item = AudioStoreClient.fetchFreePrograms();
					MyApp.getInstance().settings.paymentMethod = item.pages;
				}
			}
		} catch (Exception e) {
		}

		// Sent after the try, so the handler gets 264 even on failure.
		Message message = new Message();
		message.what = 264;
		activity.refreshHandler.sendMessage(message);
	}
}

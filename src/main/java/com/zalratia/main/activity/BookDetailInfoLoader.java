/*
 * Fetches the current book's program detail on a background thread and posts it to detailHandler
 * as message 264. The detail is attached as obj only when the network is connected, the fetch
 * returns without throwing and its error field is empty. Otherwise obj stays null, so the handler
 * sees a null obj as no detail.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Chapter;
import com.zalratia.main.util.StorageUtils;

final class BookDetailInfoLoader implements Runnable {

	private BookDetailActivity activity;

	BookDetailInfoLoader(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void run() {
		Looper.prepare();
		BookDetail localBookDetail = null;
		try {
			if (StorageUtils.isNetworkConnected(activity)) {
				Chapter localChapter = AudioStoreClient.fetchProgramDetail(
						MyApp.getInstance().settings.currentBook.sourceId,
						MyApp.getInstance().settings.currentBook.sharedId);
				if (localChapter.error.equals("")) {
					localBookDetail = localChapter.bookDetail;
				}
			}
		} catch (Exception localException) {
		}
		Message localMessage = new Message();
		localMessage.what = 264;
		if (localBookDetail != null) {
			localMessage.obj = localBookDetail;
		}
		this.activity.detailHandler
				.sendMessage(localMessage);
	}
}

/*
 * Deletes a downloaded book's files after the user confirms in a dialog, then reloads the download
 * list shown by the owner's activity.
 */
package com.zalratia.main.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

import java.util.List;

final class DeleteDownloadedBookListener implements
		DialogInterface.OnClickListener {

	private DownloadGridItemLongClickListener owner;
	private final int position;

	DeleteDownloadedBookListener(DownloadGridItemLongClickListener owner, int index) {
		this.owner = owner;
		this.position = index;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The position captured when the dialog was built picks the book in downloadList.
		BookInfo book = (BookInfo) MyApp.getInstance().settings.downloadList.get(this.position);
		List<DownloadItem> remoteFiles = DownloadCache.listTracksMode1(book.bookId);
		// A null or empty track list skips file deletion but still runs the removal check, toast
		// and reload.
		if (remoteFiles != null && remoteFiles.size() > 0) {
			for (int j = 0; j < remoteFiles.size(); j++) {
				DownloadItem remoteFile = remoteFiles.get(j);
				// File names follow bookName_trackId.mp3, e.g. book "A" with track 7 gives
				// "A_7.mp3".
				DownloadCache.deleteFile(book.bookName + "_"
						+ remoteFile.trackId + ".mp3");
				DownloadCache.setCachedValue(remoteFile.id, 2);
			}
		}
		// The book's track record is removed only when the cached values for both 0 and 1 are zero
		// or below.
		if (DownloadCache.getCachedValue(book.bookId, 0) <= 0
				&& DownloadCache.getCachedValue(book.bookId, 1) <= 0) {
			DownloadCache.removeTrack(book.bookId);
		}
		Toast.makeText(this.owner.activity, "删除成功！", Toast.LENGTH_SHORT).show();
		this.owner.activity.loadDownloadRecords();
	}

}

/*
 * Builds BookDetailActivity's episode list on a background thread, writes it into the shared
 * settings.currentBook, then signals detailHandler with message 264. For the local sources,
 * records kept under sharedId are re-keyed to bookId when bookId has none. Each record is
 * converted to a PageItem by a Session factory. An empty local result falls back to the server
 * catalog, which also sets chapterPage and chapterPageCount. An exception ends loading early but
 * still sends the message, leaving episodes filled only as far as it got.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.BookCatalog;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.BookEpisode;
import com.zalratia.main.util.ChapterInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.RecordCache;
import com.zalratia.main.util.RecordDao;
import com.zalratia.main.util.ListenHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills currentBook.episodes for the current book. "mybook", "mylisten" and "mydownload" read local
 * stores first; any other source fetches catalog page 1 from the server.
 */
final class BookDetailListLoader implements Runnable {

	private BookDetailActivity activity;

	BookDetailListLoader(BookDetailActivity paramBookDetailActivity) {
		activity = paramBookDetailActivity;
	}

	@Override
	public final void run() {
		// i is shared by the three conversion loops. Only one branch runs per call, so it starts
		// at 0 in each.
		int i = 0;
		Looper.prepare();
		try {
			if (BookDetailActivity.fromActivity.equals("mybook")) {
				List localList = MyApp.bookDatabase.getBookEpisodes(MyApp.getInstance().settings.currentBook.bookId);
				if ((localList == null) || (localList.size() <= 0)) {
					// Nothing under this book's key: move the records kept under the shared key over to it
					localList = MyApp.bookDatabase.getBookEpisodes(MyApp.getInstance().settings.currentBook.sharedId);
					if (localList != null) {
						// Each record is deleted by its id and re-added with ownerKey set to
						// bookId. The list is then read again under bookId so it reflects what was
						// stored.
						for (int j = 0; j < localList.size(); j++) {
							BookEpisode localBookEpisode = (BookEpisode) localList.get(j);
							MyApp.bookDatabase.deleteBookEpisode(localBookEpisode.id);
							localBookEpisode.ownerKey = MyApp.getInstance().settings.currentBook.bookId;
							RecordDao.addRecord(localBookEpisode);
						}
						localList = MyApp.bookDatabase.getBookEpisodes(MyApp.getInstance().settings.currentBook.bookId);
					}
				}
				// If both reads returned null, the size call below throws. The catch then skips
				// the server fallback, and episodes stays the empty list set here.
				MyApp.getInstance().settings.currentBook.episodes = new ArrayList<>();
				for (; i < localList.size(); i++) {
					// fromBookmarkRecord turns each stored BookEpisode into a PageItem for
					// episodes.
					PageItem localPageItem = Session.fromBookmarkRecord((BookEpisode) localList.get(i));
					MyApp.getInstance().settings.currentBook.episodes.add(localPageItem);
				}
			} else if (BookDetailActivity.fromActivity.equals("mylisten")) {
				List localList;
				// Logged-in users read ListenHistory and others read RecordCache. Both follow
				// the same migrate-from-sharedId steps.
				if (MyApp.getInstance().settings.isUserSignedIn()) {
					localList = ListenHistory.getListenHistory(MyApp.getInstance().settings.currentBook.bookId);
					if ((localList == null) || (localList.size() <= 0)) {
						localList = ListenHistory.getListenHistory(MyApp.getInstance().settings.currentBook.sharedId);
						if (localList != null) {
							for (int j = 0; j < localList.size(); j++) {
								ChapterInfo localChapterInfo = (ChapterInfo) localList.get(j);
								ListenHistory.removeListen(localChapterInfo.id);
								localChapterInfo.ownerKey = MyApp.getInstance().settings.currentBook.bookId;
								ListenHistory.addEpisode(localChapterInfo);
							}
							localList = ListenHistory.getListenHistory(MyApp.getInstance().settings.currentBook.bookId);
						}
					}
				} else {
					localList = RecordCache.listRecordsByKey(MyApp.getInstance().settings.currentBook.bookId);
					if ((localList == null) || (localList.size() <= 0)) {
						localList = RecordCache.listRecordsByKey(MyApp.getInstance().settings.currentBook.sharedId);
						if (localList != null) {
							for (int j = 0; j < localList.size(); j++) {
								ChapterInfo localChapterInfo = (ChapterInfo) localList.get(j);
								// The guest path deletes through MyApp.cacheManager, while its
								// reads and re-adds go through RecordCache.
								MyApp.cacheManager.deleteEpisode(localChapterInfo.id);
								localChapterInfo.ownerKey = MyApp.getInstance().settings.currentBook.bookId;
								RecordCache.addEntry(localChapterInfo);
							}
							localList = RecordCache.listRecordsByKey(MyApp.getInstance().settings.currentBook.bookId);
						}
					}
				}
				MyApp.getInstance().settings.currentBook.episodes = new ArrayList<>();
				for (; i < localList.size(); i++) {
					// fromVersionRecord converts the ChapterInfo records, whichever of the two
					// stores they came from.
					PageItem localPageItem = Session.fromVersionRecord((ChapterInfo) localList.get(i));
					MyApp.getInstance().settings.currentBook.episodes.add(localPageItem);
				}
			} else if (BookDetailActivity.fromActivity.equals("mydownload")) {
				// Downloads follow the same migrate-from-sharedId steps, using DownloadCache.
				List localList = DownloadCache.listByKey(MyApp.getInstance().settings.currentBook.bookId);
				if ((localList == null) || (localList.size() <= 0)) {
					localList = DownloadCache.listByKey(MyApp.getInstance().settings.currentBook.sharedId);
					if (localList != null) {
						for (int j = 0; j < localList.size(); j++) {
							DownloadItem localDownloadItem = (DownloadItem) localList.get(j);
							DownloadCache.removeBookRecord(localDownloadItem.id);
							localDownloadItem.ownerKey = MyApp.getInstance().settings.currentBook.bookId;
							DownloadCache.saveTrack(localDownloadItem);
						}
						localList = DownloadCache.listByKey(MyApp.getInstance().settings.currentBook.bookId);
					}
				}
				MyApp.getInstance().settings.currentBook.episodes = new ArrayList<>();
				for (; i < localList.size(); i++) {
					// fromPageRecord turns each DownloadItem into a PageItem.
					PageItem localPageItem = Session.fromPageRecord((DownloadItem) localList.get(i));
					MyApp.getInstance().settings.currentBook.episodes.add(localPageItem);
				}
			} else {
				// For any other source, catalog page 1 is requested with
				// currentBook.catalogPageSize. When chapters is null, episodes, chapterPage and
				// chapterPageCount keep their earlier values.
				BookCatalog localBookCatalog = AudioStoreClient.fetchEpisodes(MyApp.getInstance().settings.currentBook.sourceId,
								MyApp.getInstance().settings.currentBook.sharedId,
								"1",
								String.valueOf(MyApp.getInstance().settings.currentBook.catalogPageSize));
				if (localBookCatalog.chapters != null) {
					MyApp.getInstance().settings.currentBook.chapterPage = localBookCatalog.currentPage;
					MyApp.getInstance().settings.currentBook.chapterPageCount = localBookCatalog.pageCount;
					MyApp.getInstance().settings.currentBook.episodes = localBookCatalog.chapters;
				}
			}
			// Nothing stored locally: load the catalog from the server
			if ((BookDetailActivity.fromActivity.equals("mybook")
					|| BookDetailActivity.fromActivity.equals("mylisten")
					|| BookDetailActivity.fromActivity.equals("mydownload"))
					&& (MyApp.getInstance().settings.currentBook.episodes == null
							|| MyApp.getInstance().settings.currentBook.episodes.size() <= 0)) {
				// This is the same request as the server path above. Here fromActivity is one of
				// the local sources, so at most one catalog request is made per run.
				BookCatalog localBookCatalog = AudioStoreClient.fetchEpisodes(MyApp.getInstance().settings.currentBook.sourceId,
								MyApp.getInstance().settings.currentBook.sharedId,
								"1",
								String.valueOf(MyApp.getInstance().settings.currentBook.catalogPageSize));
				if (localBookCatalog.chapters != null) {
					MyApp.getInstance().settings.currentBook.chapterPage = localBookCatalog.currentPage;
					MyApp.getInstance().settings.currentBook.chapterPageCount = localBookCatalog.pageCount;
					MyApp.getInstance().settings.currentBook.episodes = localBookCatalog.chapters;
				}
			}
		} catch (Exception localException) {
		}
		// The message is sent after the try, so detailHandler hears back even when loading failed.
		Message localMessage = new Message();
		localMessage.what = 264;
		this.activity.detailHandler
				.sendMessage(localMessage);
	}
}

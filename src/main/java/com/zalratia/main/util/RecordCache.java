/*
 * Static front end over the shared MyApp.cacheManager store for listening history: one listen
 * record per album and episode entries beneath it. As with DownloadCache, the constructor must
 * have run first so that the shared stores exist. Methods catch their own exceptions and report
 * failure as false, null or 0. addRecordTrimmed keeps the history at no more than ten records by
 * removing duplicates and the oldest entries before it inserts.
 */
package com.zalratia.main.util;

import android.content.Context;

import com.zalratia.main.MyApp;

import java.util.ArrayList;
import java.util.List;

public final class RecordCache {

	// 调用静态方法
	private Context context;

	public RecordCache(Context appContext) {
		this.context = appContext;

		if (MyApp.bookDatabase == null) {
			MyApp.bookDatabase = new TrackStore(MyApp.getInstance().getApplicationContext());
		}
		if (MyApp.cacheManager == null) {
			MyApp.cacheManager = new ListenDatabase(MyApp.getInstance().getApplicationContext());
		}
	}

	public static void saveHistory(String recordId, int progress) {
		try {
			// The progress value is written to the record found by recordId.
			MyApp.cacheManager.updateProgress(progress, recordId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveHistoryTitle(String title, String recordId, String podcastAlbum) {
		try {
			// The update takes recordId, podcastAlbum and title, which is a different order from
			// this method's parameters.
			MyApp.cacheManager.updateListenEpisode(recordId, podcastAlbum, title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 删除播放过的单个历史记录
	public static boolean removeRecord(String albumId) {
		boolean ret = false;
		
		try {
			// Entries go first, then the listen record; if the first delete throws, the record
			// stays and false is returned.
			MyApp.cacheManager.deleteEpisodesOf(albumId);
			MyApp.cacheManager.deleteListen(albumId);
			ret = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	// 清空历史记录
	public static boolean clearHistory() {
		boolean ret = false;
		try {
			MyApp.cacheManager.clearEpisodes();
			MyApp.cacheManager.clearListens();
			ret = true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	// 添加播放记录，已有同一记录时先删除，记录达到10条时删除最早的记录
	public static boolean addRecordTrimmed(ListenRecord ldb) {
		try {

			ListenRecord ldbt = MyApp.cacheManager.queryListen(ldb.albumId);
			if (ldbt != null) {
				MyApp.cacheManager.deleteEpisodesOf(ldb.albumId);
				MyApp.cacheManager.deleteListen(ldb.albumId);
			}
			// Counted after the duplicate is removed, so re-adding the same album does not take a
			// slot from another album.
			int len = MyApp.cacheManager.countListens();
			if (len >= 10) {
				List<ListenRecord> list = MyApp.cacheManager.queryAllListens();
				int i, count = list.size() - 9;
				for (i = 0; i < count; i++) {
					ldbt = list.get(i);
					MyApp.cacheManager.deleteListen(ldbt.albumId);
				}
			}
			MyApp.cacheManager.insertListen(ldb);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}
	
	// 条目不存在时插入
	public static boolean addEntry(ChapterInfo eit) {
		// True whether the entry was inserted or was already there.
		try {
			ChapterInfo ei = MyApp.cacheManager.queryEpisode(eit.id);
			if (ei == null)
				MyApp.cacheManager.insertEpisode(eit);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
		
	}
	// 倒序列出历史记录
	public static List listRecords() {
		// For example, a stored order a, b, c comes back as c, b, a; no records gives an empty
		// list and a failure gives null.
		ArrayList<ListenRecord> records = new ArrayList<ListenRecord>();
		try {
			List<ListenRecord> list = MyApp.cacheManager.queryAllListens();
			if (list != null && list.size() > 0) {
				int i, len   = list.size();

				for (i = len - 1; i >= 0; i--) {
					records.add(list.get(i));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			records = null;
		}

		return records;
		
	}
	
	// 查询单个播放记录
	public static ListenRecord getRecord(String albumId) {
		ListenRecord ldb = null;

		try {
			ldb = MyApp.cacheManager.queryListen(albumId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ldb;
		
	}

	public static boolean updateRecord(ListenRecord ldb) {
		try {

			// 已经播放过的历史记录
			ListenRecord ldbt = MyApp.cacheManager.queryListen(ldb.albumId);
			// Returns true even when no record exists and nothing was updated.
			if (ldbt != null)
				MyApp.cacheManager.updateListen(ldb.bookurl, ldb.bookttl, ldb.bookimg, ldb.bookdate, ldb.bookdesc, 
						ldb.tag, ldb.playnum, ldb.favnum, ldb.commnum, ldb.sharenum, 
						ldb.amaluri, ldb.creator, ldb.singer, ldb.playwebptr, ldb.smg, 
						ldb.lrc, ldb.imaglite, ldb.playtm, ldb.fltm, ldb.eid, 
						ldb.cdt, ldb.albumId);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	public static List listRecordsByKey(String ldbKey) {
		ArrayList<ChapterInfo> entries = new ArrayList<ChapterInfo>();
		try {
			// The cast expects an ArrayList; any other list type throws, which is caught and turns
			// into null.
			entries = (ArrayList<ChapterInfo>) MyApp.cacheManager.queryEpisodes(ldbKey);
		
		} catch (Exception e) {
			e.printStackTrace();
			entries = null;
		}
		return entries;
		
	}

	/**
	 * A missing record and a failed query both give 0, which cannot be told apart from a stored 0.
	 */
	public static int getRecordValue(String ldbKey) {
		try {
			ListenRecord ldb = MyApp.cacheManager.queryListen(ldbKey);
			if (ldb != null)
				return ldb.recordValue;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
		
	}
	
	// 是否已经有过播放文件的记录
	public static boolean hasRecord(String ldbKey) {
		// getRecord swallows failures, so a failed query also counts as no record.
		ListenRecord ldb = getRecord(ldbKey);
		return ldb == null ? false : true;
		
		
	}

	public static List listEntries(String pubTime)
	{
		ArrayList<ListenRecord> entries = new ArrayList<ListenRecord>();
		try {
			// Returns whatever queryListensSince gives for this value, or null on failure or a
			// failed cast.
			entries =  (ArrayList<ListenRecord>) MyApp.cacheManager.queryListensSince(pubTime);
			

		} catch (Exception e) {
			e.printStackTrace();
			entries = null;
		}
		return entries;
		
	}

	// 查询单个条目
	public static ChapterInfo getEntry(String entryKey) {
		// Null both when the entry is absent and when the query fails.
		ChapterInfo eit = null;

		try {
			eit = MyApp.cacheManager.queryEpisode(entryKey);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return eit;
		
	}
}

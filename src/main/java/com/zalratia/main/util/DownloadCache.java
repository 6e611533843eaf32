/*
 * Static front end over the shared MyApp.bookDatabase store, for downloaded books and their
 * episodes, plus building and deleting the local file paths of downloaded audio. A DownloadCache
 * must be constructed once before the static methods are used, because the constructor creates the
 * shared stores when they are still null. Each episode record carries an integer flag: 1 is
 * treated as a finished download with a file on disk, and the save methods only move a flag away
 * from 2. Almost every method catches its own exceptions and reports failure as false, null or 0
 * instead of throwing, so callers must check these results.
 */
package com.zalratia.main.util;

import android.content.Context;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.service.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DownloadCache {
	// 下载信息缓存类，直接调用静态方法即可进行操作
	private Context context;


	/**
	 * Only fills MyApp.bookDatabase and MyApp.cacheManager when they are null, so building several
	 * instances keeps the first stores; RecordCache's constructor does the same.
	 */
	public DownloadCache(Context appContext) {
		this.context = appContext;

		if (MyApp.bookDatabase == null) {
			MyApp.bookDatabase = new TrackStore(MyApp.getInstance().getApplicationContext());
		}
		if (MyApp.cacheManager == null) {
			MyApp.cacheManager = new ListenDatabase(MyApp.getInstance().getApplicationContext());
		}
	}

	/**
	 * Any exception yields 0, not the fallback; the fallback is only handed on to
	 * countDownloadEpisodes.
	 */
	public static int getCachedValue(String episodeId, int fallback) {
		int ret = 0;
		try {
			ret = MyApp.bookDatabase.countDownloadEpisodes(episodeId, fallback);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Starts from the online audio URL and switches to the local file only when the episode record
	 * has flag 1 and the file still exists; a missing file shows a toast and the online URL is
	 * kept. A null episode gives an empty string.
	 */
	public static String getPlayPath(Context context, BookSubsetInfo ti) {
		if (ti == null) {
			return "";
		}

		String playURL = ti.getAudioUrl();
		DownloadItem it = DownloadCache.getTrack(ti.getId());
		if (it != null && it.flag == 1) {
			// The name DownloadService saves it under: book title, "_", episode title and ".mp3";
			// e.g. book "Salt" and episode "Salt 2" give "Salt_Salt 2.mp3" under the download directory.
			String target = ti.getAlbum().title + "_" + ti.getName() + ".mp3";
			target = StorageUtils.getSdcardPath() + DownloadService.downloadDirectory + target;

			File file = new File(target);
			if (!file.exists()) {
				Toast.makeText(context, "下载的音频文件不存在，可能已被删除，转为在线播放！", Toast.LENGTH_SHORT).show();
			} else {
				playURL = target;
			}
		}

		return playURL;
	}
	
	// 根据下载标志列出专辑
	public static List listTracksByBook(int tag) {
		// Returns null on failure but a list (possibly empty) on success, so callers must tell the
		// two apart.
		ArrayList<BookInfo> books = new ArrayList<BookInfo>();
		try {
			books = MyApp.bookDatabase.getDownloadBooksByFlag(tag);			
		} catch (Exception e) {
			e.printStackTrace();
			books = null;
		}
		return books;
	}

	// 不存在时插入节目，已存在且标志为2并有变化时更新标志
	public static boolean saveTrack(DownloadItem dt) {
		// For example, a stored flag of 2 and an incoming flag of 1 updates the row to 1, while a
		// stored 1 and an incoming 2 leaves it unchanged.
		try {
			DownloadItem track = MyApp.bookDatabase.getDownloadEpisode(dt.id);
			if (track == null){
				MyApp.bookDatabase.insertDownloadEpisode(dt);
			} else{
				if(track.flag==2 && track.flag!=dt.flag)
					MyApp.bookDatabase.updateDownloadFlag(dt.flag, dt.id);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 插入新的专辑
	public static boolean saveBook(BookInfo bi) {
		// An existing book row is left as it is; updateBook is the path that overwrites its
		// fields.
		try {
			BookInfo book = MyApp.bookDatabase.getDownload(bi.albumId);
			if (book == null){
				MyApp.bookDatabase.insertDownload(bi);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static boolean saveTrackRecord(String key, 
			String html, String title, String image, String duration, int begin, int end, String episodeId, int flag) {
		// Narrower than saveTrack: an existing row is only changed when it moves from flag 2 to
		// flag 0; every other flag change is ignored.
		try {
			DownloadItem track = MyApp.bookDatabase.getDownloadEpisode(key);
			if (track == null)
				MyApp.bookDatabase.insertDownloadEpisode(key, html, title, image, duration, begin, end, episodeId, flag);
			else{
				if(track.flag==2 && flag==0)
					MyApp.bookDatabase.updateDownloadFlag(flag, key);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}
	public static boolean saveBookRecord(String album, 
			String istracks, String bookurl, String bookttl, String bookimg,
			String bookdate, String bookdesc, String tag, 
			String playnum, String favnum, String commnum, String sharenum, 
			String amaluri,String creator, String singer, String playwebptr, 
			String smg, String lrc, String imaglite, String playtm, String fltm, String eid, String cdt) {
		// Existence is checked with istracks, the second argument, while album is passed first to
		// the insert.
		try {
			BookInfo book = MyApp.bookDatabase.getDownload(istracks);
			if (book == null){
				MyApp.bookDatabase.insertDownload(album, istracks, bookurl, bookttl, bookimg, bookdate, bookdesc, tag, playnum, favnum, commnum, sharenum, amaluri, creator, singer, playwebptr, smg, lrc, imaglite, playtm, fltm, eid, cdt);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	// 根据音频ID设置音频加载标志位
	public static void setCachedValue(String episodeId, int progress) {
		try {
			MyApp.bookDatabase.updateDownloadFlag(progress, episodeId);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 同步下下载到的专辑信息
	public static boolean updateBook(BookInfo bi) {
		try {

			// Returns true even when no book with that id exists and nothing was updated.
			BookInfo ad = MyApp.bookDatabase.getDownload(bi.albumId);
			if (ad != null)
				MyApp.bookDatabase.updateDownload(bi.bookurl, bi.bookttl, bi.bookimg, bi.bookdate, bi.bookdesc, bi.tag, bi.playnum, bi.favnum, bi.commnum, bi.sharenum, bi.amaluri, bi.creator, bi.singer, bi.playwebptr, bi.smg, bi.lrc, bi.imaglite, bi.playtm, bi.fltm, bi.eid, bi.cdt, bi.albumId);
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Only deleteDownloadEpisode is called with the given id; no book row is removed here.
	 */
	public static boolean removeBookRecord(String albumId) {
		try {
			MyApp.bookDatabase.deleteDownloadEpisode(albumId);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	// 根据专辑ID删除专辑(同时也要删除所有音频)
	public static boolean removeTrack(String key) {
		// Episodes go first, then the book row; if the first delete throws, the book row stays and
		// false is returned.
		try {
			MyApp.bookDatabase.deleteDownloadEpisodesByPgid(key);
			MyApp.bookDatabase.deleteDownload(key);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// 列出专辑下标志为0的节目，专辑ID为空时取第一个专辑
	public static List listTracksMode0(String albumId) {
		// An empty or null id falls back to the first book from getAllDownloads; with no books the
		// result is an empty list, and a failed query gives null.
		ArrayList<DownloadItem> records = new ArrayList<DownloadItem>();
		if (albumId != null && albumId.length() > 0) {
			try {
				records = MyApp.bookDatabase.getDownloadEpisodesByFlag(albumId, 0);

			} catch (Exception e) {
				e.printStackTrace();
				records = null;
			}
		} else {
			records = new ArrayList<DownloadItem>();
			// This call sits outside the try, so an exception from getAllDownloads reaches the
			// caller instead of turning into null.
			List<BookInfo> books = MyApp.bookDatabase.getAllDownloads();
			if (books != null && books.size() > 0) {

				try {
					records = MyApp.bookDatabase.getDownloadEpisodesByFlag(books.get(0).albumId, 0);

				} catch (Exception e) {
					e.printStackTrace();
					records = null;
				}
			}
		}
		return records;
		
	}

	// 列出专辑下标志为1的节目，专辑ID为空时取第一个专辑
	public static List listTracksMode1(String albumId) {
		// Same selection as listTracksMode0, but it lists episodes whose flag is 1.
		ArrayList<DownloadItem> records = new ArrayList<DownloadItem>();
		if (albumId != null && albumId.length() > 0) {
			try {
				records = MyApp.bookDatabase.getDownloadEpisodesByFlag(albumId, 1);

			} catch (Exception e) {
				e.printStackTrace();
				records = null;
			}
		} else {
			records = new ArrayList<DownloadItem>();
			List<BookInfo> books = MyApp.bookDatabase.getAllDownloads();
			if (books != null && books.size() > 0) {

				try {
					records = MyApp.bookDatabase.getDownloadEpisodesByFlag(books.get(0).albumId, 1);

				} catch (Exception e) {
					e.printStackTrace();
					records = null;
				}
			}
		}
		return records;
		
	}

	public static List listByKey(String albumId) {
		ArrayList<DownloadItem> records = new ArrayList<DownloadItem>();
		try {
			// Lists every episode of the book whatever its flag; null on failure.
			records = MyApp.bookDatabase.getDownloadEpisodes(albumId);

		} catch (Exception e) {
			e.printStackTrace();
			records = null;
		}
		return records;
	}

	// 已下载的单个专辑，根据ID获取专辑
	public static BookInfo getBook(String pubTime) {
		// Null both when the book is absent and when the query fails.
		BookInfo ad = null;
		try {
			ad = MyApp.bookDatabase.getDownload(pubTime);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ad;
	}

	// 已下载的单个节目，根据ID获取
	public static DownloadItem getTrack(String key) {
		DownloadItem track = null;
		try {
			track = MyApp.bookDatabase.getDownloadEpisode(key);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return track;
		
	}

	// 获取已下载节目的长度
	public static long getTrackLength(String key) {
		// 0 both when the episode is absent and when the query fails.
		try {
			DownloadItem track = MyApp.bookDatabase.getDownloadEpisode(key);
			if (track != null)
				return track.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;

	}

	public static void deleteFile(String fileName) {
		// Same directory layout as getPlayPath; the result of delete is ignored, so a missing file
		// passes silently.
		String target = StorageUtils.getSdcardPath() + DownloadService.downloadDirectory + fileName;
		File file = new File(target);
		file.delete();

	}
	
	/**
	 * Uses the same flag-1 test as getPlayPath, but does not check that the file still exists.
	 */
	public static boolean isDownloaded(String key){
		DownloadItem ti = DownloadCache.getTrack(key);
		if (ti != null && ti.flag==1)
			return true;
		else
			return false;
	}
}

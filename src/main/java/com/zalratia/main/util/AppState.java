/*
 * Holds process-wide static state shared across the app: the activity stack, the purchased-program
 * list, paging and price defaults, update settings, currency labels, playback flags and share
 * settings. The static initializer sets the defaults when the class loads. activityStack,
 * purchasedPrograms and the share fields stay null or zero until other code assigns them. The
 * query methods read these lists or MyApp.currentBook and answer a plain false for a null list, a
 * null argument or no current book, so callers can ask before anything is loaded.
 */
package com.zalratia.main.util;

import android.app.Activity;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.PageItem;

import java.util.List;

public final class AppState {
	/**
	 * Raw list whose entries isActivityInStack casts to Activity, so only non-null Activity
	 * objects may be added.
	 */
	public static List activityStack;
	/**
	 * Raw list whose entries both lookup methods below cast to DownloadItem; equals is called on
	 * each entry's pgid and eid, so these must be non-null.
	 */
	public static List purchasedPrograms;
	
	public static int pageSize;
	public static String defaultPrice;
	public static int currentIndex;
	public static int pageIndex;
	
	// 在线更新地址
	public static String updateUrl;
	public static int updateFlag;
	
	public static String paymentMethod;
	public static String pointsName;
	public static String coinName;
	
	// 是否播放中
	public static boolean isPlaying;
	public static int playMode;
	
	public static String shareTitle;
	public static String shareContent;
	public static int shareType;
	public static int shareCount;
	
	static {
		pageSize = 30;
		defaultPrice = "30";
		// The byte cast leaves the value at -1, which no zero-based list position can have.
		currentIndex = (byte) -1;
		pageIndex = 0;
		updateUrl = "http://download.example/appclientmore/client/commonapp-android/app.apk";
		updateFlag = 0;
		paymentMethod = "payment_ewallet";
		pointsName = "积分";
		coinName = "金币";
		isPlaying = false;
		playMode = 0;
	}
	
	public static boolean isActivityInStack(Activity activity) {
		if (activityStack == null) {
			return false;
		} else {
			boolean exist = false;
			// Compares each entry with equals and stops at the first match, so duplicates in the
			// stack do not change the answer.
			for (int i = 0, l = activityStack.size(); i < l; i++) {
				if (((Activity) activityStack.get(i)).equals(activity)) {
					exist = true;
					break;
				}
			}
			return exist;
		}
	}
	
	// 列表中是否已有相同的项（pgid与eid都一致）
	public static boolean containsSubscription(DownloadItem item) {
		if (purchasedPrograms == null || item == null) {
			return false;
		} else {
			boolean has = false;
			for (int i = 0; i < purchasedPrograms.size(); i++) {
				DownloadItem de = (DownloadItem) purchasedPrograms.get(i);
				// Both ids must match: an item with the same pgid but a different eid is a
				// different episode of the same book and does not count.
				if(de.pgid.equals(item.pgid) && de.eid.equals(item.eid)) {
					has = true;
					break;
				}
			}
			return has;
		}
	}
	
	// 列表中是否有该书目（pgid一致即可）
	public static boolean containsProgram(BookInfo bookInfo) {
		if (purchasedPrograms == null || bookInfo == null) {
			return false;
		} else {
			boolean has = false;
			for (int i = 0, l = purchasedPrograms.size(); i < l; i++) {
				DownloadItem de = (DownloadItem) purchasedPrograms.get(i);
				// Only pgid is compared, so a purchase of any episode of the book is a hit.
				if(de.pgid.equals(bookInfo.pgid)) {
					has = true;
					break;
				}
			}
			return has;
		}
	}
	
	// 是否当前播放的分集
	public static boolean isCurrentEpisode(PageItem de) {
		// && binds tighter than ?:, so both null checks guard the comparison. de.bookId must be
		// non-null.
		return de != null && MyApp.currentBook != null ? de.bookId.equals(MyApp.currentBook.getEid()) : false;
	}
	
	// 是否当前播放的书目和分集
	public static boolean isCurrentProgramPurchase(DownloadItem downloadItem) {
		// As in isCurrentEpisode, the null checks bind before ?:. A match needs the item's pgid to
		// equal the book pgid of MyApp.currentBook and its eid to equal that book's current eid.
		return downloadItem != null && MyApp.currentBook != null ? downloadItem.pgid.equals(MyApp.currentBook.getBookDetail().pgid) 
				&& downloadItem.eid.equals(MyApp.currentBook.getEid()) : false;
	}

	// 分集是否已下载完成
	public static boolean isDownloaded(Episode episode) {
		// episode must be non-null; the answer comes from DownloadCache, looked up by the episode
		// id alone.
		return DownloadCache.isDownloaded(episode.id);
	}
}

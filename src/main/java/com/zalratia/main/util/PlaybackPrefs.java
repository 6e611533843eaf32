/*
 * Persists login and playback state in one private SharedPreferences file, one key per concern:
 * isLogin, playState, playItem, currentProgram and playSubsetInfo. Primitive values are stored
 * directly. The current book and the play list are flattened to a JSON string and rebuilt into
 * BookDetail, PageItem and BookSubsetInfo objects on read, so each save method and its matching
 * getter must agree on key names and on which fields may be absent. Every write goes through
 * commit. Every getter returns a default (false, 0, null or an empty list) when its key is
 * missing.
 */
package com.zalratia.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.feed.BookSubsetInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaybackPrefs {
	private Context context;
	/**
	 * Every key lives in this one file; renaming it leaves data saved under the old name unread.
	 */
	private String prefsName = "yueerstate";
	
	public PlaybackPrefs(Context context) {
		this.context = context;
	}
	
	// 是否已登陆
	public final boolean isLoggedIn() {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// A missing key reads as false, the same as an explicit false, so never-set and logged-out
		// cannot be told apart.
		return prefs.contains("isLogin") ? prefs.getBoolean("isLogin", false) : false;
	}
	
	// 保存播放状态
	public final boolean savePlayState(int playState) {
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		// The remove and the put share one editor and are applied together by commit, so the key
		// simply ends up holding the new value; the other setters follow the same pattern.
		prefsEditor.remove("playState");
		prefsEditor.putInt("playState", playState);
		// commit writes synchronously before returning; its boolean result is not checked, and the
		// method returns true regardless.
		prefsEditor.commit();
		return true;
	}
	
	// 保存当前播放对象
	public final boolean saveCurrentProgram(BookDetail detail) {
		// Stays false if anything in the try throws, including the NullPointerException from a
		// null detail, so callers get false instead of an exception.
		boolean success = false;
		try {
			JSONObject currentProgram = new JSONObject();
			// 书目属性
			currentProgram.put("cid", detail.cid);
			currentProgram.put("pid", detail.pid);
			currentProgram.put("pgid", detail.pgid);
			currentProgram.put("title", detail.title);
			currentProgram.put("titleshow", detail.titleShow);
			currentProgram.put("author", detail.author);
			currentProgram.put("authorweibo", detail.authorWeibo);
			currentProgram.put("announcer", detail.announcer);
			currentProgram.put("announcerweibo", detail.announcerWeibo);
			currentProgram.put("onedesc", detail.oneDesc);
			currentProgram.put("desc", detail.desc);
			currentProgram.put("pic", detail.pic);
			currentProgram.put("pic2", detail.pic2);
			currentProgram.put("pic3", detail.pic3);
			currentProgram.put("pic4", detail.pic4);
			currentProgram.put("pic5", detail.pic5);
			currentProgram.put("audiocount", detail.audioCount);
			currentProgram.put("partcount", detail.partCount);
			currentProgram.put("fee", detail.fee);
			// price1 and price2 are written only here; savePlaySubsetInfo omits them, and neither
			// getter reads them back.
			currentProgram.put("price1", detail.price1);
			currentProgram.put("price2", detail.price2);
			currentProgram.put("favcount", detail.favCount);
			currentProgram.put("commentcount", detail.commentCount);
			currentProgram.put("serialize_status", detail.serializeStatus);
			currentProgram.put("free_status", detail.freeStatus);
			currentProgram.put("playcount", detail.playCount);
			currentProgram.put("name", detail.name);
			currentProgram.put("type", detail.type);
			// total, cur and episodeList are written only for a non-empty episode list, and the
			// getters read total and cur only when episodeList comes back non-empty, so the two
			// sides stay matched.
			if (detail.episodeList != null && detail.episodeList.size() > 0) {
				currentProgram.put("total", detail.total);
				currentProgram.put("cur", detail.cur);
				// 书目的分集列表
				JSONArray array = new JSONArray();
				for (int i = 0, l = detail.episodeList.size(); i < l; i++) {
					JSONObject item = new JSONObject();
					// PageItem fields go under different JSON names: bookId to eid, chapterId to
					// title, pageUrl to playurl, title to desc, index to listorder, count to size,
					// path to agid. Both getters reverse exactly this mapping, so change all of
					// them together.
					item.put("eid", ((PageItem) detail.episodeList.get(i)).bookId);
					item.put("title", ((PageItem) detail.episodeList.get(i)).chapterId);
					item.put("playurl", ((PageItem) detail.episodeList.get(i)).pageUrl);
					item.put("desc", ((PageItem) detail.episodeList.get(i)).title);
					item.put("listorder", ((PageItem) detail.episodeList.get(i)).index);
					item.put("size", ((PageItem) detail.episodeList.get(i)).count);
					item.put("agid", ((PageItem) detail.episodeList.get(i)).path);
					array.put(item);
				}
				currentProgram.put("episodeList", array);
			}
			
			SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			prefsEditor.remove("currentProgram");
			// The whole book, episodes included, becomes one JSON string under currentProgram and
			// replaces any earlier one.
			prefsEditor.putString("currentProgram", currentProgram.toString());
			prefsEditor.commit();
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}
	
	// 保存播放对象及其分集
	public final boolean savePlaySubsetInfo(List subsetList) {
		boolean success = false;
		// A null or empty list returns false before anything is written, so a previously saved
		// playSubsetInfo stays in place.
		if (subsetList == null) {
			return success;
		} else if (subsetList.size() <= 0) {
			return success;
		}
		// 取第一个分集的书目
		BookDetail detail = ((BookSubsetInfo) subsetList.get(0)).getBookDetail();
		try {
			JSONObject currentProgram = new JSONObject();
			// 书目属性
			currentProgram.put("cid", detail.cid);
			currentProgram.put("pid", detail.pid);
			currentProgram.put("pgid", detail.pgid);
			currentProgram.put("title", detail.title);
			currentProgram.put("titleshow", detail.titleShow);
			currentProgram.put("author", detail.author);
			currentProgram.put("authorweibo", detail.authorWeibo);
			currentProgram.put("announcer", detail.announcer);
			currentProgram.put("announcerweibo", detail.announcerWeibo);
			currentProgram.put("onedesc", detail.oneDesc);
			currentProgram.put("desc", detail.desc);
			currentProgram.put("pic", detail.pic);
			currentProgram.put("pic2", detail.pic2);
			currentProgram.put("pic3", detail.pic3);
			currentProgram.put("pic4", detail.pic4);
			currentProgram.put("pic5", detail.pic5);
			currentProgram.put("audiocount", detail.audioCount);
			currentProgram.put("partcount", detail.partCount);
			currentProgram.put("fee", detail.fee);
			currentProgram.put("favcount", detail.favCount);
			currentProgram.put("commentcount", detail.commentCount);
			currentProgram.put("serialize_status", detail.serializeStatus);
			currentProgram.put("free_status", detail.freeStatus);
			currentProgram.put("playcount", detail.playCount);
			currentProgram.put("name", detail.name);
			currentProgram.put("type", detail.type);
			// Same episode encoding as in saveCurrentProgram, decoded by getPlaySubsetInfo with
			// the same key mapping.
			if (detail.episodeList != null && detail.episodeList.size() > 0) {
				currentProgram.put("total", detail.total);
				currentProgram.put("cur", detail.cur);
				// 书目的分集列表
				JSONArray array = new JSONArray();
				for (int i = 0, l = detail.episodeList.size(); i < l; i++) {
					JSONObject item = new JSONObject();
					item.put("eid", ((PageItem) detail.episodeList.get(i)).bookId);
					item.put("title", ((PageItem) detail.episodeList.get(i)).chapterId);
					item.put("playurl", ((PageItem) detail.episodeList.get(i)).pageUrl);
					item.put("desc", ((PageItem) detail.episodeList.get(i)).title);
					item.put("listorder", ((PageItem) detail.episodeList.get(i)).index);
					item.put("size", ((PageItem) detail.episodeList.get(i)).count);
					item.put("agid", ((PageItem) detail.episodeList.get(i)).path);
					array.put(item);
				}
				currentProgram.put("episodeList", array);
			}
			// 播放列表中的分集
			JSONArray playList = new JSONArray();
			// Only eid, title and playurl are kept for each subset; any other state on a
			// BookSubsetInfo is not restored by getPlaySubsetInfo.
			for (int i = 0, l = subsetList.size(); i < l; i++) {
				JSONObject item = new JSONObject();
				item.put("eid", ((BookSubsetInfo) subsetList.get(i)).getEid());
				item.put("title", ((BookSubsetInfo) subsetList.get(i)).getTitle());
				item.put("playurl", ((BookSubsetInfo) subsetList.get(i)).getPlayUrl());
				playList.put(item);
			}
			currentProgram.put("playList", playList);
			
			SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			// Stored under its own key, independent of currentProgram, so the two entries can
			// describe different books.
			prefsEditor.remove("playSubsetInfo");
			prefsEditor.putString("playSubsetInfo", currentProgram.toString());
			prefsEditor.commit();
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}
	
	// 设置是否已登录
	public final boolean setLoggedIn(boolean loggedIn) {
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		prefsEditor.remove("isLogin");
		prefsEditor.putBoolean("isLogin", loggedIn);
		prefsEditor.commit();
		return true;
	}
	
	// 清空登录状态
	public final boolean clearLogin() {
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		// Afterwards isLoggedIn returns false, just as after setLoggedIn(false); the only
		// difference is whether the isLogin key remains in the file.
		prefsEditor.remove("isLogin");
		prefsEditor.commit();
		return true;
	}
	
	// 保存播放章节
	public final boolean savePlayItem(int playItem) {
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		prefsEditor.remove("playItem");
		prefsEditor.putInt("playItem", playItem);
		prefsEditor.commit();
		return true;
	}
	
	// 获取当前播放对象
	public final BookDetail getCurrentProgram() {
		BookDetail detail = null;
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Returns null when no book was saved, when the stored text fails to parse, or when a
		// field read with getString or getInt is missing. The catch resets detail to null, so a
		// half-filled BookDetail is never returned.
		if (prefs.contains("currentProgram")) {
			String content = prefs.getString("currentProgram", "");
			try {
				JSONObject currentProgram = new JSONObject(content);
				detail = new BookDetail();
				detail.cid = currentProgram.getString("cid");
				detail.pid = currentProgram.getString("pid");
				detail.pgid = currentProgram.getString("pgid");
				detail.title = currentProgram.getString("title");
				detail.titleShow = currentProgram.getString("titleshow");
				detail.author = currentProgram.getString("author");
				// Fields read through isNull fall back to a default when the key is absent or JSON
				// null: an empty string, or "0" for partcount, commentcount and playcount. All
				// other fields are required.
				detail.authorWeibo = currentProgram.isNull("authorweibo") ? "" : currentProgram.getString("authorweibo");
				detail.announcer = currentProgram.getString("announcer");
				detail.announcerWeibo = currentProgram.isNull("announcerweibo") ? "" : currentProgram.getString("announcerweibo");
				detail.oneDesc = currentProgram.getString("onedesc");
				detail.desc = currentProgram.getString("desc");
				detail.pic = currentProgram.isNull("pic") ? "" : currentProgram.getString("pic");
				detail.pic2 = currentProgram.isNull("pic2") ? "" : currentProgram.getString("pic2");
				detail.pic3 = currentProgram.isNull("pic3") ? "" : currentProgram.getString("pic3");
				detail.pic4 = currentProgram.isNull("pic4") ? "" : currentProgram.getString("pic4");
				detail.pic5 = currentProgram.isNull("pic5") ? "" : currentProgram.getString("pic5");
				detail.audioCount = currentProgram.getString("audiocount");
				detail.partCount = currentProgram.isNull("partcount") ? "0" : currentProgram.getString("partcount");
				detail.fee = currentProgram.getString("fee");
				detail.favCount = currentProgram.getString("favcount");
				detail.commentCount = currentProgram.isNull("commentcount") ? "0" : currentProgram.getString("commentcount");
				detail.serializeStatus = currentProgram.getString("serialize_status");
				detail.freeStatus = currentProgram.getString("free_status");
				detail.playCount = currentProgram.isNull("playcount") ? "0" : currentProgram.getString("playcount");
				detail.name = currentProgram.getString("name");
				detail.type = currentProgram.isNull("type") ? "" : currentProgram.getString("type");
				// 如果存在有子节列表
				JSONArray episodeList = currentProgram.optJSONArray("episodeList");
				if (episodeList != null && episodeList.length() > 0) {
					// When absent, total and cur fall back to null rather than to an empty string.
					detail.total = currentProgram.isNull("total") ? null : currentProgram.getString("total");
					detail.cur = currentProgram.isNull("cur") ? null : currentProgram.getString("cur");
					detail.episodeList = new ArrayList();
					// 分页列表
					for (int i = 0, l = episodeList.length(); i < l; i++) {
						JSONObject item = episodeList.getJSONObject(i);
						PageItem subItem = new PageItem();
						subItem.bookId = item.getString("eid");
						subItem.chapterId = item.getString("title");
						subItem.pageUrl = item.getString("playurl");
						subItem.title = item.isNull("desc") ? "" : item.getString("desc");
						// listorder and size must be present; getInt also accepts a numeric
						// string, but anything else throws and discards the whole book.
						subItem.index = item.getInt("listorder");
						subItem.count = item.getInt("size");
						subItem.path = item.getString("agid");
						detail.episodeList.add(subItem);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				detail = null;
			}
		}
		return detail;
	}
	
	// 清空当前播放对象
	public final boolean clearCurrentProgram() {
		boolean success = false;
		try {
			SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			// Only currentProgram is removed; playSubsetInfo, the play state and the play item
			// stay.
			prefsEditor.remove("currentProgram");
			prefsEditor.commit();
			success = true;
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
		}
		return success;
	}
	
	// 获取播放状态
	public final int getPlayState() {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// Returns 0 both for a saved 0 and when nothing was saved; the contains check gives the
		// same result as getInt's default.
		return prefs.contains("playState")? prefs.getInt("playState", 0) : 0;
	}
	
	// 清空播放状态
	public final boolean clearPlayState() {
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		prefsEditor.remove("playState");
		prefsEditor.commit();
		return true;
	}
	
	// 获取播放章节
	public final int getPlayItem() {
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		// As with getPlayState, 0 also stands for a value that was never saved.
		return prefs.contains("playItem")? prefs.getInt("playItem", 0) : 0;
	}
	
	// 清空播放章节
	public final boolean clearPlayItem() {
		SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		prefsEditor.remove("playItem");
		prefsEditor.commit();
		return true;
	}
	
	// 获取播放对象及其分集
	public final ArrayList getPlaySubsetInfo() {
		// The list is created up front, so the method never returns null; callers get an empty
		// list when nothing is saved or decoding fails before any item is added.
		ArrayList subsetList = new ArrayList();
		SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		if (prefs.contains("playSubsetInfo")) {
			String content = prefs.getString("playSubsetInfo", "");
			try {
				// The book is decoded as in getCurrentProgram, except that a failure here leaves
				// the list empty instead of returning null.
				JSONObject currentProgram = new JSONObject(content);
				BookDetail detail = new BookDetail();
				detail.cid = currentProgram.getString("cid");
				detail.pid = currentProgram.getString("pid");
				detail.pgid = currentProgram.getString("pgid");
				detail.title = currentProgram.getString("title");
				detail.titleShow = currentProgram.getString("titleshow");
				detail.author = currentProgram.getString("author");
				detail.authorWeibo = currentProgram.isNull("authorweibo") ? "" : currentProgram.getString("authorweibo");
				detail.announcer = currentProgram.getString("announcer");
				detail.announcerWeibo = currentProgram.isNull("announcerweibo") ? "" : currentProgram.getString("announcerweibo");
				detail.oneDesc = currentProgram.getString("onedesc");
				detail.desc = currentProgram.getString("desc");
				detail.pic = currentProgram.isNull("pic") ? "" : currentProgram.getString("pic");
				detail.pic2 = currentProgram.isNull("pic2") ? "" : currentProgram.getString("pic2");
				detail.pic3 = currentProgram.isNull("pic3") ? "" : currentProgram.getString("pic3");
				detail.pic4 = currentProgram.isNull("pic4") ? "" : currentProgram.getString("pic4");
				detail.pic5 = currentProgram.isNull("pic5") ? "" : currentProgram.getString("pic5");
				detail.audioCount = currentProgram.getString("audiocount");
				detail.partCount = currentProgram.isNull("partcount") ? "0" : currentProgram.getString("partcount");
				detail.fee = currentProgram.getString("fee");
				detail.favCount = currentProgram.getString("favcount");
				detail.commentCount = currentProgram.isNull("commentcount") ? "0" : currentProgram.getString("commentcount");
				detail.serializeStatus = currentProgram.getString("serialize_status");
				detail.freeStatus = currentProgram.getString("free_status");
				detail.playCount = currentProgram.isNull("playcount") ? "0" : currentProgram.getString("playcount");
				detail.name = currentProgram.getString("name");
				detail.type = currentProgram.isNull("type") ? "" : currentProgram.getString("type");
				// 如果存在有子节列表（没有分集时不会保存该字段）
				JSONArray episodeList = currentProgram.optJSONArray("episodeList");
				if (episodeList != null && episodeList.length() > 0) {
					detail.total = currentProgram.isNull("total") ? null : currentProgram.getString("total");
					detail.cur = currentProgram.isNull("cur") ? null : currentProgram.getString("cur");
					detail.episodeList = new ArrayList();
					// 分页列表
					for (int i = 0, l = episodeList.length(); i < l; i++) {
						JSONObject item = episodeList.getJSONObject(i);
						PageItem subItem = new PageItem();
						subItem.bookId = item.getString("eid");
						subItem.chapterId = item.getString("title");
						subItem.pageUrl = item.getString("playurl");
						subItem.title = item.isNull("desc") ? "" : item.getString("desc");
						subItem.index = item.getInt("listorder");
						subItem.count = item.getInt("size");
						subItem.path = item.getString("agid");
						detail.episodeList.add(subItem);
					}
				}
				// getJSONArray throws when playList is absent, which ends decoding with the list
				// still empty.
				JSONArray playList = currentProgram.getJSONArray("playList");
				if (playList != null && playList.length() > 0) {
					// Items are added one at a time, so a failure partway keeps the ones already
					// added: if the third of five entries lacks title, the caller gets the first
					// two.
					for (int i = 0, l = playList.length(); i < l; i++) {
						JSONObject item = playList.getJSONObject(i);
						BookSubsetInfo subsetInfo = new BookSubsetInfo();
						subsetInfo.setEid(item.getString("eid"));
						subsetInfo.setTitle(item.getString("title"));
						subsetInfo.setPlayUrl(item.getString("playurl"));
						// Every returned item references this same BookDetail instance, so a
						// change made through one item is seen through all of them.
						subsetInfo.setBookDetail(detail);
						subsetList.add(subsetInfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return subsetList;
	}
	
	// 清空播放列表和对象
	public final boolean clearPlaySubsetInfo() {
		boolean success = false;
		try {
			SharedPreferences.Editor prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
			// Removes the play list together with its copy of the book; currentProgram is stored
			// separately and stays.
			prefsEditor.remove("playSubsetInfo");
			prefsEditor.commit();
			success = true;
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
		}
		return success;
	}
}

/*
 * Wraps event reporting through b_2.a from the com.umeng.a package. Each method sends either a
 * fixed event name or a prefix joined to an id. Most methods also pass a HashMap of string
 * attributes, and one passes a duration as well. A new map is built on every call, and the methods
 * share no state other than the constant event-name strings.
 */
package com.zalratia.main.util;

import android.content.Context;

import com.umeng.a.b_2;

import java.util.HashMap;

/**
 * 此类的功能是对友盟统计接口API的统计调用封装。
 * 
 */
public final class Analytics {

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 1、页面访问量和自定义事件（不带参数）
	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////

	// ///////////////事件EventObject///////////////////
	
	private static String bookCollectPrefix = "Book_Collect_Cid_";
	/**
	 * Each prefix is joined to an id, so every book gets its own event name: "Book_Listen_Cid_"
	 * plus "42" gives "Book_Listen_Cid_42". A null id is joined as the text "null".
	 */
	private static String bookListenPrefix = "Book_Listen_Cid_";
	private static String bookDownloadPrefix = "Book_Download_Cid_";
	private static String audioDownloadPrefix = "Audio_Download_Cid_";
	private static String bookClickPrefix = "Book_Click_Cid_";

	// /////////// 2、页面访问量和自定义事件（带参数）///////////////////
	
	// 首页刷新
	private static String homeRefreshEvent = "Home_Refresh";
	//推荐界面点击书名
	private static String recommendClickEvent = "Recommend_Click";
	//排行界面点击书名
	private static String rankClickEvent = "Rank_Click";
	//免费界面点击书名
	private static String freeClickEvent = "Free_Click";
	//最新界面点击书名
	private static String newClickEvent="New_Click";
	//分类浏览界面点击类型
	private static String typesClickEvent="Types_Click";	
	//分类浏览界面点击关键字
	private static String keysClickEvent="Keys_Click";
	//搜索书籍界面点击搜索按钮
	private static String searchBookEvent="Search_Book";	
	//书籍信息界面点击按钮
	private static String bookInfoButClickEvent="BookInfo_But_Click";
	//书籍信息界面购买
	private static String bookInfoBuyClickEvent="BookInfo_Buy_Click";
	//历史界面点击续听
	private static String historyContinueClickEvent="Histroy_Continue_Click";	
	//播放界面点击按钮
	private static String playButClickEvent="Play_But_Click";	
	//播放界面休眠方式
	private static String playSleepEvent="Play_Sleep_Event";
	//设置界面点击按钮
	private static String setButClickEvent="Set_But_Click";

	
	// ///////////////属性（Key）取值（Value）///////////////////
	private static String VALUE_1 = "1";
	
	/**
	 * Unlike VALUE_1 and VALUE_4, these two values are public and so can be read from other
	 * classes.
	 */
	public static String VALUE_2 = "2";
	public static String VALUE_3 = "3";

	private static String VALUE_4 = "4";

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 2、函数封装
	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 首页刷新
	 */

	public static void trackHomeRefresh(Context context) {
		// The two-argument form sends the event name alone, with no attribute map.
		b_2.a(context, homeRefreshEvent);
	}
	/**
	 * 推荐界面点击书名
	 */
	public static void trackRecommendClick(Context context, String bookName) {
		// A HashMap accepts a null value, so a null bookName is still put under the key
		// "bookName".
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		b_2.a(context, recommendClickEvent, map);
	}
	
	/**
	 * 下载book
	 */
	public static void trackBookDownload(Context context, String cid, String bookName) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		// Downloads are counted per book: the event name is bookDownloadPrefix followed by the
		// cid, not a shared name.
		b_2.a(context, bookDownloadPrefix + cid, map);
	}
	
	/**
	 * 收藏book
	 */
	public static void trackBookCollect(Context context, String cid, String bookName,String bl) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		// The value of bl is sent under the "location" key beside the book name.
		map.put("location", bl);
		b_2.a(context, bookCollectPrefix + cid, map);
	}

	/**
	 * 设置ObjectID、属性、取值 统计book听
	 */
	public static void trackBookListen(Context context, String cid, String bookName, long millSecond) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		// This is the only method that passes a fourth argument, millSecond, along with the map.
		b_2.a(context, bookListenPrefix + cid, map, millSecond);
	}

	/**
	 * 历史界面点击续听
	 */
	
	public static void trackHistoryContinue(Context context) {
		b_2.a(context, historyContinueClickEvent);
	}
	
	/**
	 * 排行界面点击书名
	 */
	public static void trackRankClick(Context context, String bookName) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		b_2.a(context, rankClickEvent, map);
	}

	/**
	 * 音频下载统计
	 * 
	 * @param objectId
	 *            记录ID
	 * @param bookName
	 *            书名
	 */
	public static void trackAudioDownload(Context context, String objectId, String bookName) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		// Uses the same per-id naming as the book events, but with the audio prefix and the
		// objectId.
		b_2.a(context, audioDownloadPrefix +objectId, map);
	}

	/**
	 * 免费界面点击书名
	 */
	public static void trackFreeClick(Context context, String bookName) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		b_2.a(context, freeClickEvent, map);
	}

	/**
	 * 点击书名
	 */
	public static void trackBookClick(Context context, String objectId, String bookName) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		// Book clicks are named per objectId; the per-screen click events above use fixed names
		// instead.
		b_2.a(context, bookClickPrefix + objectId, map);
	}

	/**
	 * 最新界面点击书名
	 */
	
	public static void trackNewClick(Context context, String bookName){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("bookName", bookName);
		b_2.a(context, newClickEvent, map);
	}
	
	/**
	 * 书籍信息界面购买
	 */
	
	public static void trackBookBuy(Context context, String buy,String bookName){
		HashMap<String, String> map = new HashMap<String, String>();
		// Sends two attributes, "buy" and "bookName", under one fixed event name.
		map.put("buy", buy);
		map.put("bookName", bookName);
		b_2.a(context, bookInfoBuyClickEvent, map);
	}
	
	
	/**
	 * 分类浏览界面点击类型
	 */
	public static void trackTypesClick(Context context,String type){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		// The attribute here is "type", while trackKeysClick and trackSearchBook both use "key".
		b_2.a(context, typesClickEvent, map);
	}
	/**
	 * 分类浏览界面点击关键字
	 */
	public static void trackKeysClick(Context context,String key){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("key", key);
		b_2.a(context, keysClickEvent, map);
	}
	
	/**
	 * 搜索书籍界面点击搜索按钮
	 */
	
	public static void trackSearchBook(Context context, String key){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("key", key);
		// Qualifying the field with the class name reads the same static field as the unqualified
		// form used elsewhere.
		b_2.a(context, Analytics.searchBookEvent, map);
	}
	
	/**
	 * 书籍信息界面点击按钮
	 */
	
	
	public static void trackBookInfoButClick(Context context, String but){
		HashMap<String, String> map = new HashMap<String, String>();
		// The key is spelled "buttenText" as written; trackPlayButClick and trackSetButClick use
		// the same spelling, so a change here must also be made there.
		map.put("buttenText", but);
		b_2.a(context, bookInfoButClickEvent, map);
	}
	
	/**
	 * 播放界面点击按钮
	 */
	public static void trackPlayButClick(Context context, String but){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("buttenText", but);
		b_2.a(context, Analytics.playButClickEvent, map);	
	}
	
	/**
	 * 播放界面休眠方式
	 */
	public static void trackSleepEvent(Context context, String time){
		HashMap<String, String> map = new HashMap<String, String>();
		// The sleep mode is sent as a string under the "time" key.
		map.put("time", time);
		b_2.a(context, playSleepEvent,map);
	}
	
	/**
	 * 设置界面点击按钮
	 */
	public static void trackSetButClick(Context context, String but){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("buttenText", but);
		b_2.a(context, setButClickEvent, map);
	}
	
}

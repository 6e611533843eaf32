/*
 * Static helpers for sharing to Weibo: clearing login cookies, opening ShareActivity with the
 * share data as extras, and starting a background share while a progress dialog is shown. The
 * dialog and the handler are static fields, which ShareListener2 uses to dismiss the dialog and
 * report the result, so only one share at a time has its own dialog. isNotExpired checks a stored
 * token against its expiry time.
 */
package com.zalratia.main.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.weibo.sdk.android.WeiboException;
import com.zalratia.main.activity.ShareActivity;

public final class ShareHelper {
	
	/**
	 * Set by shareContent and dismissed by ShareListener2 when a share completes.
	 */
	static Dialog progressDialog; // 显示分享中
	static Context appContext;

	
	public static Handler handler = new MessageHandler();
		
	public static void clearSession(Activity activity){
		// The CookieSyncManager is created before CookieManager is used, so the cookie removal has
		// a sync manager.
		CookieSyncManager.createInstance(activity.getApplicationContext());  
	    CookieManager cookieManager = CookieManager.getInstance();  
	    cookieManager.removeAllCookie();  
		com.weibo.sdk.android.a.a_2.a(activity);
	}

	/**
	 * Always returns true once the activity is started; it does not wait for the share.
	 */
	public static boolean startShareActivity(Activity activity, String text, String imagepath, String circleId, String title){
		Intent intent = new Intent(activity, ShareActivity.class);		
		intent.putExtra("com.weibo.android.appkey", "YOUR_WEIBO_APP_KEY");
		intent.putExtra("com.weibo.android.redirect_url", "http://www.app-site.example");
		intent.putExtra("com.weibo.android.content", text);
		intent.putExtra("com.weibo.android.pic.uri", imagepath);
		intent.putExtra("com.weibo.android.type", circleId);
		intent.putExtra("com.weibo.android.title", title);
		activity.startActivity(intent);
	
		return true;
	}
		
	/**
	 * Needs a non-empty token and either text or an image, and throws before showing any dialog if
	 * these are missing. The dialog is shown on the calling thread, and the ShareTask then runs on
	 * a new thread, so true means started, not finished.
	 */
	public static boolean shareContent(Context context, com.weibo.sdk.android.j wc, String content, String imgPath) throws WeiboException {
		if (TextUtils.isEmpty(wc.b())) {
			throw new WeiboException("token can not be null!");
		}
		appContext = context;
		
		if(TextUtils.isEmpty(content) && TextUtils.isEmpty(imgPath)) {
			throw new WeiboException("weibo content can not be null!");
		}
		
		// 显示分享中
		progressDialog = ProgressDialog.show(context, "", "分享中...", true, false);
				
		ShareTask st = new ShareTask(wc, imgPath, content);
		Thread task = new Thread(st);
		task.start();

		return true;
	}
		
	// 微博过期检测
	public static boolean isNotExpired(String token, long expires_in) {
		// expires_in is compared with the current epoch time in milliseconds, and 0 means it never
		// expires: a non-empty token with 0 gives true, while an empty token always gives false.
		return ((!TextUtils.isEmpty(token)) && ((expires_in == 0) || (System.currentTimeMillis() < expires_in)));
	}
	
}

/*
 * Process-wide Application that keeps shared state in static fields: its own instance, the
 * TrackStore book database and the ListenDatabase cache. onCreate stores the instance and
 * registers the crash handler. It then copies the device id, subscriber id and screen size from
 * DeviceInfo into AppState. Last, it creates the two databases if they are not already set. Other
 * classes reach these statics directly, so they rely on onCreate having run first.
 */
package com.zalratia.main;

import android.app.Application;

import com.zalratia.main.api.EucApiClient;
import com.zalratia.main.api.Session;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.crashhandler.CrashHandler;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.ListenDatabase;
import com.zalratia.main.util.TrackStore;

import java.util.List;

public class MyApp extends Application {

	public static int pendingCount = 0;
	public static boolean debugMode = false;

	public static int retryCount = 0;

	public static List bookList;

	private static MyApp instance;

	public static TrackStore bookDatabase;

	public static BookSubsetInfo currentBook;

	public static ListenDatabase cacheManager;

	public static MyApp getInstance() {
		return instance;
	}

	/**
	 * These singletons are fetched when the field initialisers run, which is before onCreate.
	 */
	public Session settings = Session.getInstance();
	private AudioStoreClient sessions = AudioStoreClient.getInstance();
	public EucApiClient status = EucApiClient.getInstance();

	@Override
	public void onCreate() {
		// Set before anything else so that getInstance() and the DeviceInfo call below already see
		// this object.
		instance = this;
		super.onCreate();

		CrashHandler crashHandler = CrashHandler.getInstance();

		// 注册crashHandler
		crashHandler.init(getApplicationContext());

		// 获得DeviceInfo参数
		DeviceInfo deviceInfo = new DeviceInfo(instance);
		AppState.shareTitle = deviceInfo.getDeviceId();
		AppState.shareContent = deviceInfo.getSubscriberId();
		AppState.shareType = deviceInfo.getScreenWidth();
		AppState.shareCount = deviceInfo.getScreenHeight();
		
		// Each store is built only when its static is still null, so a store that already exists
		// in the process is reused rather than replaced.
		if (bookDatabase == null)
			bookDatabase = new TrackStore(instance);
		if(cacheManager== null)
			cacheManager=new ListenDatabase(instance);
	}

	@Override
	public void onTerminate() {
		// After termination, getInstance() returns null.
		instance = null;
		super.onTerminate();

	}
}

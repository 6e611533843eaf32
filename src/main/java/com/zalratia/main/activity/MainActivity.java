/*
 * Runs the app's main screen, which holds seven full-screen pages in one layout: home shelves,
 * listen records, favourites, login, account, download records and settings. The static
 * currentPage picks the page to show. Switching hides all seven, shows one, then calls initPage to
 * bind that page's views and start its loads, initTopBar to bind the top bar inside it, and
 * layoutPage to size everything from the screen width that initPage stores in AppState.shareType.
 * Slow work runs on new threads that are handed the activity, and the show* methods fill grids and
 * lists from the lists held in MyApp's settings. A slide-in drawer and a side panel are opened
 * through updateMenuState and toggleToolbar, and updateOverlayState blocks the page underneath
 * while either is open.
 */
package com.zalratia.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.weibo.sdk.android.b_2;
import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.TradeRecord;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Pair;
import com.zalratia.main.api.NamedToken;
import com.zalratia.main.base.BookListAdapter;
import com.zalratia.main.base.DownloadBroadcastReceiver;
import com.zalratia.main.base.DownloadListAdapter;
import com.zalratia.main.base.DownloadSelectAdapter;
import com.zalratia.main.base.FavoriteAdapter;
import com.zalratia.main.base.GridAdapter;
import com.zalratia.main.base.HistoryAdapter;
import com.zalratia.main.base.KeywordAdapter;
import com.zalratia.main.base.MainBroadcastReceiver;
import com.zalratia.main.feed.HistoryEntry;
import com.zalratia.main.feed.KeywordPair;
import com.zalratia.main.service.DownloadService;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.OrderRecordStore;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.DiskCache;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.Episode;
import com.zalratia.main.util.DiskCache;
import com.zalratia.main.util.ImageLoader;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.OrderRecordStore;
import com.zalratia.main.util.RecordDao;
import com.zalratia.main.util.UserConfigPrefs;
import com.zalratia.main.util.ViewRecycler;
import com.zalratia.main.util.ShareHelper;
import com.zalratia.main.widget.PullToRefreshView;
import com.zalratia.main.widget.RefreshListener;
import com.zalratia.main.widget.RefreshListener2;
import com.zalratia.main.widget.SlipButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements UpdatePointsNotifier,
		RefreshListener2, RefreshListener {

	/**
	 * Picks the login prompt in initPage: 1, 2 and 3 each select their own hint, and every other
	 * value, 0 included, selects the default one.
	 */
	public static int purchaseHintType;
	public static int sortMode = 0;
	public static com.weibo.sdk.android.j accessToken;
	public static Context appContext;
	private static Intent launchIntent;
	public static PendingIntent contentIntent;
	public static Notification notification;
	public static NotificationManager notificationManager;
	public static int PAGE_HOME = 0;
	public static int PAGE_LISTEN = 1;
	public static int PAGE_BOOK = 2;
	public static int PAGE_LOGIN = 3;
	public static int PAGE_ACCOUNT = 4;
	public static int PAGE_RECORD = 5;
	public static int PAGE_SETTINGS = 6;
	/**
	 * Because currentPage is static it outlives any single activity instance. onStart rebuilds
	 * whichever page it names, and onKeyDown sets it to PAGE_ACCOUNT before leaving the login page
	 * for a player screen, so the account page shows on return.
	 */
	public static int currentPage = MainActivity.PAGE_HOME;
	/**
	 * drawerOpen follows the slide menu driven by updateMenuState, and menuOpen follows the side
	 * panel driven by toggleToolbar. onResume reapplies both. onKeyDown closes the drawer first,
	 * then the panel, and only with both closed treats back as navigation.
	 */
	public static boolean drawerOpen = false;
	public static boolean menuOpen = false;
	static String cachedSearch = "";
	public static String notificationText = "";
	public static int loadingFlag = 0;
	/**
	 * The binding text shown on the settings page. initPage's settings branch and unbindWeibo both
	 * save it under the "weibo" preference key.
	 */
	public static String weiboStatus = "\u672a\u7ed1\u5b9a";
	RelativeLayout loginPage;
	RelativeLayout accountPage;
	RelativeLayout recordPage;
	RelativeLayout settingsPage;
	OrderRecordStore dataLoader;
	TradeRecord recordAdapter;
	public DownloadListAdapter episodeAdapter;
	public DownloadSelectAdapter gridAdapter;
	View guideView;
	GridView featuredGrid;
	GridView latestGrid;
	GridView topGrid;
	GridView hotGrid;
	GridView recommendGrid;
	TextView featuredTitle;
	TextView latestTitle;
	TextView topTitle;
	TextView hotTitle;
	TextView recommendTitle;
	Button featuredMore;
	Button latestMore;
	GridAdapter hotAdapter;
	GridAdapter recommendAdapter;
	List feedItems;
	ListView feedList;
	private Button menuToggle;
	Button actionButton;
	private Button panelToggle;
	private Button tabHome;
	private Button tabListen;
	private Button tabBook;
	private Button tabLogin;
	private Button tabRecord;
	private Button tabSettings;
	private Button tabAccount;
	private Button searchButton;
	EditText searchInput;
	Button clearSearchButton;
	private long lastBackTime;
	private MainBroadcastReceiver mainReceiver;
	private PlayStateReceiver stateReceiver;
	private RelativeLayout slideMenu;
	private RelativeLayout menuOverlay;
	private RelativeLayout currentPageView;
	ListView playList;
	Button topMore;
	Button hotMore;
	Button recommendMore;
	private LinearLayout featuredHeader;
	private LinearLayout latestHeader;
	private LinearLayout topHeader;
	private LinearLayout hotHeader;
	private LinearLayout recommendHeader;
	TextView featuredEmpty;
	TextView latestEmpty;
	TextView topEmpty;
	TextView hotEmpty;
	TextView recommendEmpty;
	private RelativeLayout featuredLeftCell;
	private RelativeLayout latestLeftCell;
	private RelativeLayout topLeftCell;
	private RelativeLayout hotLeftCell;
	private RelativeLayout recommendLeftCell;
	private RelativeLayout featuredRightCell;
	private RelativeLayout latestRightCell;
	private RelativeLayout topRightCell;
	private RelativeLayout hotRightCell;
	private RelativeLayout recommendRightCell;
	GridAdapter featuredAdapter;
	GridAdapter latestAdapter;
	GridAdapter topAdapter;
	BookDetail selectedBook;
	ListView downloadList;
	private RelativeLayout batchBar;
	private Button selectAllButton;
	private RelativeLayout selectPanel;
	CheckBox selectAllBox;
	private Button deleteButton;
	private Button deselectButton;
	private DownloadBroadcastReceiver downloadReceiver;
	Button recordButton1;
	Button recordButton2;
	Button recordButton3;
	Button recordButton4;
	private RelativeLayout userLayout;
	TextView accountNameText;
	TextView accountBalanceText;
	ImageView accountIcon;
	private RelativeLayout walletLayout;
	private SlipButton autoDownSwitch;
	private SlipButton backPlaySwitch;
	private RelativeLayout weiboBindLayout;
	BookListAdapter playAdapter;
	private ListView favoriteList;
	private List bookData;
	private TextView loginHintText;
	EditText usernameInput;
	EditText passwordInput;
	private TextView registerHint;
	private Button loginButton;
	private Button registerButton;
	private Button forgetMobileButton;
	private TextView usernameText;
	private TextView userInfoText;
	TextView pointsNameLabel;
	TextView coinBalanceText;
	private RelativeLayout tradeLayout;
	private RelativeLayout purchaseLayout;
	private RelativeLayout offersLayout;
	private RelativeLayout exchangeLayout;
	private Button syncButton;
	String pointsMessage;
	TextView weiboText;
	private RelativeLayout clearCacheLayout;
	TextView cacheDisplay;
	private RelativeLayout aboutLayout;
	private RelativeLayout aboutEarringsLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout rateAppLayout;
	private RelativeLayout moreAppsLayout;
	private b_2 shareApi;
	com.umeng.fb.n agent;
	PullToRefreshView refreshView;
	RelativeLayout homePage;
	RelativeLayout listenPage;
	RelativeLayout bookPage;
	/**
	 * syncRecords shows its progress dialog only while this is nonzero; the sync thread starts
	 * either way.
	 */
	int loadState = 0;
	/**
	 * The last total passed to getUpdatePoints. It starts at 0, so the first report can never
	 * count as a drop.
	 */
	int pointsTotal = 0;
	float ratio = 0.0F;
	float unusedRatio = 0.0F;
	float unusedRatio2 = 0.0F;
	/**
	 * onCreate reads all four exchange ratios from preferences with these same defaults.
	 * showExchangeDialog uses only reverseRatio and vcReverseRatio.
	 */
	float ratioValue = 0.1F;
	float reverseRatio = 10.0F;
	float vcRatio = 0.1F;
	float vcReverseRatio = 10.0F;
	int pointsDelta = 0;
	/**
	 * With 0 the download page uses DownloadListAdapter and shows record buttons 1 and 3. Any
	 * other value uses DownloadSelectAdapter and shows buttons 2 and 4.
	 */
	int listMode = 0;
	/**
	 * Passed to each new download adapter. onKeyDown resets it to false when the user backs out of
	 * the record page.
	 */
	boolean editMode = false;
	/**
	 * Each handler wraps the activity. showHomeData posts the same what code to all five home
	 * handlers at once, or to emptyHomeHandler alone while any shelf list is still null.
	 */
	Handler homeHandler1 = new MainLoadHandler(this);
	Handler homeHandler2 = new MainStatusHandler(this);
	Handler homeHandler3 = new MainInitHandler(this);
	Handler homeHandler4 = new MainSetupHandler(this);
	Handler homeHandler5 = new MainDataLoadHandler(this);
	Handler feedHandler = new MainRefreshHandler(this);
	private Handler emptyHomeHandler = new MainUpdateHandler(this);
	Handler listenHandler = new MainLoginResultHandler(this);
	private Handler pageHandler = new MainPageHandler(this);
	Handler listenedEmptyHandler = new ListenedEmptyHandler(this);
	Handler favoriteEmptyHandler = new FavoriteEmptyHandler(this);
	Handler cancelFavoriteHandler = new CancelFavoriteHandler(this);
	Handler loginResultHandler = new LoginResultHandler(this);
	Handler dataRefreshHandler = new DataRefreshHandler(this);
	Handler favoriteListHandler = new FavoriteListHandler(this);
	Handler playListHandler = new PlayListHandler(this);
	Handler playResultHandler = new PlayResultHandler(this);
	Handler walletBalanceHandler = new WalletBalanceHandler(this);
	Handler exchangeRateHandler = new ExchangeRateHandler(this);
	Handler loginStateHandler = new LoginStateHandler(this);
	Handler exchangeResultHandler = new ExchangeResultHandler(this);
	Handler exchangeSuccessHandler = new ExchangeSuccessHandler(this);
	Handler downloadEmptyHandler = new DownloadEmptyHandler(this);
	private Handler pointsHandler = new UserStateHandler(this);
	/**
	 * This handler is created along with the activity, so it is bound to the looper of the thread
	 * that built it. getUpdatePoints sets pointsMessage and then posts pointsRunnable through it.
	 */
	private Handler uiHandler = new Handler();
	private Runnable pointsRunnable = new TextUpdateTask(this);

	static void loadExchangeRatio(MainActivity activity) {
		// A dialog that is already showing, for example from another task still running, is reused
		// instead of a second one being stacked on top. The last two arguments make the dialog
		// indeterminate and cancelable. The worker thread starts whether or not a new dialog was
		// made.
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		new Thread(new ExchangeRatioTask(activity)).start();
	}

	static void showAccountPage(MainActivity activity) {
		currentPage = PAGE_ACCOUNT;
		activity.homePage.setVisibility(View.GONE);
		activity.listenPage.setVisibility(View.GONE);
		activity.bookPage.setVisibility(View.GONE);
		activity.loginPage.setVisibility(View.GONE);
		activity.accountPage.setVisibility(View.GONE);
		activity.recordPage.setVisibility(View.GONE);
		activity.settingsPage.setVisibility(View.GONE);
		// All seven pages are hidden before the target is shown, so the page that was visible is
		// cleared without being tracked.
		activity.accountPage.setVisibility(View.VISIBLE);
		// The order matters. initPage binds the page's views and stores the screen width.
		// initTopBar rebinds actionButton to this page's copy. layoutPage then reads both, so
		// running it earlier would size the previous page's action button.
		activity.initPage();
		activity.initTopBar();
		activity.layoutPage();
		loadBookList();
		// Passes "earringscenter", the same tag updateOverlayState hands to setupPlayButton for
		// this page when an overlay closes.
		activity.setupPlayButton(activity.actionButton, false, "earringscenter");
	}

	static void showSettingsPage(MainActivity activity) {
		currentPage = PAGE_SETTINGS;
		activity.homePage.setVisibility(View.GONE);
		activity.listenPage.setVisibility(View.GONE);
		activity.bookPage.setVisibility(View.GONE);
		activity.loginPage.setVisibility(View.GONE);
		activity.accountPage.setVisibility(View.GONE);
		activity.recordPage.setVisibility(View.GONE);
		activity.settingsPage.setVisibility(View.GONE);
		activity.settingsPage.setVisibility(View.VISIBLE);
		activity.initPage();
		activity.initTopBar();
		activity.layoutPage();
		loadBookList();
		// The settings page passes an empty tag, as updateOverlayState does for it.
		activity.setupPlayButton(activity.actionButton, false, "");
	}

	static void loadCoinBalance(MainActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		new Thread(new CoinBalanceTask(activity)).start();
	}

	static void showExchangeDialog(MainActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The message shows the ratio as (int)(reverseRatio / vcReverseRatio). With the defaults
		// 10.0 and 10.0 it reads 1; with 25.0 and 10.0 the cast truncates 2.5 to 2. The dialog
		// only asks the question, and the confirm and cancel listeners act on the answer.
		builder.setMessage("\u662f\u5426\u4e00\u6b21\u6027\u5c06" + AppState.pointsName + "\u5151\u6362\u6210"
				+ AppState.coinName + "\uff0c\u5151\u6362\u6bd4\u4f8b\uff1a" + (int) (activity.reverseRatio / activity.vcReverseRatio)
				+ AppState.pointsName + "\u5151\u63621" + AppState.coinName);
		builder.setTitle(new StringBuilder(String.valueOf(AppState.pointsName)).append("\u5151\u6362").toString());
		builder.setPositiveButton("\u786e\u5b9a", new ExchangeConfirmListener(activity));
		builder.setNegativeButton("\u53d6\u6d88", new ExchangeCancelListener(activity));
		builder.create().show();
	}

	static void exchangePoints(MainActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		new Thread(new ExchangePointsTask(activity)).start();
	}

	static void exchangeCoins(MainActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		// Uses the same dialog reuse as loadExchangeRatio, then runs the coin exchange on its own
		// thread.
		new Thread(new ExchangeCoinsTask(activity)).start();
	}

	static void deleteDownloads(MainActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		// The selected records are deleted on a worker thread while the shared progress dialog is
		// shown.
		new Thread(new DeleteDownloadsTask(activity)).start();
	}

	static void showDownloadList(MainActivity activity) {
		// The list view is looked up again and its adapter rebuilt from MyApp's downloadList on
		// every call. Check marks from an earlier adapter are lost, and the new check array has
		// one unchecked slot per record.
		activity.downloadList = (ListView) activity.recordPage.findViewById(2131427572);
		if (MyApp.getInstance().settings.downloadList != null && MyApp.getInstance().settings.downloadList.size() > 0) {
			// listMode picks one of two adapter types. Each type comes with its own click and
			// long-click listener pair, so both listeners are swapped together with the adapter.
			if (activity.listMode == 0) {
				boolean[] checked = new boolean[MyApp.getInstance().settings.downloadList.size()];
				for (int i = 0; i < checked.length; i++) {
					checked[i] = false;
				}
				activity.episodeAdapter = new DownloadListAdapter(activity, activity, MyApp.getInstance().settings.downloadList,
						activity.editMode, checked);
				activity.downloadList.setAdapter(activity.episodeAdapter);
				activity.downloadList.setOnItemClickListener(new DownloadItemClickListener(activity));
				activity.downloadList.setOnItemLongClickListener(new MainDownloadLongClickListener(activity));
			} else {
				boolean[] checked = new boolean[MyApp.getInstance().settings.downloadList.size()];
				for (int i = 0; i < checked.length; i++) {
					checked[i] = false;
				}
				activity.gridAdapter = new DownloadSelectAdapter(activity, activity, MyApp.getInstance().settings.downloadList,
						activity.editMode, checked);
				activity.downloadList.setAdapter(activity.gridAdapter);
				activity.downloadList.setOnItemClickListener(new DownloadGridItemClickListener(activity));
				activity.downloadList.setOnItemLongClickListener(new DownloadGridItemLongClickListener(activity));
			}
			activity.downloadList.setSelector(2130837631);
			// Restores the scroll position held in AppState.updateFlag, the same field the listen
			// and favourite lists restore from.
			activity.downloadList.setSelection(AppState.updateFlag);
			activity.downloadList.setOnScrollListener(new DownloadListScrollListener(activity));
		} else {
			// With no records the adapter is set to null, so rows from an earlier list do not stay
			// on screen.
			activity.downloadList.setAdapter(null);
		}
	}

	// Even indices first, then odd ones, so the two-row grid fills row by row.
	private static List interleaveItems(List items, int count) {
		// Worked example with items a to e and count 5: indices 0, 2 and 4, then 1 and 3, give a,
		// c, e, b, d. A 3-column grid then shows a c e on row one and b d on row two. Items past
		// count are left out.
		List mixed = new ArrayList();
		int total = items.size();
		int idx;
		if ((items == null) || (total <= 0)) {
			return mixed;
		}

		idx = 0;
		while (true) {
			if (idx >= count) {
				idx = 1;
				while (idx < count) {
					mixed.add(items.get(idx));
					idx += 2;
				}
				break;
			}
			mixed.add(items.get(idx));
			idx += 2;
		}
		return mixed;
	}

	private void setContentMargin(int paramInt) {
		if (currentPage != PAGE_HOME) {
			if (currentPage == PAGE_LISTEN) {
				currentPageView = listenPage;
			} else if (currentPage == PAGE_BOOK) {
				currentPageView = bookPage;
			} else if (currentPage == PAGE_LOGIN) {
				currentPageView = loginPage;
			} else if (currentPage == PAGE_ACCOUNT) {
				currentPageView = accountPage;
			} else if (currentPage == PAGE_RECORD) {
				currentPageView = recordPage;
			} else if (currentPage == PAGE_SETTINGS) {
				currentPageView = settingsPage;
			} else {
				currentPageView = homePage;
			}
		} else {
			currentPageView = homePage;
		}
		// Every page gets the same left margin, not only the current one, so a page switched to
		// while the panel is open is already shifted. toggleToolbar passes 0 or the negative panel
		// width.
		RelativeLayout.LayoutParams localLayoutParams1 = (RelativeLayout.LayoutParams) this.homePage.getLayoutParams();
		localLayoutParams1.setMargins(paramInt, 0, 0, 0);
		this.homePage.setLayoutParams(localLayoutParams1);
		RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams) this.listenPage.getLayoutParams();
		localLayoutParams2.setMargins(paramInt, 0, 0, 0);
		this.listenPage.setLayoutParams(localLayoutParams2);
		RelativeLayout.LayoutParams localLayoutParams3 = (RelativeLayout.LayoutParams) this.bookPage.getLayoutParams();
		localLayoutParams3.setMargins(paramInt, 0, 0, 0);
		this.bookPage.setLayoutParams(localLayoutParams3);
		RelativeLayout.LayoutParams localLayoutParams4 = (RelativeLayout.LayoutParams) this.listenPage.getLayoutParams();
		localLayoutParams4.setMargins(paramInt, 0, 0, 0);
		this.listenPage.setLayoutParams(localLayoutParams4);
		RelativeLayout.LayoutParams localLayoutParams5 = (RelativeLayout.LayoutParams) this.loginPage.getLayoutParams();
		localLayoutParams5.setMargins(paramInt, 0, 0, 0);
		this.loginPage.setLayoutParams(localLayoutParams5);
		RelativeLayout.LayoutParams localLayoutParams6 = (RelativeLayout.LayoutParams) this.accountPage.getLayoutParams();
		localLayoutParams6.setMargins(paramInt, 0, 0, 0);
		this.accountPage.setLayoutParams(localLayoutParams6);
		RelativeLayout.LayoutParams localLayoutParams7 = (RelativeLayout.LayoutParams) this.recordPage.getLayoutParams();
		localLayoutParams7.setMargins(paramInt, 0, 0, 0);
		this.recordPage.setLayoutParams(localLayoutParams7);
		RelativeLayout.LayoutParams localLayoutParams8 = (RelativeLayout.LayoutParams) this.settingsPage.getLayoutParams();
		localLayoutParams8.setMargins(paramInt, 0, 0, 0);
		this.settingsPage.setLayoutParams(localLayoutParams8);
	}

	static void showFeaturedGrid(MainActivity activity) {
		// At most 10 books are shown, in two rows. The column count is (count + 1) / 2, so 7 books
		// give 4 columns. The grid's width is fixed at columns × 124 dp and its height at 340 dp,
		// while each column is 121 dp. Stretch mode 0 (NO_STRETCH) keeps the columns at that
		// width.
		int count = 10;
		// The empty notice is hidden before the list is checked. When the list is null or empty
		// the grid keeps whatever adapter it had.
		activity.featuredEmpty.setVisibility(View.GONE);
		if (MyApp.getInstance().settings.recommendBooks != null && MyApp.getInstance().settings.recommendBooks.size() > 0) {
			int columnWidth = StorageUtils.dpToPx(appContext, 121.0F);
			int itemHeight = StorageUtils.dpToPx(appContext, 152.0F);
			if (MyApp.getInstance().settings.recommendBooks.size() < 10) {
				count = MyApp.getInstance().settings.recommendBooks.size();
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((count + 1) / 2
					* StorageUtils.dpToPx(appContext, 124.0F), StorageUtils.dpToPx(appContext, 340.0F));
			activity.featuredGrid.setLayoutParams(params);
			activity.featuredGrid.setColumnWidth(columnWidth);
			activity.featuredGrid.setStretchMode(0);
			activity.featuredGrid.setNumColumns((count + 1) / 2);
			List list = interleaveItems(MyApp.getInstance().settings.recommendBooks, count);
			activity.featuredAdapter = new GridAdapter(activity, list, columnWidth, itemHeight);
			activity.featuredGrid.setAdapter(activity.featuredAdapter);
			// The listener gets the same interleaved list as the adapter, so a tapped position
			// maps to the book shown there rather than to its place in the source list.
			activity.featuredGrid.setOnItemClickListener(new FeaturedItemClickListener(activity, list));
		}
	}

	static void openBook(MainActivity activity, BookDetail book) {
		// Unlike the loaders above, this always creates a new dialog. Cancelling it reaches
		// OpenBookCancelListener, and OpenBookTask receives the chosen book.
		activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		activity.progressDialog.setOnCancelListener(new OpenBookCancelListener(activity));
		new Thread(new OpenBookTask(activity, book)).start();
	}

	static void updateMenuStateAnimated(MainActivity activity, boolean menuVisible) {
		activity.updateMenuState(menuVisible, true);
	}

	static void saveSearchHistory(String key, TextView view) {
		// New keywords are put in front as "keyword,". With "b,a" stored, adding "c" gives
		// "c,b,a". The very first keyword is stored bare, and a keyword already found in the
		// stored string is not added again. showSearchHistory splits the string on commas.
		String keyword = view.getText().toString();
		UserConfigPrefs prefs = new UserConfigPrefs(appContext);
		String history = prefs.getString2(key);
		if (history == null) {
			prefs.putString("history", keyword);
		} else if (!history.contains(new StringBuilder(String.valueOf(keyword)).append(",").toString()) && !history.contains(keyword)) {
			StringBuilder builder = new StringBuilder(history);
			builder.insert(0, new StringBuilder(String.valueOf(keyword)).append(",").toString());
			prefs.putString("history", builder.toString());
		}
	}

	private void updateMenuState(boolean menuVisible, boolean animate) {
		if (currentPage != PAGE_HOME) {
			if (currentPage == PAGE_LISTEN) {
				currentPageView = listenPage;
			} else if (currentPage == PAGE_BOOK) {
				currentPageView = bookPage;
			} else if (currentPage == PAGE_LOGIN) {
				currentPageView = loginPage;
			} else if (currentPage == PAGE_ACCOUNT) {
				currentPageView = accountPage;
			} else if (currentPage == PAGE_RECORD) {
				currentPageView = recordPage;
			} else if (currentPage == PAGE_SETTINGS) {
				currentPageView = settingsPage;
			} else {
				currentPageView = homePage;
			}
		} else {
			currentPageView = homePage;
		}

		// All seven tab backgrounds are reset before one is highlighted, so only one tab looks
		// selected. The account page lights the login tab.
		this.tabHome.setBackgroundResource(R.drawable.tab_bar1);
		this.tabListen.setBackgroundResource(R.drawable.tab_bar2);
		this.tabBook.setBackgroundResource(R.drawable.tab_bar3);
		this.tabLogin.setBackgroundResource(R.drawable.tab_bar4);
		this.tabRecord.setBackgroundResource(R.drawable.tab_bar5);
		this.tabAccount.setBackgroundResource(R.drawable.tab_bar6);
		this.tabSettings.setBackgroundResource(R.drawable.tab_bar7);
		if (currentPage != PAGE_HOME) {
			if (currentPage == PAGE_LISTEN) {
				tabListen.setBackgroundResource(R.drawable.tab_bar2_selected);
			} else if (currentPage == PAGE_BOOK) {
				tabBook.setBackgroundResource(R.drawable.tab_bar3_selected);
			} else if (currentPage == PAGE_LOGIN) {
				tabLogin.setBackgroundResource(R.drawable.tab_bar4_selected);
			} else if (currentPage == PAGE_ACCOUNT) {
				tabLogin.setBackgroundResource(R.drawable.tab_bar4_selected);
			} else if (currentPage == PAGE_RECORD) {
				tabRecord.setBackgroundResource(R.drawable.tab_bar5_selected);
			} else if (currentPage == PAGE_SETTINGS) {
				tabSettings
						.setBackgroundResource(R.drawable.tab_bar7_selected);
			} else {
				tabHome.setBackgroundResource(R.drawable.tab_bar1_selected);
			}
		} else {
			tabHome.setBackgroundResource(R.drawable.tab_bar1_selected);
		}
		// The drawer width is the menu_width / slidermenu_width ratio times the screen width in
		// AppState.shareType, cast down to an int. A 4:5 ratio on a 480-pixel screen gives 384,
		// and closing sets the menu's left margin to −384 so it sits fully off screen.
		int drawerWidth = (int) ((getResources().getDimension(R.dimen.menu_width) / getResources()
				.getDimension(R.dimen.slidermenu_width)) * AppState.shareType);
		RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) this.slideMenu
				.getLayoutParams();
		if (!menuVisible) {
			menuToggle.setBackgroundResource(R.drawable.top_t);
			// Only closing can animate, and only when animate is true. onResume and the page reset
			// in onKeyDown pass false, so the state is applied without motion.
			if (animate) {
				this.slideMenu.setAnimation(AnimationUtils.loadAnimation(this,
						R.anim.slide_out));
				currentPageView.setAnimation(AnimationUtils.loadAnimation(this,
						R.anim.slide_out_content));
			}
			menuParams.setMargins(drawerWidth * -1, 0, 0, 0);

		} else {
			menuToggle.setBackgroundResource(R.drawable.top_drawingshow);
			menuParams.setMargins(0, 0, 0, 0);
		}
		this.slideMenu.setLayoutParams(menuParams);
		// The overlay is always synced last, so opening the drawer also blocks input to the page
		// beneath it.
		updateOverlayState(menuVisible);
	}

	static void login(MainActivity activity) {
		// autoLogin calls this when settings.bookUrl is null or empty. It shows the shared dialog
		// only if none is already showing.
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		new Thread(new LoginTask(activity)).start();
	}

	static void register(MainActivity activity) {
		// Registering takes its own screen, which runs the register and login tasks.
		activity.startActivity(new Intent(activity, RegistActivity.class));
	}

	static void showSearchHistory(MainActivity activity) {
		String history = new UserConfigPrefs(appContext).getString2("history");
		if (history == null) {
			history = "";
		}
		if (history != null && history.length() > 0) {
			// String.split drops trailing empty strings, so "c,b,a," gives three entries. A
			// missing or empty history leaves feedList as it was.
			String[] entries = history.split(",");
			List list = new ArrayList();
			if (entries != null) {
				for (int i = 0; i < entries.length; i++) {
					list.add(new HistoryEntry(entries[i]));
				}
			}
			HistoryAdapter adapter = new HistoryAdapter(activity, activity, list);
			if (entries.length > 5) {
				System.arraycopy(entries, 0, new String[5], 0, 5);
				adapter = new HistoryAdapter(activity, activity, list);
			}
			// feedList is found lazily in the activity's root view. showHotKeywords fills the same
			// ListView, so search history and hot keywords replace each other.
			if (activity.feedList == null) {
				activity.feedList = (ListView) activity.findViewById(2131427371);
			}
			activity.feedList.setAdapter(adapter);
			activity.feedList.setSelector(2130837631);
		}
	}

	static void loadLatestBooks(MainActivity activity) {
		new Thread(new LoadLatestTask(activity)).start();
	}

	private void updateOverlayState(boolean overlayVisible) {
		String toolbarTag;
		// Picks the current page's view and the tag later passed to setupPlayButton:
		// "listenrecord" for the listen page, "earringscenter" for the account page, and "" for
		// the rest.
		if (currentPage != PAGE_HOME) {
			if (currentPage == PAGE_LISTEN) {
				currentPageView = listenPage;
				toolbarTag = "listenrecord";
			} else if (currentPage == PAGE_BOOK) {
				currentPageView = bookPage;
				toolbarTag = "";
			} else if (currentPage == PAGE_LOGIN) {
				currentPageView = loginPage;
				toolbarTag = "";
			} else if (currentPage == PAGE_ACCOUNT) {
				currentPageView = accountPage;
				toolbarTag = "earringscenter";
			} else if (currentPage == PAGE_RECORD) {
				currentPageView = recordPage;
				toolbarTag = "";
			} else if (currentPage == PAGE_SETTINGS) {
				currentPageView = settingsPage;
				toolbarTag = "";
			} else {
				currentPageView = homePage;
				toolbarTag = "";
			}
		} else {
			currentPageView = homePage;
			toolbarTag = "";
		}
		// Every page layout needs a view with id top_layer. If one is missing, this lookup gives
		// null and the next call on overlayView fails.
		ImageView overlayView = (ImageView) currentPageView
				.findViewById(R.id.top_layer);
		// Closing hides the layer and re-enables the action button, whose click handling
		// setupPlayButton binds again. Opening shows the layer and sends taps on the page and on
		// the action button to listeners that receive the activity.
		if (!overlayVisible) {
			actionButton.setEnabled(true);
			overlayView.setVisibility(View.GONE);
			overlayView.setBackgroundDrawable(null);
			currentPageView.setOnClickListener(null);
			setupPlayButton(actionButton, false, toolbarTag);

		} else {
			overlayView.setVisibility(View.VISIBLE);
			overlayView.setBackgroundResource(R.drawable.top_layer);
			currentPageView.setOnClickListener(new MainOffersClickListenerHolder(
					this));
			actionButton.setOnClickListener(new MainWeiboBindClickListenerHolder(
					this));
		}

		// While the overlay is up, the current page's own controls are disabled. Home disables its
		// five grids. The other pages disable DownSearchLayout together with content1 or scroll1,
		// so each page layout must contain the matching ids.
		if (currentPage == PAGE_HOME) {
			if (!overlayVisible) {
				this.featuredGrid.setEnabled(true);
				this.latestGrid.setEnabled(true);
				this.topGrid.setEnabled(true);
				this.hotGrid.setEnabled(true);
				this.recommendGrid.setEnabled(true);

			} else {
				this.featuredGrid.setEnabled(false);
				this.latestGrid.setEnabled(false);
				this.topGrid.setEnabled(false);
				this.hotGrid.setEnabled(false);
				this.recommendGrid.setEnabled(false);
			}
		} else if (currentPage == PAGE_LISTEN) {
			RelativeLayout searchBar = (RelativeLayout) currentPageView
					.findViewById(R.id.DownSearchLayout);
			LinearLayout dialogContent = (LinearLayout) currentPageView
					.findViewById(R.id.content1);
			if (!overlayVisible) {
				searchBar.setEnabled(true);
				dialogContent.setEnabled(true);

			} else {
				searchBar.setEnabled(false);
				dialogContent.setEnabled(false);
			}

		} else if (currentPage == PAGE_BOOK) {
			RelativeLayout searchBar = (RelativeLayout) currentPageView
					.findViewById(R.id.DownSearchLayout);
			LinearLayout dialogContent = (LinearLayout) currentPageView
					.findViewById(R.id.content1);
			if (!overlayVisible) {
				searchBar.setEnabled(true);
				dialogContent.setEnabled(true);

			} else {
				searchBar.setEnabled(false);
				dialogContent.setEnabled(false);
			}
		} else if (currentPage == PAGE_LOGIN) {
			RelativeLayout searchBar = (RelativeLayout) currentPageView
					.findViewById(R.id.DownSearchLayout);
			ScrollView dialogContent = (ScrollView) currentPageView
					.findViewById(R.id.scroll1);
			if (!overlayVisible) {
				searchBar.setEnabled(true);
				dialogContent.setEnabled(true);

			} else {
				searchBar.setEnabled(false);
				dialogContent.setEnabled(false);
			}
		} else if (currentPage == PAGE_ACCOUNT) {
			RelativeLayout searchBar = (RelativeLayout) currentPageView
					.findViewById(R.id.DownSearchLayout);
			ScrollView dialogContent = (ScrollView) currentPageView
					.findViewById(R.id.scroll1);
			if (!overlayVisible) {
				searchBar.setEnabled(true);
				dialogContent.setEnabled(true);

			} else {
				searchBar.setEnabled(false);
				dialogContent.setEnabled(false);

			}

		} else if (currentPage == PAGE_RECORD) {
			RelativeLayout searchBar = (RelativeLayout) currentPageView
					.findViewById(R.id.DownSearchLayout);
			LinearLayout dialogContent = (LinearLayout) currentPageView
					.findViewById(R.id.content1);
			if (!overlayVisible) {
				searchBar.setEnabled(true);
				dialogContent.setEnabled(true);

			} else {
				searchBar.setEnabled(false);
				dialogContent.setEnabled(false);
			}

		} else if (currentPage == PAGE_SETTINGS) {
			RelativeLayout searchBar = (RelativeLayout) currentPageView
					.findViewById(R.id.DownSearchLayout);
			ScrollView dialogContent = (ScrollView) currentPageView
					.findViewById(R.id.scroll1);
			if (!overlayVisible) {
				searchBar.setEnabled(true);
				dialogContent.setEnabled(true);

			} else {
				searchBar.setEnabled(false);
				dialogContent.setEnabled(false);
			}
		}

		// The layer's click listener is set on both paths. When the layer is GONE it receives no
		// taps.
		overlayView.setOnClickListener(new MainMenuOverlayClickListener(this));
	}

	static void showLatestGrid(MainActivity activity) {
		int count = 10;
		activity.latestEmpty.setVisibility(View.GONE);
		// Fills latestGrid from settings.topBooks, with the same 10-item cap, two-row sizing and
		// interleaving as showFeaturedGrid.
		if (MyApp.getInstance().settings.topBooks != null && MyApp.getInstance().settings.topBooks.size() > 0) {
			int columnWidth = StorageUtils.dpToPx(appContext, 121.0F);
			int itemHeight = StorageUtils.dpToPx(appContext, 152.0F);
			if (MyApp.getInstance().settings.topBooks.size() < 10) {
				count = MyApp.getInstance().settings.topBooks.size();
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((count + 1) / 2
					* StorageUtils.dpToPx(appContext, 124.0F), StorageUtils.dpToPx(appContext, 340.0F));
			activity.latestGrid.setLayoutParams(params);
			activity.latestGrid.setColumnWidth(columnWidth);
			activity.latestGrid.setStretchMode(0);
			activity.latestGrid.setNumColumns((count + 1) / 2);
			List list = interleaveItems(MyApp.getInstance().settings.topBooks, count);
			activity.latestAdapter = new GridAdapter(activity, list, columnWidth, itemHeight);
			activity.latestGrid.setAdapter(activity.latestAdapter);
			activity.latestGrid.setOnItemClickListener(new LatestItemClickListener(activity, list));
		}
	}

	final void toggleToolbarPanels(boolean visible) {
		// true switches to selection mode: the action button, batch bar and select-all button fade
		// out while the select panel and deselect button fade in. false reverses this. These views
		// are bound only in initTopBar's record branch, so this must run after the record page has
		// been set up.
		if (visible) {
			actionButton.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_out));
			actionButton.setVisibility(View.GONE);
			this.selectPanel
					.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
			this.selectPanel.setVisibility(View.VISIBLE);
			this.deselectButton.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_in));
			this.deselectButton.setVisibility(View.VISIBLE);
			this.batchBar.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_out));
			// batchBar becomes INVISIBLE, not GONE, so it keeps its space in the layout while
			// hidden.
			this.batchBar.setVisibility(View.INVISIBLE);
			this.selectAllButton.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_out));
			this.selectAllButton.setVisibility(View.GONE);
		} else {
			this.selectPanel.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_out));
			this.selectPanel.setVisibility(View.GONE);
			this.deselectButton.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_out));
			this.deselectButton.setVisibility(View.GONE);
			this.batchBar
					.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
			this.batchBar.setVisibility(View.VISIBLE);
			this.actionButton.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_in));
			this.actionButton.setVisibility(View.VISIBLE);
			this.selectAllButton.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.fade_in));
			this.selectAllButton.setVisibility(View.VISIBLE);
		}
	}

	static void loadTopBooks(MainActivity activity) {
		new Thread(new LoadTopTask(activity)).start();
	}

	static void showTopGrid(MainActivity activity) {
		int count = 10;
		activity.topEmpty.setVisibility(View.GONE);
		// Fills topGrid from settings.newBooks, using the showFeaturedGrid sizing and
		// interleaving.
		if (MyApp.getInstance().settings.newBooks != null && MyApp.getInstance().settings.newBooks.size() > 0) {
			int columnWidth = StorageUtils.dpToPx(appContext, 121.0F);
			int itemHeight = StorageUtils.dpToPx(appContext, 152.0F);
			if (MyApp.getInstance().settings.newBooks.size() < 10) {
				count = MyApp.getInstance().settings.newBooks.size();
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((count + 1) / 2
					* StorageUtils.dpToPx(appContext, 124.0F), StorageUtils.dpToPx(appContext, 340.0F));
			activity.topGrid.setLayoutParams(params);
			activity.topGrid.setColumnWidth(columnWidth);
			activity.topGrid.setStretchMode(0);
			activity.topGrid.setNumColumns((count + 1) / 2);
			List list = interleaveItems(MyApp.getInstance().settings.newBooks, count);
			activity.topAdapter = new GridAdapter(activity, list, columnWidth, itemHeight);
			activity.topGrid.setAdapter(activity.topAdapter);
			activity.topGrid.setOnItemClickListener(new TopItemClickListener(activity, list));
		}
	}

	static void loadHotBooks(MainActivity activity) {
		new Thread(new LoadHotTask(activity)).start();
	}

	static void showHotGrid(MainActivity activity) {
		int count = 10;
		activity.hotEmpty.setVisibility(View.GONE);
		// Fills hotGrid from settings.soleBooks, sized and ordered the same way.
		if (MyApp.getInstance().settings.soleBooks != null && MyApp.getInstance().settings.soleBooks.size() > 0) {
			int columnWidth = StorageUtils.dpToPx(appContext, 121.0F);
			int itemHeight = StorageUtils.dpToPx(appContext, 152.0F);
			if (MyApp.getInstance().settings.soleBooks.size() < 10) {
				count = MyApp.getInstance().settings.soleBooks.size();
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((count + 1) / 2
					* StorageUtils.dpToPx(appContext, 124.0F), StorageUtils.dpToPx(appContext, 340.0F));
			activity.hotGrid.setLayoutParams(params);
			activity.hotGrid.setColumnWidth(columnWidth);
			activity.hotGrid.setStretchMode(0);
			activity.hotGrid.setNumColumns((count + 1) / 2);
			List list = interleaveItems(MyApp.getInstance().settings.soleBooks, count);
			activity.hotAdapter = new GridAdapter(activity, list, columnWidth, itemHeight);
			activity.hotGrid.setAdapter(activity.hotAdapter);
			activity.hotGrid.setOnItemClickListener(new HotItemClickListener(activity, list));
		}
	}

	static void loadRecommendBooks(MainActivity activity) {
		new Thread(new LoadRecommendTask(activity)).start();
	}

	static void showRecommendGrid(MainActivity activity) {
		int count = 10;
		activity.recommendEmpty.setVisibility(View.GONE);
		// Fills recommendGrid from settings.freeBooks, sized and ordered the same way.
		if (MyApp.getInstance().settings.freeBooks != null && MyApp.getInstance().settings.freeBooks.size() > 0) {
			int columnWidth = StorageUtils.dpToPx(appContext, 121.0F);
			int itemHeight = StorageUtils.dpToPx(appContext, 152.0F);
			if (MyApp.getInstance().settings.freeBooks.size() < 10) {
				count = MyApp.getInstance().settings.freeBooks.size();
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((count + 1) / 2
					* StorageUtils.dpToPx(appContext, 124.0F), StorageUtils.dpToPx(appContext, 340.0F));
			activity.recommendGrid.setLayoutParams(params);
			activity.recommendGrid.setColumnWidth(columnWidth);
			activity.recommendGrid.setStretchMode(0);
			activity.recommendGrid.setNumColumns((count + 1) / 2);
			List list = interleaveItems(MyApp.getInstance().settings.freeBooks, count);
			activity.recommendAdapter = new GridAdapter(activity, list, columnWidth, itemHeight);
			activity.recommendGrid.setAdapter(activity.recommendAdapter);
			activity.recommendGrid.setOnItemClickListener(new RecommendItemClickListener(activity, list));
		}
	}

	static boolean clearCache() {
		// Empties the image cache directory in ImageLoader.imageDir. The result is always true.
		new DiskCache(appContext, ImageLoader.imageDir).clear();
		return true;
	}

	static void updateRefreshTime(MainActivity activity) {
		// Formats the current time with the pattern "MM/dd/yy, HH:mm" in the default locale and
		// hands the label to refreshView to end the pull-to-refresh.
		String time = new SimpleDateFormat("MM/dd/yy, HH:mm").format(new Date(System.currentTimeMillis()));
		activity.refreshView.onRefreshComplete("\u6700\u8fd1\u66f4\u65b0:" + time);
	}

	final void showHomeData() {
		// Does nothing unless the home page is current. With all five lists present, each home
		// handler receives its own Message object, since a Message cannot be queued twice.
		if (currentPage == PAGE_HOME) {
			if (MyApp.getInstance().settings.recommendBooks != null && MyApp.getInstance().settings.topBooks != null
					&& MyApp.getInstance().settings.newBooks != null && MyApp.getInstance().settings.soleBooks != null
					&& MyApp.getInstance().settings.freeBooks != null) {
				Message message = new Message();
				message.what = 264;
				homeHandler1.sendMessage(message);
				Message message1 = new Message();
				message1.what = 264;
				homeHandler2.sendMessage(message1);
				Message message2 = new Message();
				message2.what = 264;
				homeHandler3.sendMessage(message2);
				Message message3 = new Message();
				message3.what = 264;
				homeHandler4.sendMessage(message3);
				Message message4 = new Message();
				message4.what = 264;
				homeHandler5.sendMessage(message4);
			} else {
				Message message = new Message();
				message.what = 264;
				emptyHomeHandler.sendMessage(message);
			}
		}
	}

	static void showHotKeywords(MainActivity activity) {
		activity.feedItems = new ArrayList();
		// Categories and hot words are paired by index, and the shorter list is padded with "": 3
		// categories and 5 hot words give 5 rows, the last two with an empty category. With both lists
		// null the adapter gets an empty list and the view is cleared.
		if (MyApp.getInstance().settings.categories != null || MyApp.getInstance().settings.subscriptions != null) {
			if (MyApp.getInstance().settings.subscriptions == null) {
				for (int i = 0; i < MyApp.getInstance().settings.categories.size(); i++) {
					activity.feedItems.add(new KeywordPair(((NamedToken) MyApp.getInstance().settings.categories.get(i)).getData(), ""));
				}
			} else if (MyApp.getInstance().settings.categories == null) {
				for (int i = 0; i < MyApp.getInstance().settings.subscriptions.size(); i++) {
					activity.feedItems.add(new KeywordPair("", ((Pair) MyApp.getInstance().settings.subscriptions.get(i)).getName()));
				}
			} else {
				int total = MyApp.getInstance().settings.categories.size() > MyApp.getInstance().settings.subscriptions.size()
						? MyApp.getInstance().settings.categories.size() : MyApp.getInstance().settings.subscriptions.size();
				for (int i = 0; i < total; i++) {
					if (i < MyApp.getInstance().settings.categories.size() && i < MyApp.getInstance().settings.subscriptions.size()) {
						activity.feedItems.add(new KeywordPair(((NamedToken) MyApp.getInstance().settings.categories.get(i)).getData(),
								((Pair) MyApp.getInstance().settings.subscriptions.get(i)).getName()));
					} else if (i < MyApp.getInstance().settings.categories.size()) {
						activity.feedItems.add(new KeywordPair(((NamedToken) MyApp.getInstance().settings.categories.get(i)).getData(), ""));
					} else if (i < MyApp.getInstance().settings.subscriptions.size()) {
						activity.feedItems.add(new KeywordPair("", ((Pair) MyApp.getInstance().settings.subscriptions.get(i)).getName()));
					}
				}
			}
		}
		// A fresh adapter over the rebuilt feedItems replaces whatever feedList showed before.
		// When both source lists are null, the list is empty.
		KeywordAdapter adapter = new KeywordAdapter(activity, activity, activity.feedItems);
		if (activity.feedList == null) {
			activity.feedList = (ListView) activity.findViewById(2131427371);
		}
		activity.feedList.setAdapter(adapter);
	}

	final void initPage() {
		// Each call stores the screen width in AppState.shareType and the height in
		// AppState.shareCount. layoutPage, updateMenuState and toggleToolbar size from shareType,
		// so they depend on this having run.
		DeviceInfo deviceInfo = new DeviceInfo(appContext);
		AppState.shareType = deviceInfo.getScreenWidth();
		AppState.shareCount = deviceInfo.getScreenHeight();
		if (currentPage == PAGE_HOME) {
			refreshView = (PullToRefreshView) homePage.findViewById(R.id.content1);
			refreshView.setOnRefreshListener((RefreshListener) this);
			refreshView.setLoadMoreEnabled(false);
			refreshView.setOnLoadMoreListener((RefreshListener2) this);
			// The five shelves reuse one section layout. Each section's title, header, more
			// button, grid, empty text and two cells share ids, so they must be looked up inside
			// layout to layout4, not in homePage.
			LinearLayout layout = (LinearLayout) homePage.findViewById(2131427527);
			featuredTitle = (TextView) layout.findViewById(2131427330);
			featuredTitle.setText(getResources().getString(2131230741));
			featuredHeader = (LinearLayout) layout.findViewById(2131427642);
			featuredMore = (Button) layout.findViewById(2131427557);
			featuredGrid = (GridView) layout.findViewById(2131427646);
			featuredEmpty = (TextView) layout.findViewById(2131427647);
			featuredLeftCell = (RelativeLayout) layout.findViewById(2131427643);
			featuredRightCell = (RelativeLayout) layout.findViewById(2131427644);
			LinearLayout layout1 = (LinearLayout) homePage.findViewById(2131427528);
			latestTitle = (TextView) layout1.findViewById(2131427330);
			latestTitle.setText(getResources().getString(2131230742));
			latestHeader = (LinearLayout) layout1.findViewById(2131427642);
			latestMore = (Button) layout1.findViewById(2131427557);
			latestGrid = (GridView) layout1.findViewById(2131427646);
			latestEmpty = (TextView) layout1.findViewById(2131427647);
			latestLeftCell = (RelativeLayout) layout1.findViewById(2131427643);
			latestRightCell = (RelativeLayout) layout1.findViewById(2131427644);
			LinearLayout layout2 = (LinearLayout) homePage.findViewById(2131427529);
			topTitle = (TextView) layout2.findViewById(2131427330);
			topTitle.setText(getResources().getString(2131230743));
			topHeader = (LinearLayout) layout2.findViewById(2131427642);
			topMore = (Button) layout2.findViewById(2131427557);
			topGrid = (GridView) layout2.findViewById(2131427646);
			topEmpty = (TextView) layout2.findViewById(2131427647);
			topLeftCell = (RelativeLayout) layout2.findViewById(2131427643);
			topRightCell = (RelativeLayout) layout2.findViewById(2131427644);
			LinearLayout layout3 = (LinearLayout) homePage.findViewById(2131427530);
			hotTitle = (TextView) layout3.findViewById(2131427330);
			hotTitle.setText(getResources().getString(2131230744));
			hotHeader = (LinearLayout) layout3.findViewById(2131427642);
			hotMore = (Button) layout3.findViewById(2131427557);
			hotGrid = (GridView) layout3.findViewById(2131427646);
			hotEmpty = (TextView) layout3.findViewById(2131427647);
			hotLeftCell = (RelativeLayout) layout3.findViewById(2131427643);
			hotRightCell = (RelativeLayout) layout3.findViewById(2131427644);
			LinearLayout layout4 = (LinearLayout) homePage.findViewById(2131427531);
			recommendTitle = (TextView) layout4.findViewById(2131427330);
			recommendTitle.setText(getResources().getString(2131230745));
			recommendHeader = (LinearLayout) layout4.findViewById(2131427642);
			recommendMore = (Button) layout4.findViewById(2131427557);
			recommendGrid = (GridView) layout4.findViewById(2131427646);
			recommendEmpty = (TextView) layout4.findViewById(2131427647);
			recommendLeftCell = (RelativeLayout) layout4.findViewById(2131427643);
			recommendRightCell = (RelativeLayout) layout4.findViewById(2131427644);
			featuredMore.setOnClickListener(new FeaturedMoreClickListener(this));
			featuredHeader.setOnClickListener(new FeaturedHeaderClickListener(this));
			featuredHeader.setOnTouchListener(new FeaturedHeaderTouchListener(this));
			latestMore.setOnClickListener(new LatestMoreClickListener(this));
			latestHeader.setOnClickListener(new LatestHeaderClickListener(this));
			latestHeader.setOnTouchListener(new LatestHeaderTouchListener(this));
			topMore.setOnClickListener(new TopMoreClickListener(this));
			topHeader.setOnClickListener(new TopHeaderClickListener(this));
			topHeader.setOnTouchListener(new TopHeaderTouchListener(this));
			hotMore.setOnClickListener(new HotMoreClickListener(this));
			hotHeader.setOnClickListener(new HotHeaderClickListener(this));
			hotHeader.setOnTouchListener(new HotHeaderTouchListener(this));
			recommendMore.setOnClickListener(new RecommendMoreClickListener(this));
			recommendHeader.setOnClickListener(new RecommendHeaderClickListener(this));
			recommendHeader.setOnTouchListener(new RecommendHeaderTouchListener(this));
			// Load-more is enabled only when at least one shelf has items. With all five null or
			// empty, only pull-to-refresh is left.
			if (MyApp.getInstance().settings.recommendBooks != null && MyApp.getInstance().settings.recommendBooks.size() > 0
					|| MyApp.getInstance().settings.topBooks != null && MyApp.getInstance().settings.topBooks.size() > 0
					|| MyApp.getInstance().settings.newBooks != null && MyApp.getInstance().settings.newBooks.size() > 0
					|| MyApp.getInstance().settings.soleBooks != null && MyApp.getInstance().settings.soleBooks.size() > 0
					|| MyApp.getInstance().settings.freeBooks != null && MyApp.getInstance().settings.freeBooks.size() > 0) {
				refreshView.setLoadMoreEnabled(true);
			} else {
				refreshView.setLoadMoreEnabled(false);
			}
		} else if (currentPage == PAGE_LISTEN) {
			// Listen records always reload on a new thread. onStart also calls initPage, so each
			// return to the activity on this page starts another load.
			new Thread(new LoadListenRecordsTask(this)).start();
		} else if (currentPage == PAGE_BOOK) {
			// Cached favourites are shown directly only for a logged-in user with non-empty
			// favoriteKeys and favoriteBooks. Every other case calls loadFavorites, which shows a
			// dialog only for a logged-in user.
			if (MyApp.getInstance().settings.isLoggedIn()) {
				if (MyApp.getInstance().settings.favoriteKeys != null && MyApp.getInstance().settings.favoriteKeys.size() > 0) {
					if (MyApp.getInstance().settings.favoriteBooks != null && MyApp.getInstance().settings.favoriteBooks.size() > 0) {
						showFavoriteList();
					} else {
						loadFavorites();
					}
				} else {
					loadFavorites();
				}
			} else {
				loadFavorites();
			}
		} else if (currentPage == PAGE_RECORD) {
			// The download records reload. Auto-download starts only when DeviceInfo reports
			// network type 1 and the "autodown" flag is set, and autoDownload itself does nothing
			// while the download service is busy.
			loadDownloadRecords();
			UserConfigPrefs prefs = new UserConfigPrefs(this);
			if (deviceInfo.getNetworkType() == 1 && prefs.getFlag("autodown")) {
				autoDownload();
			}
		} else if (currentPage == PAGE_LOGIN) {
			loginHintText = (TextView) loginPage.findViewById(2131427348);
			usernameInput = (EditText) loginPage.findViewById(2131427435);
			UserConfigPrefs prefs = new UserConfigPrefs(this);
			// The saved username goes into settings.author and the field, and the password field
			// is cleared every time the page is built.
			MyApp.getInstance().settings.author = prefs.getString2("username");
			usernameInput.setText(MyApp.getInstance().settings.author);
			passwordInput = (EditText) loginPage.findViewById(2131427498);
			passwordInput.setText("");
			if (purchaseHintType != 0) {
				if (purchaseHintType == 1) {
					loginHintText.setText("\u8bf7\u5728\u6ce8\u518c/\u767b\u5f55\u540e\u83b7\u53d6\u91d1\u5e01\u54e6~");
				} else if (purchaseHintType == 2) {
					loginHintText.setText("\u672c\u8282\u76ee\u9700\u8981\u8d2d\u4e70\u54e6\uff0c\u8bf7\u6ce8\u518c/\u767b\u5f55\u3002\u6ce8\u518c\u8d60\u91d1\u5e01\u54e6~");
				} else if (purchaseHintType == 3) {
					loginHintText.setText("\u8033\u9489\u624d\u80fd\u6fc0\u6d3b\u9650\u514d\u4f5c\u54c1\u54e6~\u8bf7\u6ce8\u518c/\u767b\u5f55");
				} else {
					loginHintText.setText("\u8033\u9489\u8bf7\u767b\u5f55");
				}
			} else {
				loginHintText.setText("\u8033\u9489\u8bf7\u767b\u5f55");
			}
			registerHint = (TextView) loginPage.findViewById(2131427501);
			registerHint.setOnClickListener(new RegisterHintClickListener(this));
			loginButton = (Button) loginPage.findViewById(2131427500);
			loginButton.setOnClickListener(new LoginClickListener(this));
			registerButton = (Button) loginPage.findViewById(2131427503);
			registerButton.setOnClickListener(new MainRegisterLoginClickListener(this));
			forgetMobileButton = (Button) loginPage.findViewById(2131427495);
			forgetMobileButton.setOnClickListener(new ForgetPasswordClickListener(this));
			// An OutOfMemoryError while setting the register button's background is swallowed, so
			// the page still opens, only without that background.
			try {
				registerButton.setBackgroundResource(2130837550);
			} catch (OutOfMemoryError e) {
			}
		} else if (currentPage == PAGE_ACCOUNT) {
			UserConfigPrefs prefs = new UserConfigPrefs(this);
			MyApp.getInstance().settings.author = prefs.getString2("username");
			usernameText = (TextView) accountPage.findViewById(2131427454);
			usernameText.setText("\u7528\u6237\u540d\uff1a" + MyApp.getInstance().settings.author);
			userInfoText = (TextView) accountPage.findViewById(2131427455);
			userInfoText.setOnClickListener(new UserInfoClickListener(this));
			pointsNameLabel = (TextView) accountPage.findViewById(2131427458);
			pointsNameLabel.setText(new StringBuilder(String.valueOf(AppState.pointsName)).append("\uff1a").toString());
			coinBalanceText = (TextView) accountPage.findViewById(2131427459);
			coinBalanceText.setText("\u94b1\u5305\u4f59\u989d\uff1a" + AppState.coinName);
			tradeLayout = (RelativeLayout) accountPage.findViewById(2131427460);
			tradeLayout.setOnClickListener(new TradeClickListener(this));
			purchaseLayout = (RelativeLayout) accountPage.findViewById(2131427463);
			purchaseLayout.setOnClickListener(new PurchaseClickListener(this));
			offersLayout = (RelativeLayout) findViewById(2131427466);
			offersLayout.setOnClickListener(new MainOffersButtonClickListener(this));
			exchangeLayout = (RelativeLayout) accountPage.findViewById(2131427469);
			exchangeLayout.setOnClickListener(new ExchangeClickListener(this));
			syncButton = (Button) accountPage.findViewById(2131427473);
			syncButton.setOnClickListener(new SyncClickListener(this));
			loadBookList();
			// Asks AppConnect for the points total, which comes back through getUpdatePoints or
			// getUpdatePointsFailed. onResume repeats the request on this page, and onPause
			// releases AppConnect there.
			AppConnect.getInstance(this).getPoints(this);
			loadAccountInfo();
		} else if (currentPage == PAGE_SETTINGS) {
			userLayout = (RelativeLayout) settingsPage.findViewById(2131427602);
			userLayout.setOnClickListener(new UserLayoutClickListener(this));
			accountNameText = (TextView) settingsPage.findViewById(2131427603);
			accountBalanceText = (TextView) settingsPage.findViewById(2131427604);
			accountIcon = (ImageView) settingsPage.findViewById(2131427605);
			UserConfigPrefs prefs = new UserConfigPrefs(this);
			MyApp.getInstance().settings.author = prefs.getString2("username");
			// Logged out, the row shows a fixed prompt and the icon and hides the balance. Logged
			// in, it shows the username and the balance and hides the icon.
			if (!MyApp.getInstance().settings.isLoggedIn()) {
				accountNameText.setText("\u6ce8\u518c\u8d60\u91d1\u5e01");
				accountBalanceText.setVisibility(View.GONE);
				accountIcon.setVisibility(View.VISIBLE);
			} else {
				accountNameText.setText(MyApp.getInstance().settings.author);
				accountBalanceText.setVisibility(View.VISIBLE);
				accountIcon.setVisibility(View.GONE);
			}
			walletLayout = (RelativeLayout) settingsPage.findViewById(2131427606);
			walletLayout.setOnClickListener(new WalletClickListener(this));
			autoDownSwitch = (SlipButton) settingsPage.findViewById(2131427611);
			// If the keys were never saved, auto-download defaults to off and background play to
			// on.
			autoDownSwitch.setChecked(prefs.getBoolean2("autodown", false));
			autoDownSwitch.setOnChangedListener(new AutoDownChangeListener(this));
			backPlaySwitch = (SlipButton) settingsPage.findViewById(2131427614);
			backPlaySwitch.setChecked(prefs.getBoolean2("backplay", true));
			backPlaySwitch.setOnChangedListener(new BackPlayChangeListener(this));
			weiboText = (TextView) settingsPage.findViewById(2131427336);
			// The stored binding text is read, then overwritten by one of two fixed texts chosen
			// by a() on the object now held in accessToken. The result is saved back, so the
			// preference matches what this page shows.
			weiboStatus = prefs.getString2("weibo");
			if ((accessToken = com.weibo.sdk.android.a.a_2.b(this)).a()) {
				b_2.d = com.weibo.sdk.android.c.a_2.a(this);
				weiboStatus = "\u7ed1\u5b9a";
			} else {
				weiboStatus = "\u672a\u7ed1\u5b9a";
			}
			prefs.putString("weibo", weiboStatus);
			weiboText.setText(weiboStatus);
			weiboBindLayout = (RelativeLayout) settingsPage.findViewById(2131427615);
			weiboBindLayout.setOnClickListener(new WeiboBindClickListener(this));
			long cacheSize = new DiskCache(appContext, ImageLoader.imageDir).totalSize();
			cacheDisplay = (TextView) findViewById(2131427619);
			// Below 1,048,576 bytes the size is shown in whole kilobytes, otherwise in whole
			// megabytes, truncated both ways. 500,000 bytes shows 488K and 3,500,000 shows 3M.
			if (cacheSize < 1048576L) {
				long size = cacheSize / 1024L;
				cacheDisplay.setText("\u7f13\u5b58\u5927\u5c0f:" + size + "K");
			} else {
				long size = cacheSize / 1024L / 1024L;
				cacheDisplay.setText("\u7f13\u5b58\u5927\u5c0f:" + size + "M");
			}
			clearCacheLayout = (RelativeLayout) settingsPage.findViewById(2131427617);
			clearCacheLayout.setOnClickListener(new ClearCacheClickListener(this));
			aboutLayout = (RelativeLayout) settingsPage.findViewById(2131427622);
			aboutLayout.setOnClickListener(new AboutClickListener(this));
			aboutEarringsLayout = (RelativeLayout) settingsPage.findViewById(2131427625);
			aboutEarringsLayout.setOnClickListener(new AboutEarringsClickListener(this));
			feedbackLayout = (RelativeLayout) settingsPage.findViewById(2131427628);
			feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
			rateAppLayout = (RelativeLayout) settingsPage.findViewById(2131427631);
			rateAppLayout.setOnClickListener(new RateAppClickListener(this));
			moreAppsLayout = (RelativeLayout) settingsPage.findViewById(2131427634);
			moreAppsLayout.setOnClickListener(new MoreAppsClickListener(this));
		}
	}

	static void reloadHomeData(MainActivity activity) {
		// Always opens a new cancelable dialog before reloading, unlike loaders that reuse a
		// showing one.
		activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		activity.progressDialog.setOnCancelListener(new ReloadCancelListener(activity));
		activity.loadHomeData();
	}

	final void initTopBar() {
		// Each page layout carries its own top bar with the same ids, so menuToggle, actionButton
		// and panelToggle are rebound to the current page's copies. currentPage must be set before
		// this is called.
		if (currentPage != PAGE_HOME) {
			if (currentPage == PAGE_LISTEN) {
				menuToggle = (Button) listenPage.findViewById(2131427513);
				actionButton = (Button) listenPage.findViewById(2131427404);
				panelToggle = (Button) listenPage.findViewById(2131427515);
			} else if (currentPage == PAGE_BOOK) {
				menuToggle = (Button) bookPage.findViewById(2131427513);
				actionButton = (Button) bookPage.findViewById(2131427404);
				panelToggle = (Button) bookPage.findViewById(2131427515);
			} else if (currentPage == PAGE_LOGIN) {
				menuToggle = (Button) loginPage.findViewById(2131427513);
				actionButton = (Button) loginPage.findViewById(2131427404);
				panelToggle = (Button) loginPage.findViewById(2131427515);
			} else if (currentPage == PAGE_ACCOUNT) {
				menuToggle = (Button) accountPage.findViewById(2131427513);
				actionButton = (Button) accountPage.findViewById(2131427404);
				panelToggle = (Button) accountPage.findViewById(2131427515);
			} else if (currentPage == PAGE_RECORD) {
				menuToggle = (Button) recordPage.findViewById(2131427513);
				actionButton = (Button) recordPage.findViewById(2131427404);
				panelToggle = (Button) recordPage.findViewById(2131427515);
			} else if (currentPage == PAGE_SETTINGS) {
				menuToggle = (Button) settingsPage.findViewById(2131427513);
				actionButton = (Button) settingsPage.findViewById(2131427404);
				panelToggle = (Button) settingsPage.findViewById(2131427515);
			} else {
				menuToggle = (Button) homePage.findViewById(2131427513);
				actionButton = (Button) homePage.findViewById(2131427404);
				panelToggle = (Button) homePage.findViewById(2131427515);
			}
		} else {
			menuToggle = (Button) homePage.findViewById(2131427513);
			actionButton = (Button) homePage.findViewById(2131427404);
			panelToggle = (Button) homePage.findViewById(2131427515);
		}
		// Both buttons are reset to their closed look. updateMenuState and toggleToolbar switch
		// them when the drawer or panel opens.
		menuToggle.setBackgroundResource(R.drawable.top_t);
		panelToggle.setBackgroundResource(R.drawable.top_first_btn);
		menuToggle.setOnClickListener(new MenuToggleClickListener(this));
		panelToggle.setOnClickListener(new PanelToggleClickListener(this));
		loadBookList();
		setupPlayButton(actionButton, false, "");
		if (currentPage == PAGE_RECORD) {
			recordButton1 = (Button) recordPage.findViewById(2131427567);
			recordButton3 = (Button) recordPage.findViewById(2131427570);
			recordButton2 = (Button) recordPage.findViewById(2131427568);
			recordButton4 = (Button) recordPage.findViewById(2131427571);
			// listMode 0 shows buttons 1 and 3; any other value shows 2 and 4. Only buttons 2 and
			// 3 get click listeners here.
			if (listMode == 0) {
				recordButton1.setVisibility(View.VISIBLE);
				recordButton3.setVisibility(View.VISIBLE);
				recordButton2.setVisibility(View.GONE);
				recordButton4.setVisibility(View.GONE);
			} else {
				recordButton1.setVisibility(View.GONE);
				recordButton3.setVisibility(View.GONE);
				recordButton2.setVisibility(View.VISIBLE);
				recordButton4.setVisibility(View.VISIBLE);
			}
			recordButton2.setOnClickListener(new RecordButton2ClickListener(this));
			recordButton3.setOnClickListener(new RecordButton3ClickListener(this));
			// The record page's batch and selection views are bound only here, and only while that
			// page is current. toggleToolbarPanels relies on them.
			batchBar = (RelativeLayout) recordPage.findViewById(2131427345);
			selectAllButton = (Button) recordPage.findViewById(2131427564);
			selectAllButton.setOnClickListener(new SelectAllClickListener(this));
			selectPanel = (RelativeLayout) recordPage.findViewById(2131427573);
			selectAllBox = (CheckBox) recordPage.findViewById(2131427574);
			selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
			deleteButton = (Button) recordPage.findViewById(2131427575);
			deleteButton.setOnClickListener(new DeleteClickListener(this));
			deselectButton = (Button) recordPage.findViewById(2131427359);
			deselectButton.setOnClickListener(new DeselectClickListener(this));
		}
	}

	final void layoutPage() {
		// Every width below comes from AppState.shareType. Full-width parts get the whole value,
		// and the two top-bar halves get width / 2, so a 480-pixel screen gives 240 each.
		int width = AppState.shareType;
		if (currentPage != PAGE_HOME) {
			if (currentPage == PAGE_LISTEN) {
				currentPageView = listenPage;
			} else if (currentPage == PAGE_BOOK) {
				currentPageView = bookPage;
			} else if (currentPage == PAGE_LOGIN) {
				currentPageView = loginPage;
			} else if (currentPage == PAGE_ACCOUNT) {
				currentPageView = accountPage;
			} else if (currentPage == PAGE_RECORD) {
				currentPageView = recordPage;
			} else if (currentPage == PAGE_SETTINGS) {
				currentPageView = settingsPage;
			} else {
				currentPageView = homePage;
			}
		} else {
			currentPageView = homePage;
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) currentPageView.getLayoutParams();
		layoutParams.width = width;
		currentPageView.setLayoutParams(layoutParams);
		RelativeLayout layout = (RelativeLayout) currentPageView.findViewById(2131427345);
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layout.getLayoutParams();
		layoutParams1.width = width;
		layout.setLayoutParams(layoutParams1);
		LinearLayout layout1 = (LinearLayout) currentPageView.findViewById(2131427511);
		RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layout1.getLayoutParams();
		layoutParams2.width = width;
		layout1.setLayoutParams(layoutParams2);
		RelativeLayout layout2 = (RelativeLayout) currentPageView.findViewById(2131427512);
		LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) layout2.getLayoutParams();
		layoutParams3.width = width / 2;
		layout2.setLayoutParams(layoutParams3);
		RelativeLayout layout3 = (RelativeLayout) currentPageView.findViewById(2131427514);
		LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) layout3.getLayoutParams();
		layoutParams4.width = width / 2;
		layout3.setLayoutParams(layoutParams4);
		RelativeLayout layout4 = (RelativeLayout) currentPageView.findViewById(2131427403);
		RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) layout4.getLayoutParams();
		layoutParams5.width = width;
		layout4.setLayoutParams(layoutParams5);
		if (currentPage == PAGE_HOME) {
			// One LayoutParams object is shared by all five headers and another by all ten cells,
			// so a single width applies to every one of them. Changing one of these objects later
			// changes all views that hold it.
			LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) featuredHeader.getLayoutParams();
			layoutParams6.width = width;
			featuredHeader.setLayoutParams(layoutParams6);
			latestHeader.setLayoutParams(layoutParams6);
			topHeader.setLayoutParams(layoutParams6);
			hotHeader.setLayoutParams(layoutParams6);
			recommendHeader.setLayoutParams(layoutParams6);
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) featuredLeftCell.getLayoutParams();
			layoutParams7.width = width / 2;
			featuredLeftCell.setLayoutParams(layoutParams7);
			latestLeftCell.setLayoutParams(layoutParams7);
			topLeftCell.setLayoutParams(layoutParams7);
			hotLeftCell.setLayoutParams(layoutParams7);
			recommendLeftCell.setLayoutParams(layoutParams7);
			featuredRightCell.setLayoutParams(layoutParams7);
			latestRightCell.setLayoutParams(layoutParams7);
			topRightCell.setLayoutParams(layoutParams7);
			hotRightCell.setLayoutParams(layoutParams7);
			recommendRightCell.setLayoutParams(layoutParams7);
		} else if (currentPage == PAGE_LISTEN) {
			RelativeLayout layout5 = (RelativeLayout) listenPage.findViewById(R.id.DownSearchLayout);
			LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) layout5.getLayoutParams();
			layoutParams6.width = width;
			layout5.setLayoutParams(layoutParams6);
			LinearLayout layout6 = (LinearLayout) listenPage.findViewById(R.id.content1);
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) layout6.getLayoutParams();
			layoutParams7.width = width;
			layout6.setLayoutParams(layoutParams7);
		} else if (currentPage == PAGE_BOOK) {
			RelativeLayout layout5 = (RelativeLayout) bookPage.findViewById(R.id.DownSearchLayout);
			LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) layout5.getLayoutParams();
			layoutParams6.width = width;
			layout5.setLayoutParams(layoutParams6);
			LinearLayout layout6 = (LinearLayout) bookPage.findViewById(R.id.content1);
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) layout6.getLayoutParams();
			layoutParams7.width = width;
			layout6.setLayoutParams(layoutParams7);
		} else if (currentPage == PAGE_LOGIN) {
			RelativeLayout layout5 = (RelativeLayout) loginPage.findViewById(R.id.DownSearchLayout);
			LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) layout5.getLayoutParams();
			layoutParams6.width = width;
			layout5.setLayoutParams(layoutParams6);
			ScrollView view = (ScrollView) loginPage.findViewById(R.id.scroll1);
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) view.getLayoutParams();
			layoutParams7.width = width;
			view.setLayoutParams(layoutParams7);
		} else if (currentPage == PAGE_ACCOUNT) {
			RelativeLayout layout5 = (RelativeLayout) accountPage.findViewById(R.id.DownSearchLayout);
			LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) layout5.getLayoutParams();
			layoutParams6.width = width;
			layout5.setLayoutParams(layoutParams6);
			ScrollView view = (ScrollView) accountPage.findViewById(R.id.scroll1);
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) view.getLayoutParams();
			layoutParams7.width = width;
			view.setLayoutParams(layoutParams7);
		} else if (currentPage == PAGE_RECORD) {
			RelativeLayout layout5 = (RelativeLayout) recordPage.findViewById(R.id.DownSearchLayout);
			LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) layout5.getLayoutParams();
			layoutParams6.width = width;
			layout5.setLayoutParams(layoutParams6);
			RelativeLayout layout6 = (RelativeLayout) recordPage.findViewById(2131427565);
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) layout6.getLayoutParams();
			layoutParams7.width = width;
			layout6.setLayoutParams(layoutParams7);
			// All four record buttons share this one LayoutParams at half the screen width, 240 on
			// a 480-pixel screen.
			RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) recordButton1.getLayoutParams();
			getResources().getDimension(2131165202);
			getResources().getDimension(R.dimen.slidermenu_width);
			layoutParams8.width = width / 2;
			recordButton1.setLayoutParams(layoutParams8);
			recordButton4.setLayoutParams(layoutParams8);
			layoutParams8.width = width / 2;
			recordButton3.setLayoutParams(layoutParams8);
			recordButton2.setLayoutParams(layoutParams8);
			LinearLayout layout7 = (LinearLayout) recordPage.findViewById(R.id.content1);
			LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) layout7.getLayoutParams();
			layoutParams9.width = width;
			layout7.setLayoutParams(layoutParams9);
			RelativeLayout layout8 = (RelativeLayout) recordPage.findViewById(2131427573);
			RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) layout8.getLayoutParams();
			layoutParams10.width = width;
			layout8.setLayoutParams(layoutParams10);
		} else if (currentPage == PAGE_SETTINGS) {
			RelativeLayout layout5 = (RelativeLayout) settingsPage.findViewById(R.id.DownSearchLayout);
			LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) layout5.getLayoutParams();
			layoutParams6.width = width;
			layout5.setLayoutParams(layoutParams6);
			ScrollView view = (ScrollView) settingsPage.findViewById(R.id.scroll1);
			LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) view.getLayoutParams();
			layoutParams7.width = width;
			view.setLayoutParams(layoutParams7);
		}
		LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) actionButton.getLayoutParams();
		// Sets the action button's left margin to (width minus a dimension resource) / 2. With 480
		// and 120 that is 180.
		layoutParams6.setMargins((int) (width - getResources().getDimension(2131165205)) / 2, 0, 0, 0);
		actionButton.setLayoutParams(layoutParams6);
		RelativeLayout layout5 = (RelativeLayout) findViewById(2131427375);
		RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) layout5.getLayoutParams();
		// Uses the same menu_width / slidermenu_width ratio as updateMenuState, so the menu's
		// width matches the offset that hides it.
		layoutParams7.width = (int) (getResources().getDimension(R.dimen.menu_width) / getResources().getDimension(R.dimen.slidermenu_width)
				* width);
		layout5.setLayoutParams(layoutParams7);
		RelativeLayout layout6 = (RelativeLayout) findViewById(2131427377);
		RelativeLayout.LayoutParams layoutParams8 = (RelativeLayout.LayoutParams) layout6.getLayoutParams();
		// The side views share the margin_width / slidermenu_width ratio that toggleToolbar uses
		// when it shifts the pages.
		float scale = getResources().getDimension(R.dimen.margin_width) / getResources().getDimension(R.dimen.slidermenu_width);
		layoutParams8.width = (int) (width * scale);
		layout6.setLayoutParams(layoutParams8);
		RelativeLayout layout7 = (RelativeLayout) findViewById(2131427363);
		RelativeLayout.LayoutParams layoutParams9 = (RelativeLayout.LayoutParams) layout7.getLayoutParams();
		layoutParams9.width = (int) (width * scale);
		layout7.setLayoutParams(layoutParams9);
		LinearLayout layout8 = (LinearLayout) findViewById(2131427364);
		RelativeLayout.LayoutParams layoutParams10 = (RelativeLayout.LayoutParams) layout8.getLayoutParams();
		layoutParams10.width = (int) (width * scale);
		layout8.setLayoutParams(layoutParams10);
		LinearLayout layout9 = (LinearLayout) findViewById(2131427365);
		LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) layout9.getLayoutParams();
		layoutParams11.width = (int) (width * scale);
		layout9.setLayoutParams(layoutParams11);
		LinearLayout layout10 = (LinearLayout) layout6.findViewById(R.id.content1);
		LinearLayout.LayoutParams layoutParams12 = (LinearLayout.LayoutParams) layout10.getLayoutParams();
		layoutParams12.width = (int) (width * scale);
		layout10.setLayoutParams(layoutParams12);
	}

	final void loadHomeData() {
		// onRefresh and reloadHomeData both start the home lists loading through here.
		new Thread(new LoadHomeTask(this)).start();
	}

	final void registerDevice() {
		new Thread(new RegisterDeviceTask(this)).start();
	}

	static void syncRecords(MainActivity activity) {
		// The dialog is shown only while loadState is nonzero and none is already showing. The
		// sync runs either way.
		if (activity.loadState != 0 && (activity.progressDialog == null || !activity.progressDialog.isShowing())) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		new Thread(new SyncRecordsTask(activity)).start();
	}

	final void loginAsGuest() {
		new Thread(new GuestLoginTask(this)).start();
	}

	static void showListenRecords(MainActivity activity) {
		activity.playList = (ListView) activity.listenPage.findViewById(2131427491);
		// A null list clears the view. Otherwise the adapter is rebuilt and the scroll position is
		// restored from AppState.updateFlag.
		if (MyApp.getInstance().settings.listenRecords == null) {
			activity.playList.setAdapter(null);
		} else {
			activity.playAdapter = new BookListAdapter(activity, activity, MyApp.getInstance().settings.listenRecords);
			activity.playList.setAdapter(activity.playAdapter);
			activity.playList.setSelector(2130837631);
			activity.playList.setSelection(AppState.updateFlag);
			activity.playList.setOnItemClickListener(new ListenItemClickListener(activity));
			activity.playList.setOnScrollListener(new ListenListScrollListener(activity));
		}
	}

	static void loginByEmail(MainActivity activity) {
		new Thread(new MainEmailLoginTask(activity)).start();
	}

	static void loginByPhone(MainActivity activity) {
		new Thread(new MainMobileLoginTask(activity)).start();
	}

	final void logout() {
		new Thread(new LogoutTask(this)).start();
	}

	final void loginWithPassword() {
		new Thread(new LoginRunnable(this)).start();
	}

	private void loadFavorites() {
		// The dialog, with its cancel listener, is shown only for a logged-in user. The load
		// thread starts in every case.
		if (MyApp.getInstance().settings.isLoggedIn() && (progressDialog == null || !progressDialog.isShowing())) {
			progressDialog = ProgressDialog.show(this, "", loadingText, true, true);
			progressDialog.setOnCancelListener(new FavoritesCancelListener(this));
		}
		new Thread(new LoadFavoritesTask(this)).start();
	}

	static void deleteFavorite(MainActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			// The cancel listener is attached only when a new dialog is made. A dialog that is
			// already showing keeps the listener it had.
			activity.progressDialog.setOnCancelListener(new DeleteFavoriteCancelListener(activity));
		}
		new Thread(new DeleteFavoriteTask(activity)).start();
	}

	private static List buildFavoriteRows() {
		// Builds one map per book, keyed to match the keys array in showFavoriteList. "status"
		// holds the same drawable id for every row, and a null books list gives an empty result.
		List list = new ArrayList();
		if (MyApp.getInstance().settings.books != null) {
			int size = MyApp.getInstance().settings.books.size();
			for (int i = 0; i < size; i++) {
				Map map = new HashMap();
				map.put("name", MyApp.getInstance().settings.books.get(i).title);
				map.put("status", 2130837585);
				map.put("favorit", MyApp.getInstance().settings.books.get(i).s);
				map.put("author", "\u4f5c\u8005\uff1a" + MyApp.getInstance().settings.books.get(i).author);
				map.put("announcer", "\u64ad\u97f3\uff1a" + MyApp.getInstance().settings.books.get(i).g);
				map.put("onedesc", MyApp.getInstance().settings.books.get(i).o);
				list.add(map);
			}
			return list;
		}
		return list;
	}

	static void addFavorite(MainActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			// Same dialog rule as deleteFavorite: a reused dialog keeps its earlier cancel
			// listener.
			activity.progressDialog.setOnCancelListener(new AddFavoriteCancelListener(activity));
		}
		new Thread(new AddFavoriteTask(activity)).start();
	}

	final void loadAccountInfo() {
		new Thread(new LoadAccountTask(this)).start();
	}

	static void deleteListenRecord(MainActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
			// Same dialog rule as deleteFavorite, here for removing a listen record.
			activity.progressDialog.setOnCancelListener(new DeleteListenCancelListener(activity));
		}
		new Thread(new DeleteListenTask(activity)).start();
	}

	private void autoDownload() {
		int i = 0;
		// Looks only at the first book in downloadList and queues at most one episode per call.
		// The first episode that AppState.isDownloaded reports as missing is turned into JSON and
		// sent to the download service under "jsonepisode". Nothing happens while
		// DownloadService.downloading is true.
		if (!DownloadService.downloading && MyApp.getInstance().settings.downloadList != null
				&& MyApp.getInstance().settings.downloadList.size() > 0) {
			List episodes = RecordDao.getEpisodes(((BookInfo) MyApp.getInstance().settings.downloadList.get(0)).bookId);
			if (episodes != null && episodes.size() > 0) {
				for (; i < episodes.size(); i++) {
					Episode episode = (Episode) episodes.get(i);
					if (!AppState.isDownloaded(episode)) {
						String json = DownloadService.buildEpisodeJson((BookInfo) MyApp.getInstance().settings.downloadList.get(0),
								new DownloadItem(episode.id, episode.title, episode.bookId, episode.url, episode.duration, episode.size, episode.price, episode.status, 0));
						startService(new Intent("com.zalratia.main.downloadservice").putExtra("jsonepisode", json));
						return;
					}
				}
				return;
			}
		}
	}

	@Override
	public final void onLoadMore() {
		// LoadMoreTask runs on the view's thread one second later.
		refreshView.postDelayed(new LoadMoreTask(this), 1000L);
	}

	public final void toggleToolbar(boolean visible) {
		int visibility = 0;
		if (visible) {
			visibility = View.VISIBLE;
		} else {
			visibility = View.GONE;
		}
		// The panel width is the margin_width / slidermenu_width ratio times the screen width.
		// Opening moves every page left by that many pixels through setContentMargin, and closing
		// puts them back at 0.
		int contentMargin = (int) ((getResources().getDimension(R.dimen.margin_width) / getResources()
				.getDimension(R.dimen.slidermenu_width)) * AppState.shareType);
		if (!visible) {
			panelToggle.setBackgroundResource(R.drawable.top_first_btn);
			setContentMargin(0);
		} else {
			panelToggle.setBackgroundResource(R.drawable.top_first_btn_selected);
			setContentMargin(contentMargin * -1);
		}
		menuOverlay.setVisibility(visibility);
		if (visible) {
			// If categories or subscriptions have not been loaded, opening shows a cancelable
			// dialog and starts LoadListsTask. Otherwise feedHandler gets its message right away.
			if ((MyApp.getInstance().settings.categories == null)
					|| (MyApp.getInstance().settings.subscriptions == null)) {
				progressDialog = ProgressDialog.show(this, "", loadingText,
						true, true);
				progressDialog
						.setOnCancelListener(new MainDialogCancelListener(this));
				new Thread(new LoadListsTask(this)).start();
			} else {
				Message msg = new Message();
				msg.what = 264;
				feedHandler.sendMessage(msg);
			}
		}
		// The overlay is updated both when the panel opens and when it closes.
		updateOverlayState(visible);
	}

	@Override
	public final void onRefresh() {
		// With the five shelf lists set to null, showHomeData picks emptyHomeHandler until loading
		// fills them again. The disk image cache is emptied too, so covers are not served from
		// disk.
		MyApp.getInstance().settings.recommendBooks = null;
		MyApp.getInstance().settings.topBooks = null;
		MyApp.getInstance().settings.newBooks = null;
		MyApp.getInstance().settings.soleBooks = null;
		MyApp.getInstance().settings.freeBooks = null;
		new DiskCache(this, ImageLoader.imageDir).clear();
		loadHomeData();
		// RefreshTask runs one second later whether or not loading has finished.
		refreshView.postDelayed(new RefreshTask(this), 1000L);
	}

	/**
	 * With a token but no online session, a stored password selects password login and an empty
	 * one selects guest login. With no app session the app signs in first, and its result picks the
	 * saved user's login or the anonymous one; an online session triggers nothing.
	 */
	public final void autoLogin() {
		if (MyApp.getInstance().settings.bookUrl != null && MyApp.getInstance().settings.bookUrl.length() > 0) {
			if (!MyApp.getInstance().settings.offline) {
				if (MyApp.getInstance().settings.status != null && MyApp.getInstance().settings.status.length() > 0) {
					loginWithPassword();
				} else {
					loginAsGuest();
				}
			}
		} else {
			login(this);
		}
	}

	public final void showFavoriteList() {
		favoriteList = (ListView) bookPage.findViewById(2131427559);
		bookData = new ArrayList();
		// The keys array and the id array pair up by index, six each: "name" goes to the first id
		// and "onedesc" to the last.
		String[] keys = {"name", "status", "favorit", "author", "announcer", "onedesc"};
		bookData = buildFavoriteRows();
		FavoriteAdapter adapter = new FavoriteAdapter(this, this, bookData, keys,
				new int[]{2131427444, 2131427479, 2131427560, 2131427561, 2131427562, 2131427563});
		favoriteList.setAdapter(adapter);
		favoriteList.setSelector(2130837631);
		favoriteList.setSelection(AppState.updateFlag);
		favoriteList.setOnItemClickListener(new FavoriteItemClickListener(this));
		favoriteList.setOnItemLongClickListener(new FavoriteItemLongClickListener(this));
		favoriteList.setOnScrollListener(new FavoriteListScrollListener(this));
	}

	public final void loadDownloadRecords() {
		new Thread(new LoadDownloadsTask(this)).start();
	}

	public final void bindWeibo() {
		shareApi = b_2.a("YOUR_WEIBO_APP_KEY", "http://www.audiobooks.example");
		shareApi.a(this, new WeiboAuthCallback(this));
	}

	@Override
	public void getUpdatePoints(String currencyName, int total) {
		System.out.println("getUpdatePoints pointTotal:" + total);
		// A drop in the total, for example from 50 to 30, stores the difference 20 in pointsDelta
		// and signals pointsHandler. A rise or an unchanged total only updates the stored total.
		// pointsRunnable is posted in every case.
		if (total < this.pointsTotal) {
			pointsDelta = this.pointsTotal - total;
			Message message = new Message();
			message.what = 264;
			pointsHandler.sendMessage(message);
		}
		this.pointsTotal = total;
		pointsMessage = new StringBuilder(String.valueOf(AppState.pointsName)).append(": ").append(this.pointsTotal).toString();
		uiHandler.post(pointsRunnable);
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		// The error text replaces pointsMessage, but pointsRunnable is not posted here.
		pointsMessage = error;
	}

	public final void unbindWeibo() {
		// weiboText is bound only in initPage's settings branch, so this must run after the
		// settings page has been built.
		ShareHelper.clearSession(this);
		weiboStatus = "\u672a\u7ed1\u5b9a";
		new UserConfigPrefs(appContext).putString("weibo", weiboStatus);
		weiboText.setText(weiboStatus);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Feature 1 is FEATURE_NO_TITLE, and it has to be requested before setContentView.
		requestWindowFeature(1);
		setContentView(2130903073);
		// The static helpers here use appContext for dpToPx, UserConfigPrefs and DiskCache, so it
		// must be set before any of them runs.
		appContext = this;
		bookList = new ListenHistory(this);
		dataLoader = new OrderRecordStore(this);
		chapterDao = new DownloadCache(this);
		adLoader = new RecordDao(this);
		dataLoader = new OrderRecordStore(this);
		if (notificationManager == null) {
			notificationManager = (NotificationManager) getSystemService("notification");
		}
		(launchIntent = getIntent()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The ongoing notification reopens the launch intent. NEW_TASK | SINGLE_TOP brings back
		// the running instance instead of stacking another, and FLAG_CANCEL_CURRENT replaces any
		// earlier PendingIntent.
		contentIntent = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		(notification = new Notification()).icon = 2130837570;
		String title = getResources().getString(2131230740);
		notification.tickerText = title;
		// Flag 2 is FLAG_ONGOING_EVENT, which marks the notification as ongoing. onResume
		// refreshes it, and the exit path in onKeyDown cancels it.
		notification.flags = notification.flags | 2;
		notification.setLatestEventInfo(this, title, notificationText, contentIntent);
		notificationManager.notify(0, notification);
		// onDestroy unregisters all three receivers registered here.
		mainReceiver = new MainBroadcastReceiver(this);
		registerReceiver(mainReceiver, new IntentFilter("com.zalratia.main.activity"));
		downloadReceiver = new DownloadBroadcastReceiver(this);
		registerReceiver(downloadReceiver, new IntentFilter("com.zalratia.main.download"));
		stateReceiver = new PlayStateReceiver(this, this);
		registerReceiver(stateReceiver, new IntentFilter("com.zalratia.main.broadcast"));
		startService(new Intent("com.zalratia.main.listenservice"));
		agent = new com.umeng.fb.n(this);
		agent.b();
		UserConfigPrefs prefs = new UserConfigPrefs(this);
		// Saved credentials are loaded before autoLogin, which uses settings.status to choose
		// between password and guest login.
		MyApp.getInstance().settings.author = prefs.getString2("username");
		MyApp.getInstance().settings.status = prefs.getString2("password");
		MyApp.getInstance().settings.language = prefs.getString2("mobile");
		MyApp.getInstance().settings.summary = prefs.getString2("email");
		UserConfigPrefs ratioPrefs = new UserConfigPrefs(this);
		ratioValue = ratioPrefs.getFloat2("ratio", 0.1F);
		reverseRatio = ratioPrefs.getFloat2("reverseRatio", 10.0F);
		vcRatio = ratioPrefs.getFloat2("vc_ratio", 0.1F);
		vcReverseRatio = ratioPrefs.getFloat2("vc_reverseRatio", 10.0F);
		// The pages are looked up before initPage, which reads them.
		slideMenu = (RelativeLayout) findViewById(2131427375);
		menuOverlay = (RelativeLayout) findViewById(2131427377);
		homePage = (RelativeLayout) findViewById(2131427504);
		listenPage = (RelativeLayout) findViewById(2131427505);
		bookPage = (RelativeLayout) findViewById(2131427506);
		loginPage = (RelativeLayout) findViewById(2131427499);
		accountPage = (RelativeLayout) findViewById(2131427507);
		recordPage = (RelativeLayout) findViewById(2131427508);
		settingsPage = (RelativeLayout) findViewById(2131427509);
		initPage();
		tabHome = (Button) findViewById(2131427576);
		tabHome.setOnClickListener(new TabHomeClickListener(this));
		tabListen = (Button) findViewById(2131427577);
		tabListen.setOnClickListener(new TabListenClickListener(this));
		tabBook = (Button) findViewById(2131427578);
		tabBook.setOnClickListener(new TabBookClickListener(this));
		tabLogin = (Button) findViewById(2131427579);
		tabLogin.setOnClickListener(new TabLoginClickListener(this));
		tabRecord = (Button) findViewById(2131427580);
		tabRecord.setOnClickListener(new TabRecordClickListener(this));
		tabSettings = (Button) findViewById(2131427581);
		tabSettings.setOnClickListener(new TabSettingsClickListener(this));
		tabAccount = (Button) findViewById(2131427475);
		tabAccount.setOnClickListener(new TabAccountClickListener(this));
		searchInput = (EditText) findViewById(2131427366);
		clearSearchButton = (Button) findViewById(2131427369);
		searchButton = (Button) findViewById(2131427367);
		searchButton.setOnClickListener(new SearchClickListener(this));
		searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		clearSearchButton.setOnClickListener(new ClearSearchClickListener(this));
		initTopBar();
		accessToken = com.weibo.sdk.android.a.a_2.b(this);
		guideView = findViewById(2131427510);
		// On first run the guide is shown and the flag is saved at once. showHomeData and
		// autoLogin are not called here on that run.
		if (ratioPrefs.getBoolean2("looked_main", false)) {
			guideView.setVisibility(View.GONE);
			showHomeData();
			autoLogin();
		} else {
			ratioPrefs.putBoolean("looked_main", Boolean.valueOf(true));
			guideView.setVisibility(View.VISIBLE);
			guideView.setBackgroundResource(2130837559);
			guideView.setFocusable(true);
			guideView.setEnabled(true);
			guideView.setOnClickListener(new GuideClickListener(this));
		}
		// Only a warning: the page set-up above has already run. The toast duration 0 is
		// LENGTH_SHORT.
		if (!StorageUtils.isNetworkConnected(this)) {
			Toast.makeText(this,
					"\u65e0\u7f51\u7edc\u5662\uff0c\u542c\u70b9\u513f\u5df2\u4e0b\u8f7d\u7684\u5185\u5bb9\u5427", 0)
					.show();
		}
	}

	@Override
	protected void onDestroy() {
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
		// Each receiver registered in onCreate is unregistered here.
		unregisterReceiver(downloadReceiver);
		unregisterReceiver(mainReceiver);
		unregisterReceiver(stateReceiver);
		// Any exception while recycling the grids is ignored so teardown can finish. The grids are
		// bound only when initPage has run for the home page.
		try {
			ViewRecycler recycler = new ViewRecycler();
			recycler.recycleViews(featuredGrid);
			recycler.recycleViews(latestGrid);
			recycler.recycleViews(topGrid);
			recycler.recycleViews(hotGrid);
			recycler.recycleViews(recommendGrid);
		} catch (Exception e) {
		}
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is KEYCODE_BACK, and repeats from holding it are ignored. An open drawer is
		// closed first, then an open panel. Only with both closed does back navigate.
		if (keyCode == 4 && event.getRepeatCount() == 0) {
			if (!drawerOpen && !menuOpen) {
				if (currentPage != PAGE_HOME) {
					// Leaving the record page drops list mode and edit state on whichever adapter
					// listMode selected. Those adapters exist only when there were records.
					if (currentPage == PAGE_RECORD) {
						editMode = false;
						toggleToolbarPanels(false);
						if (MyApp.getInstance().settings.downloadList != null
								&& MyApp.getInstance().settings.downloadList.size() > 0) {
							if (listMode == 0) {
								episodeAdapter.setCheckMode(false);
							} else {
								gridAdapter.setShowCheck(false);
							}
						}
					}
					// Leaving the login page during playback returns to the player screen that
					// matches AppState.playMode: 0, 1 or 2. Any other mode opens no activity.
					if (currentPage == PAGE_LOGIN && AppState.isPlaying) {
						AppState.isPlaying = false;
						currentPage = PAGE_ACCOUNT;
						if (AppState.playMode == 0) {
							startActivity(new Intent(this, BookDetailActivity.class));
						} else if (AppState.playMode == 1) {
							startActivity(new Intent(this, EpisodeListActivity.class));
						} else if (AppState.playMode == 2) {
							startActivity(new Intent(this, PlayListActivity.class));
						}
						overridePendingTransition(2130968581, 2130968589);
					} else {
						// Any other non-home page goes back to home. It is rebuilt in the same
						// order as the show*Page methods, and the drawer and panel are closed
						// without animation.
						currentPage = PAGE_HOME;
						homePage.setVisibility(View.GONE);
						listenPage.setVisibility(View.GONE);
						bookPage.setVisibility(View.GONE);
						loginPage.setVisibility(View.GONE);
						accountPage.setVisibility(View.GONE);
						recordPage.setVisibility(View.GONE);
						settingsPage.setVisibility(View.GONE);
						homePage.setVisibility(View.VISIBLE);
						initPage();
						initTopBar();
						layoutPage();
						drawerOpen = false;
						updateMenuState(drawerOpen, false);
						menuOpen = false;
						toggleToolbar(menuOpen);
					}
				} else if (System.currentTimeMillis() - lastBackTime >= 1500L) {
					Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u5ba2\u6237\u7aef\uff01", 0).show();
					lastBackTime = System.currentTimeMillis();
				} else {
					if (MediaPlayerActivity.sleepTimer != null) {
						MediaPlayerActivity.sleepTimer.cancel();
						MediaPlayerActivity.sleepTimer = null;
					}
					if (MediaPlayerActivity.sleepTimer != null) {
						MediaPlayerActivity.sleepTimer.cancel();
						MediaPlayerActivity.sleepTimer = null;
					}
					// Exit clears ImageLoader's cache and finishes every activity in
					// activityStack. It then stops the listen and download services, sends the
					// media player service state 6, closes and nulls both databases, cancels
					// notifications, starts a logout when offline is set, and finally kills the
					// process.
					ImageLoader.getInstance().clearCache();
					if (AppState.activityStack != null) {
						for (int i = 0; i < AppState.activityStack.size(); i++) {
							((Activity) AppState.activityStack.get(i)).finish();
						}
					}
					stopService(new Intent("com.zalratia.main.listenservice"));
					stopService(new Intent("com.zalratia.main.downloadservice"));
					startService(new Intent("com.zalratia.main.mediaplayer").putExtra("state", 6));
					if (MyApp.bookDatabase != null) {
						MyApp.bookDatabase.close();
						MyApp.bookDatabase = null;
					}
					if (MyApp.cacheManager != null) {
						MyApp.cacheManager.close();
						MyApp.cacheManager = null;
					}
					if (MediaPlayerActivity.notificationManager != null) {
						MediaPlayerActivity.notificationManager.cancelAll();
					}
					if (notificationManager != null) {
						notificationManager.cancelAll();
					}
					if (MyApp.getInstance().settings.offline) {
						new Thread(new LogoutTask(this)).start();
					}
					finish();
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			} else if (drawerOpen) {
				drawerOpen = false;
				updateMenuState(drawerOpen, true);
			} else if (menuOpen) {
				menuOpen = false;
				toggleToolbar(menuOpen);
			}
		}
		// Every key, back included, returns false.
		return false;
	}

	@Override
	public void onPause() {
		// AppConnect is released only on the account page, matching the points request in
		// onResume.
		if (currentPage == PAGE_ACCOUNT) {
			AppConnect.getInstance(this).finalize();
		}
		super.onPause();
		com.umeng.a.b_2.a(this);
	}

	@Override
	public void onResume() {
		if (currentPage == PAGE_ACCOUNT) {
			AppConnect.getInstance(this).getPoints(this);
		}
		super.onResume();
		com.umeng.a.b_2.b(this);
		System.out.println("MainActivity onResume");
		String title = getResources().getString(2131230740);
		// Reposts the ongoing notification so it shows the current notificationText.
		notification.setLatestEventInfo(this, title, notificationText, contentIntent);
		notificationManager.notify(0, notification);
		setupPlayButton(actionButton, false, "");
		// The drawer state is applied without animation.
		updateMenuState(drawerOpen, false);
		toggleToolbar(menuOpen);
		// toggleToolbar has already updated the overlay. It is set once more from both flags, so
		// it stays up while either the drawer or the panel is open.
		if (!drawerOpen && !menuOpen) {
			updateOverlayState(false);
		} else {
			updateOverlayState(true);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("MainActivity onStart");
		// All pages are hidden and only the one named by currentPage is shown. The page is then
		// rebuilt in the usual order every time the activity comes back into view.
		homePage.setVisibility(View.GONE);
		listenPage.setVisibility(View.GONE);
		bookPage.setVisibility(View.GONE);
		loginPage.setVisibility(View.GONE);
		accountPage.setVisibility(View.GONE);
		recordPage.setVisibility(View.GONE);
		settingsPage.setVisibility(View.GONE);
		if (currentPage != PAGE_HOME) {
			if (currentPage == PAGE_LISTEN) {
				listenPage.setVisibility(View.VISIBLE);
				currentPageView = listenPage;
			} else if (currentPage == PAGE_BOOK) {
				bookPage.setVisibility(View.VISIBLE);
				currentPageView = bookPage;
			} else if (currentPage == PAGE_LOGIN) {
				loginPage.setVisibility(View.VISIBLE);
				currentPageView = loginPage;
			} else if (currentPage == PAGE_ACCOUNT) {
				accountPage.setVisibility(View.VISIBLE);
				currentPageView = accountPage;
			} else if (currentPage == PAGE_RECORD) {
				recordPage.setVisibility(View.VISIBLE);
				currentPageView = recordPage;
			} else if (currentPage == PAGE_SETTINGS) {
				settingsPage.setVisibility(View.VISIBLE);
				currentPageView = settingsPage;
			} else {
				homePage.setVisibility(View.VISIBLE);
				currentPageView = homePage;
			}
		} else {
			homePage.setVisibility(View.VISIBLE);
			currentPageView = homePage;
		}
		initPage();
		initTopBar();
		layoutPage();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// ImageLoader's cache is cleared each time the activity stops; the exit path clears it as
		// well.
		ImageLoader.getInstance().clearCache();
	}
}

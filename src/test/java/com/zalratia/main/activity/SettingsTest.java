/*
 * Tests the settings page that the home screen's setButton opens, and the screens and side effects
 * reached from it, against the test server started once for the class. Most tests begin with
 * openSettings, which starts a fresh home screen and checks that the settings page is current.
 * Stored switches are read back through UserConfigPrefs, and services the app starts are read from
 * the Robolectric application's started-service queue. The screens the app opens are taken up with
 * follow and nextStarted. The cache tests put a file into the ImageLoader disk cache with
 * cachedImage and drive the clear-cache prompt through confirmClearCache.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.nextStarted;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import com.umeng.fb.FeedbackScreen;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.crashhandler.CrashHandler;
import com.zalratia.main.crashhandler.DemoActivity;
import com.zalratia.main.service.DownloadService;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.DiskCache;
import com.zalratia.main.util.ImageLoader;
import com.zalratia.main.util.UserConfigPrefs;
import com.zalratia.main.widget.SlipButton;

/** The home screen's settings page and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	static MainActivity openSettings() {
		MainActivity main = startHome();
		main.findViewById(R.id.setButton).performClick();
		// Pending main-looper work runs first, so the page switch has happened when currentPage is
		// read.
		TestApp.idle();
		assertEquals(MainActivity.PAGE_SETTINGS, MainActivity.currentPage);
		return main;
	}

	/** A file in the image cache, as a loaded cover leaves it. */
	static File cachedImage(MainActivity main) throws Exception {
		// fileFor gives the file the cover address maps to in the imageDir cache; 2048 bytes give
		// it a size for the clear to remove.
		File f = new DiskCache(main, ImageLoader.imageDir).fileFor("http://www.audiostore.example/pic/test.png");
		FileOutputStream out = new FileOutputStream(f);
		out.write(new byte[2048]);
		out.close();
		return f;
	}

	static AlertDialog confirmClearCache(MainActivity main) {
		main.findViewById(R.id.rlClear).performClick();
		TestApp.idle();
		// The latest dialog is checked by its message, so the one handed back is surely the
		// clear-cache prompt.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否清除缓存？", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void clearCacheEmptiesTheImageCacheOnceConfirmed() throws Exception {
		MainActivity main = openSettings();
		File image = cachedImage(main);
		confirmClearCache(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		assertFalse(image.exists());
		// After confirming, the size label is recomputed and shows an empty cache.
		assertEquals("缓存大小:0K", ((TextView) main.findViewById(R.id.tvCache)).getText().toString());
	}

	@Test
	public void cancellingTheClearCacheConfirmLeavesTheCache() throws Exception {
		MainActivity main = openSettings();
		File image = cachedImage(main);
		AlertDialog dialog = confirmClearCache(main);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestApp.idle();
		// Cancelling only dismisses the prompt; the cached file stays.
		assertFalse(dialog.isShowing());
		assertTrue(image.exists());
	}

	@Test
	public void theAutoDownloadSwitchIsStoredAndShownAgainAfterARestart() throws Exception {
		MainActivity main = openSettings();
		SlipButton autoDown = (SlipButton) main.findViewById(R.id.slipAutoDown);
		// The switch starts off; one click stores the autodown flag at once, without leaving the
		// page.
		assertFalse(autoDown.isChecked());
		autoDown.performClick();
		assertTrue(new UserConfigPrefs(main).getFlag("autodown"));
		// A second home screen reads the stored flag back, so its switch shows on.
		SlipButton again = (SlipButton) openSettings().findViewById(R.id.slipAutoDown);
		assertTrue(again.isChecked());
		again.performClick();
		assertFalse(new UserConfigPrefs(main).getFlag("autodown"));
	}

	@Test
	public void withAutoDownloadOnAQueuedBooksScreenStartsItsFirstEpisode() throws Exception {
		DownloadService.downloading = false;
		// A handler of an earlier test may have interrupted this thread; the hosts file is then unread.
		Thread.interrupted();
		// The book and its episodes go into the download cache before the home screen opens, so
		// its downloading list includes them.
		BookInfo book = DownloadsTest.book("3", "302", "3002", "Office Hours");
		List<DownloadItem> eps = DownloadsTest.episodes(book);
		DownloadCache.saveBook(book);
		for (DownloadItem e : eps) {
			DownloadCache.saveTrack(e);
		}
		MainActivity main = openSettings();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Services started while the home screen opened are dropped, so only what opening the book
		// starts is seen.
		app.clearStartedServices();
		openQueuedBook(main, book);
		// With auto download off, opening the queued book starts no service.
		assertNull(app.getNextStartedService());

		// openQueuedBook left the downloads page showing, so setButton brings settings back before
		// the switch is turned on.
		main.findViewById(R.id.setButton).performClick();
		main.findViewById(R.id.slipAutoDown).performClick();
		openQueuedBook(main, book);
		Intent download = app.getNextStartedService();
		assertEquals("com.zalratia.main.downloadservice", download.getAction());
		// The service gets the first episode, as JSON built by DownloadService.buildEpisodeJson
		// for that book.
		assertEquals(DownloadService.buildEpisodeJson(book, eps.get(0)), download.getStringExtra("jsonepisode"));
	}

	/** The home screen's downloading list, the book's row tapped: its episodes' screen. */
	static void openQueuedBook(MainActivity main, BookInfo book) {
		main.findViewById(R.id.mydownloadButton).performClick();
		ListView list = DownloadsTest.homeList(main);
		// The list fills asynchronously; only rows whose pgid matches the book are tapped once its
		// adapter is set.
		waitFor(() -> list.getAdapter() != null);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (book.pgid.equals(((BookInfo) list.getAdapter().getItem(i)).pgid)) {
				list.performItemClick(DownloadsTest.row(list, i), i, i);
			}
		}
		follow(main, MyDownloadChildActivity.class);
	}

	@Test
	public void withBackgroundPlayOffThePlayerIsStoppedWhenTheAppLeavesTheForeground() throws Exception {
		MainActivity main = openSettings();
		SlipButton backPlay = (SlipButton) main.findViewById(R.id.slipBackPlay);
		assertTrue(backPlay.isChecked());
		ActivityManager am = (ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE);
		// The activity manager reports no running processes; with background play still on, onStop
		// sends the player nothing.
		shadowOf(am).setProcesses(new ArrayList<>());
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		app.clearStartedServices();
		main.onStop();
		assertNull(playerCommand(app));
		backPlay.performClick();
		// The switch is stored under backplay, read with true as its default.
		assertFalse(new UserConfigPrefs(main).getBoolean2("backplay", true));
		main.onStop();
		// With background play off, the same onStop sends the player service a command whose state
		// extra is 4.
		assertEquals(4, playerCommand(app).getIntExtra("state", 0));
	}

	/** The last Intent the app sent to the player service, if any. */
	static Intent playerCommand(ShadowApplication app) {
		// Drains the whole queue, keeping the last player intent and dropping others, so a later
		// call sees only services started after this one.
		Intent last = null;
		for (Intent i; (i = app.getNextStartedService()) != null;) {
			if ("com.zalratia.main.mediaplayer".equals(i.getAction())) {
				last = i;
			}
		}
		return last;
	}

	@Test
	public void coversLoadFromTheCatalogServerIntoTheHomeGridThenFromTheCaches() throws Exception {
		ImageLoader loader = ImageLoader.getInstance();
		// Emptying the memory and disk caches makes the first cover come from the catalog server.
		loader.clearCache();
		new DiskCache(RuntimeEnvironment.getApplication(), ImageLoader.imageDir).clear();
		MainActivity main = startHome();
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
		// The main looper moves on 20 ms per try so the loader's posted results reach the grid;
		// the wait ends when the first cell has its image.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return featured.getChildCount() > 0 && ((ImageView) featured.getChildAt(0).findViewById(R.id.mainImage)).getDrawable() != null;
		});
		String url = ((BookDetail) featured.getAdapter().getItem(0)).pic;
		assertTrue(url, url.startsWith("http://www.audiostore.example/"));
		File cached = new DiskCache(main, ImageLoader.imageDir).fileFor(url);
		assertTrue(cached.length() > 0);

		ImageView fromMemory = new ImageView(main);
		loader.display(url, fromMemory, 60, 80);
		// Straight after a load the memory cache answers: the drawable is set synchronously, with
		// no wait.
		assertTrue(fromMemory.getDrawable() instanceof BitmapDrawable);

		loader.clearCache();
		// With the memory cache cleared the cover must come from this file; its set time,
		// unchanged afterwards, shows the read did not rewrite it.
		cached.setLastModified(1000000L);
		ImageView fromDisk = new ImageView(main);
		loader.display(url, fromDisk, 60, 80);
		waitFor(() -> fromDisk.getDrawable() != null);
		assertTrue(fromDisk.getDrawable() instanceof BitmapDrawable);
		assertEquals(1000000L, cached.lastModified());
	}

	@Test
	public void theCrashHandlerWritesAReportOfTheDemosCrash() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
		// getActivityInfo throws if the demo activity is not declared in the manifest.
		app.getPackageManager().getActivityInfo(new ComponentName(app, DemoActivity.class), 0);
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		// The click runs on its own thread, so its uncaught exception goes to the default handler
		// instead of failing the test thread.
		Thread tap = new Thread(() -> demo.findViewById(R.id.btn_crash).performClick());
		tap.start();
		tap.join();
		// Exactly one crash-*.log report must exist, starting with the exception type and naming
		// the listener method that threw.
		File[] reports = app.getFilesDir().listFiles((dir, name) -> name.startsWith("crash-") && name.endsWith(".log"));
		assertEquals(1, reports.length);
		String report = new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(report, report.startsWith("java.lang.ArrayIndexOutOfBoundsException"));
		assertTrue(report, report.contains("CrashTriggerListener.onClick"));
	}

	@Test
	public void aboutOpensWithTheAppsTextAndGoesBack() throws Exception {
		MainActivity main = openSettings();
		main.findViewById(R.id.rlAbout).performClick();
		AboutActivity about = follow(main, AboutActivity.class);
		String text = ((TextView) about.findViewById(R.id.about_text)).getText().toString();
		assertTrue(text, text.startsWith("随时随地听好书\n版本号："));
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
		Intent back = nextStarted(about, MainActivity.class);
		// Back reorders the existing home screen to the front rather than stacking a new one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
	}

	@Test
	public void earringsOpensWithItsTextAndGoesBack() throws Exception {
		MainActivity main = openSettings();
		main.findViewById(R.id.rlAboutED).performClick();
		AboutEarringsActivity earrings = follow(main, AboutEarringsActivity.class);
		String text = ((TextView) earrings.findViewById(R.id.about_text)).getText().toString();
		assertTrue(text, text.contains("“耳钉”是一群“书”友"));
		earrings.findViewById(R.id.back).performClick();
		assertTrue(earrings.isFinishing());
		nextStarted(earrings, MainActivity.class);
	}

	@Test
	public void theServiceAgreementOpensFromRegistrationWithItsPageAndGoesBack() throws Exception {
		MainActivity main = openSettings();
		main.findViewById(R.id.rlRegist).performClick();
		RegistActivity regist = follow(main, RegistActivity.class);
		regist.findViewById(R.id.servicebt).performClick();
		ServiceAgreementActivity agreement = follow(regist, ServiceAgreementActivity.class);
		WebView page = (WebView) agreement.findViewById(R.id.xywebview);
		String url = shadowOf(page).getLastLoadedUrl();
		assertEquals("file:///android_asset/service_agreement.html", url);
		// The page is a bundled asset; the path after the asset prefix is opened to check it holds
		// the agreement heading.
		InputStream in = agreement.getAssets().open(url.substring("file:///android_asset/".length()));
		String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		in.close();
		assertTrue(html.contains("用户服务协议"));
		agreement.findViewById(R.id.header_back_btn).performClick();
		assertTrue(agreement.isFinishing());
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() throws Exception {
		MainActivity main = openSettings();
		main.findViewById(R.id.rlJianyi).performClick();
		FeedbackScreen feedback = follow(main, FeedbackScreen.class);
		ViewGroup content = (ViewGroup) feedback.findViewById(android.R.id.content);
		assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("意见反馈"));
	}

	@Test
	public void rateAndMoreAppsOpenTheirPages() throws Exception {
		MainActivity main = openSettings();
		main.findViewById(R.id.rlDafen).performClick();
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Rating opens the store's details page for the app's package.
		assertEquals("market://details?id=com.zalratia.main", rate.getDataString());
		main.findViewById(R.id.rlMore).performClick();
		Intent more = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertTrue(more.getDataString().endsWith("/more/more.html"));
	}
}

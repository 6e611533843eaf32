package com.zalratia.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.nextStarted;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.service.DownloadService;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;

/** Downloads: DownloadService against the catalog's audio, the home screen's lists, MyDownloadChildActivity. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	/** The host as a device gives it: Wi-Fi, a mounted card with free space. */
	@Before
	public void host() {
		TestApp.wifi();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		DownloadService.downloading = false;
		new DownloadCache(RuntimeEnvironment.getApplication());
	}

	static BookInfo book(String cid, String pid, String pgid, String title) {
		return new BookInfo(pid, pgid, title, cid, title, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0);
	}

	static List<DownloadItem> episodes(BookInfo book) {
		List<DownloadItem> items = new ArrayList<DownloadItem>();
		for (PageItem p : AudioStoreClient.fetchEpisodes(book.cid, book.pid, "1", "50").chapters) {
			items.add(new DownloadItem(p.bookId, p.chapterId, book.pgid, p.pageUrl, p.title, p.index, p.count, p.path, 0));
		}
		return items;
	}

	/** What the detail screen's download button does: the book and its episodes recorded, the first one started. */
	static List<DownloadItem> queue(BookInfo book) {
		List<DownloadItem> eps = episodes(book);
		DownloadCache.saveBook(book);
		for (DownloadItem e : eps) {
			DownloadCache.saveTrack(e);
		}
		start(book, eps.get(0));
		return eps;
	}

	static void start(BookInfo book, DownloadItem e) {
		RuntimeEnvironment.getApplication().startService(new Intent("com.zalratia.main.downloadservice")
				.setPackage("com.zalratia.main").putExtra("jsonepisode", DownloadService.buildEpisodeJson(book, e)));
	}

	/** Runs each service start that the app asked for, as the host would. */
	static void runStartedServices() {
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Robolectric.buildService(DownloadService.class, next).create().startCommand(0, 1);
		}
	}

	static File file(BookInfo book, DownloadItem e, String suffix) {
		return new File(Environment.getExternalStorageDirectory(), "zalratia/download/" + book.title + "_" + e.title + suffix);
	}

	static byte[] served(DownloadItem e) throws Exception {
		try (InputStream in = new URL(e.url).openStream()) {
			return in.readAllBytes();
		}
	}

	static ListView homeList(MainActivity main) {
		return (ListView) main.findViewById(R.id.listMyDownload);
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
	}

	@Test
	public void queuedEpisodesDownloadOneAfterAnotherShowOnTheHomeListsAndPlayFromTheFile() throws Exception {
		MainActivity main = startHome();
		BookInfo book = book("1", "105", "1005", "Salt and Iron");
		List<DownloadItem> eps = queue(book);
		main.findViewById(R.id.mydownloadButton).performClick();
		waitFor(() -> homeList(main).getAdapter() != null);
		assertEquals(1, homeList(main).getAdapter().getCount());
		assertEquals("Salt and Iron", ((TextView) row(homeList(main), 0).findViewById(R.id.icon_title)).getText().toString());

		runStartedServices();
		waitFor(() -> DownloadCache.isDownloaded(eps.get(eps.size() - 1).id));
		for (DownloadItem e : eps) {
			assertTrue(DownloadCache.isDownloaded(e.id));
			assertArrayEquals(served(e), Files.readAllBytes(file(book, e, ".mp3").toPath()));
		}
		waitFor(() -> homeList(main).getAdapter() == null);

		main.findViewById(R.id.downloadedButton).performClick();
		waitFor(() -> homeList(main).getAdapter() != null);
		View downloaded = row(homeList(main), 0);
		assertEquals("已下载5集", ((TextView) downloaded.findViewById(R.id.download_manager_num)).getText().toString());
		homeList(main).performItemClick(downloaded, 0, 0);
		MyDownloadChildActivity child = follow(main, MyDownloadChildActivity.class);
		ListView episodes = (ListView) child.findViewById(R.id.downloadlist);
		waitFor(() -> episodes.getAdapter() != null);
		assertEquals(5, episodes.getAdapter().getCount());

		row(episodes, 1).findViewById(R.id.btn_play).performClick();
		Intent play = nextStarted(child, MediaPlayerActivity.class);
		assertEquals("local", play.getStringExtra("playtype"));
		assertEquals(file(book, eps.get(1), ".mp3").getPath(), DownloadCache.getPlayPath(child, MyApp.currentBook));
	}
}

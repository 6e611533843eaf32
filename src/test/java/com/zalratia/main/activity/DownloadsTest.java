/*
 * Tests downloads end to end under Robolectric. The detail screen or the helpers record a book and
 * its episodes in DownloadCache; each download service start the app asks for is collected from
 * Robolectric's queue and run by hand with buildService. Files land under the external storage's
 * zalratia/download folder as title_episode.mp3, with .mp3.tmp while partial. The @Before method
 * fakes Wi-Fi and a mounted card with free space and clears recorded tracks and statics, and the
 * @After method restores the home page and the downloading flag, since these statics are shared
 * with the other screen tests. The tests cover the home lists, MyDownloadChildActivity, playing
 * from the file with resume, deletion, auto-download, pausing, partial-file resume and a missing
 * file.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.service.DownloadService;
import com.zalratia.main.service.MediaPlayerService;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.BookInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.ListenHistory;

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
		// The card gets 1 << 20 = 1048576 blocks in all, with 1 << 19 = 524288 free and available,
		// so half of it is free.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
		DownloadService.downloading = false;
		// DownloadCache is created with the application before the static DownloadCache calls that
		// follow.
		new DownloadCache(RuntimeEnvironment.getApplication());
		// The track records of each download left by another test are removed by the book's pgid.
		for (BookInfo b : MyApp.bookDatabase.getAllDownloads()) {
			DownloadCache.removeTrack(b.pgid);
		}
		AppState.purchasedPrograms = null;
		MyApp.currentBook = null;
		MainActivity.currentPage = MainActivity.PAGE_HOME;
	}

	/** The other screen tests start on the home page, with no download running. */
	@After
	public void leaveHome() {
		MainActivity.currentPage = MainActivity.PAGE_HOME;
		DownloadService.downloading = false;
	}

	static BookInfo book(String cid, String pid, String pgid, String title) {
		// The arguments are reordered for BookInfo: pid, pgid and title come first, cid fourth,
		// and title is passed again fifth; every other string is empty and both ints are 0.
		return new BookInfo(pid, pgid, title, cid, title, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0, 0);
	}

	static List<DownloadItem> episodes(BookInfo book) {
		Thread.interrupted(); // the app's handlers interrupt this thread, and an interrupted lookup fails
		List<DownloadItem> items = new ArrayList<DownloadItem>();
		// Each returned chapter is copied into a DownloadItem under the book's pgid, with its ids,
		// url, title, index, count and path.
		for (PageItem p : AudioStoreClient.fetchEpisodes(book.cid, book.pid, "1", "50").chapters) {
			items.add(new DownloadItem(p.bookId, p.chapterId, book.pgid, p.pageUrl, p.title, p.index, p.count, p.path, 0));
		}
		return items;
	}

	/** What the detail screen's download button records: the book and its episodes, waiting. */
	static List<DownloadItem> record(BookInfo book, int count) {
		// subList throws if the book has fewer episodes than count; the book record is saved
		// before its tracks.
		List<DownloadItem> eps = episodes(book).subList(0, count);
		DownloadCache.saveBook(book);
		for (DownloadItem e : eps) {
			DownloadCache.saveTrack(e);
		}
		return eps;
	}

	/** A book downloaded whole: recorded, its first episode started, the others following. */
	static List<DownloadItem> download(BookInfo book) {
		// Three episodes are recorded but only the first is started, so waiting on the third's
		// downloaded state shows that the service went on to the others by itself.
		List<DownloadItem> eps = record(book, 3);
		start(book, eps.get(0));
		runStartedServices();
		waitFor(() -> DownloadCache.isDownloaded(eps.get(eps.size() - 1).id));
		return eps;
	}

	static void start(BookInfo book, DownloadItem e) {
		// setPackage makes the action intent explicit, which newer Android versions require for
		// starting a service; the episode travels as the JSON built by
		// DownloadService.buildEpisodeJson.
		RuntimeEnvironment.getApplication().startService(new Intent("com.zalratia.main.downloadservice")
				.setPackage("com.zalratia.main").putExtra("jsonepisode", DownloadService.buildEpisodeJson(book, e)));
	}

	/** The download service starts that the app asked for, in order. */
	static List<Intent> downloadStarts() {
		List<Intent> starts = new ArrayList<Intent>();
		Intent next;
		// Drains Robolectric's whole queue of started services, keeping only download starts in
		// order; other starts, such as the player's, are consumed and dropped.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if ("com.zalratia.main.downloadservice".equals(next.getAction())) {
				starts.add(next);
			}
		}
		return starts;
	}

	/** Runs each download service start that the app asked for, as the host would. */
	static void runStartedServices() {
		for (Intent start : downloadStarts()) {
			// Each start runs on a new service instance that is created and given start id 1.
			Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
		}
	}

	static File file(BookInfo book, DownloadItem e, String suffix) {
		// For example, book Bedtime Moon, an episode titled Ep1 and suffix .mp3 give
		// <card>/zalratia/download/Bedtime Moon_Ep1.mp3; an empty suffix gives the same name with
		// nothing appended.
		return new File(Environment.getExternalStorageDirectory(), "zalratia/download/" + book.title + "_" + e.title + suffix);
	}

	static byte[] served(DownloadItem e) throws Exception {
		// The interrupt flag is cleared as in episodes, then the episode's url is read whole, so
		// files can be compared with what the server serves.
		Thread.interrupted();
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

	/**
	 * Clicks the positive button of the latest alert dialog and idles, so a delete waiting for
	 * confirmation runs before the next check.
	 */
	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestApp.idle();
	}

	@Test
	public void queuedEpisodesDownloadOneAfterAnotherShowOnTheHomeListsAndPlayFromTheFile() throws Exception {
		MainActivity main = startHome();
		// The recommended books must be in before the featured grid has a row 0 to click.
		waitFor(() -> MyApp.getInstance().settings.recommendBooks != null);
		((GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView)).performItemClick(null, 0, 0);
		BookDetailActivity detail = follow(main, BookDetailActivity.class);
		waitFor(() -> MyApp.getInstance().settings.currentBook.episodes != null);
		// The download button records the current book and every one of its episodes, so eps has
		// one entry per episode.
		detail.findViewById(R.id.downloadButton).performClick();
		BookInfo book = DownloadCache.getBook(MyApp.getInstance().settings.currentBook.bookId);
		List<DownloadItem> eps = DownloadCache.listByKey(book.pgid);
		assertEquals(MyApp.getInstance().settings.currentBook.episodes.size(), eps.size());
		main.findViewById(R.id.mydownloadButton).performClick();
		waitFor(() -> homeList(main).getAdapter() != null);
		assertEquals(1, homeList(main).getAdapter().getCount());
		View downloading = row(homeList(main), 0);
		assertEquals(book.title, ((TextView) downloading.findViewById(R.id.icon_title)).getText().toString());
		// No service has run yet, so the only row shows the waiting text.
		assertEquals("等待", ((TextView) downloading.findViewById(R.id.downloadpercent)).getText().toString());

		// Each episode's file must end byte-for-byte equal to what the server serves.
		runStartedServices();
		waitFor(() -> DownloadCache.isDownloaded(eps.get(eps.size() - 1).id));
		for (DownloadItem e : eps) {
			assertTrue(DownloadCache.isDownloaded(e.id));
			assertArrayEquals(served(e), Files.readAllBytes(file(book, e, ".mp3").toPath()));
		}
		// Once every episode is done, the downloading list has no adapter left.
		waitFor(() -> homeList(main).getAdapter() == null);

		main.findViewById(R.id.downloadedButton).performClick();
		waitFor(() -> homeList(main).getAdapter() != null);
		View downloaded = row(homeList(main), 0);
		// The count shown in the text is built from eps.size().
		assertEquals("已下载" + eps.size() + "集", ((TextView) downloaded.findViewById(R.id.download_manager_num)).getText().toString());
		homeList(main).performItemClick(downloaded, 0, 0);
		MyDownloadChildActivity child = follow(main, MyDownloadChildActivity.class);
		ListView episodes = (ListView) child.findViewById(R.id.downloadlist);
		waitFor(() -> episodes.getAdapter() != null);
		assertEquals(eps.size(), episodes.getAdapter().getCount());

		// Row 1 is the second episode; its play button starts the player with playtype local.
		row(episodes, 1).findViewById(R.id.btn_play).performClick();
		Intent play = nextStarted(child, MediaPlayerActivity.class);
		assertEquals("local", play.getStringExtra("playtype"));
		MainActivityTest.tap(main, main.findViewById(R.id.downloadingButton2)); // 下载中 beside 已下载, on its tab
		assertEquals(View.VISIBLE, main.findViewById(R.id.downloadingButton).getVisibility());
		main.findViewById(R.id.listenrecordButton).performClick();
		// Playing the episode added the book to the listening record as its single entry.
		waitFor(() -> main.playList != null && main.playList.getCount() > 0);
		assertEquals(1, main.playList.getCount());
		View listened = main.playList.getAdapter().getView(0, null, main.playList);
		assertEquals(book.title, ((TextView) listened.findViewById(R.id.topicalbum_title)).getText().toString());

		// Every data source reports a duration of 60000 ms with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Setting up the player activity queues a player service start, which the loop runs;
		// download starts in the same queue are drained and dropped.
		Robolectric.buildActivity(MediaPlayerActivity.class, play).setup();
		MediaPlayerService service = null;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			if ("com.zalratia.main.mediaplayer".equals(next.getAction())) {
				service = Robolectric.buildService(MediaPlayerService.class, next).create().startCommand(0, 1).get();
			}
		}
		assertNotNull("the player service is started", service);
		// The service's private mediaPlayer field is read by reflection to check the data source
		// and playback.
		MediaPlayer player = ReflectionHelpers.getField(service, "mediaPlayer");
		waitFor(() -> player.isPlaying());
		// The source must be the second episode's file on the card, not a network url.
		assertEquals(DataSource.toDataSource(file(book, eps.get(1), ".mp3").getPath()), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());

		// The player's reports store its position: 播放 on that episode again resumes there, another one starts at 0.
		shadowOf(player).getOnPreparedListener().onPrepared(player); // a device reports the prepare; the shadow drops that report when the start seeks
		// Three seconds of main-looper time pass, after which a stored listening progress above 0
		// is required.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(ListenHistory.getListenProgress(book.pgid) > 0);
		// The service is destroyed, so no player runs during the loop below.
		service.onDestroy();
		MyApp.pendingCount = 0; // nothing plays now: a playing button spins on the host for ever
		// Row 1 is the episode played before, so its start must carry the stored progress; row 0
		// must start at 0.
		for (int episode : new int[] {1, 0}) {
			MyDownloadChildActivity again = openBook(main, R.id.downloadedButton);
			int stored = ListenHistory.getListenProgress(book.pgid);
			row((ListView) again.findViewById(R.id.downloadlist), episode).findViewById(R.id.btn_play).performClick();
			assertEquals(episode == 1 ? stored : 0, nextStarted(again, MediaPlayerActivity.class).getIntExtra("progress", -1));
		}
	}

	static MyDownloadChildActivity openBook(MainActivity main, int listButton) {
		// Opens the downloads tab, switches to the given list and clicks its row 0, so the wanted
		// book must be the first row.
		main.findViewById(R.id.mydownloadButton).performClick();
		main.findViewById(listButton).performClick();
		waitFor(() -> homeList(main).getAdapter() != null);
		homeList(main).performItemClick(row(homeList(main), 0), 0, 0);
		MyDownloadChildActivity child = follow(main, MyDownloadChildActivity.class);
		waitFor(() -> ((ListView) child.findViewById(R.id.downloadlist)).getAdapter() != null);
		return child;
	}

	@Test
	public void editModeDeletesAnEpisodeThenTheWholeBookWithTheirFiles() throws Exception {
		MainActivity main = startHome();
		BookInfo book = book("4", "402", "4002", "The Brave Little Kite");
		List<DownloadItem> eps = download(book);
		MyDownloadChildActivity child = openBook(main, R.id.downloadedButton);
		ListView episodes = (ListView) child.findViewById(R.id.downloadlist);
		child.findViewById(R.id.editbtn).performClick();
		// In edit mode the first episode's checkbox is ticked, then deleted after confirmation.
		row(episodes, 0).findViewById(R.id.checkbox).performClick();
		child.findViewById(R.id.deletebtn).performClick();
		confirm();
		waitFor(() -> episodes.getAdapter().getCount() == eps.size() - 1);
		assertFalse(file(book, eps.get(0), ".mp3").exists());
		// A deleted episode keeps its track record with flag 2 and loses only its file; the other
		// episodes' files remain.
		assertEquals(2, DownloadCache.getTrack(eps.get(0).id).flag);
		assertTrue(file(book, eps.get(1), ".mp3").exists());

		main.findViewById(R.id.modifyButton).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.modifyLayout).getVisibility());
		((CheckBox) main.findViewById(R.id.allButton)).performClick();
		// allButton has ticked every book on the home list before the delete.
		main.findViewById(R.id.deleteButton).performClick();
		confirm();
		for (DownloadItem e : eps) {
			assertFalse(file(book, e, ".mp3").exists());
		}
		// Deleting the whole book removes its record, all its tracks and every file.
		assertNull(DownloadCache.getBook(book.pgid));
		assertTrue(DownloadCache.listByKey(book.pgid).isEmpty());
		waitFor(() -> homeList(main).getAdapter() == null);
	}

	@Test
	public void aLongPressOnADownloadedBookDeletesItWithItsFiles() throws Exception {
		MainActivity main = startHome();
		BookInfo book = book("4", "402", "4002", "The Brave Little Kite");
		List<DownloadItem> eps = download(book);
		main.findViewById(R.id.mydownloadButton).performClick();
		main.findViewById(R.id.downloadedButton).performClick();
		waitFor(() -> homeList(main).getAdapter() != null);
		ListView list = homeList(main);
		// The long-click listener is called directly with row 0, as a long press on the first book
		// would.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
		confirm();
		for (DownloadItem e : eps) {
			assertFalse(file(book, e, ".mp3").exists());
		}
		assertNull(DownloadCache.getBook(book.pgid));
		waitFor(() -> homeList(main).getAdapter() == null);
	}

	@Test
	public void stepsAfterThePlayingEpisodesDownloadIsDeletedStayWithinTheDownloadsLeft() throws Exception {
		MainActivity main = startHome();
		BookInfo book = new BookInfo("402", "4002", "The Brave Little Kite", "4", "The Brave Little Kite", "", "", "", "", "",
				"", "", "", "", "", "", "12", "", "", "", "", "", "", 0, 0); // 12 episodes, 3 of them downloaded
		List<DownloadItem> eps = download(book);
		MyDownloadChildActivity child = openBook(main, R.id.downloadedButton);
		// Row 2 plays the third episode, the last downloaded one.
		row((ListView) child.findViewById(R.id.downloadlist), 2).findViewById(R.id.btn_play).performClick();
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class,
				nextStarted(child, MediaPlayerActivity.class)).setup().get();
		DownloadCache.setCachedValue(eps.get(1).id, 2); // deleted while the third plays
		DownloadCache.setCachedValue(eps.get(2).id, 2);
		player.findViewById(R.id.control_prev).performClick(); // the next: only the first is left
		assertEquals("这是最后一集哦！", ShadowToast.getTextOfLatestToast());
		player.findViewById(R.id.control_next).performClick(); // the previous
		assertEquals("这是第一集哦！", ShadowToast.getTextOfLatestToast());
		MyApp.pendingCount = 0; // nothing plays, and the next start has no book to play on
		MyApp.bookList = null;
		// The listening records this test wrote are removed, so later tests find nothing for this
		// book.
		MyApp.bookDatabase.deleteListenEpisodesByPgid(book.pgid);
		MyApp.bookDatabase.deleteListen(book.pgid);
	}

	@Test
	public void withAutoDownloadOnOpeningADownloadingBookStartsItsNextEpisode() throws Exception {
		MainActivity main = startHome();
		main.findViewById(R.id.setButton).performClick();
		// Turns automatic download on from the settings page.
		main.findViewById(R.id.slipAutoDown).performClick();
		BookInfo book = book("3", "302", "3002", "Office Hours");
		// Three episodes are recorded without starting any service.
		List<DownloadItem> eps = record(book, 3);
		MyDownloadChildActivity child = openBook(main, R.id.downloadingButton);
		// Opening the book on the downloading list must queue exactly one start, for the first
		// episode, found by eid in its JSON.
		List<Intent> starts = downloadStarts();
		assertEquals(1, starts.size());
		assertEquals(eps.get(0).id, new JSONObject(starts.get(0).getStringExtra("jsonepisode")).getString("eid"));
		Robolectric.buildService(DownloadService.class, starts.get(0)).create().startCommand(0, 1);
		waitFor(() -> DownloadCache.isDownloaded(eps.get(eps.size() - 1).id));
		assertTrue(file(book, eps.get(eps.size() - 1), ".mp3").exists());
	}

	@Test
	public void theRowsControlPausesTheRunningDownloadAndStopsItsService() throws Exception {
		MainActivity main = startHome();
		BookInfo book = book("1", "103", "1003", "Paper Lanterns");
		List<DownloadItem> eps = record(book, 1);
		MyDownloadChildActivity child = openBook(main, R.id.downloadingButton);
		// The database is opened for writing, so this thread can begin a transaction on it.
		SQLiteDatabase db = MyApp.bookDatabase.getWritableDatabase();
		db.beginTransaction(); // holds the started download at its first look-up until the tap
		try {
			start(book, eps.get(0));
			runStartedServices();
			row((ListView) child.findViewById(R.id.downloadlist), 0).findViewById(R.id.download_progress).performClick();
		} finally {
			// The transaction is ended even if a step fails, so later tests do not run inside it.
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		// The tap on the row's control must have stopped the download service.
		assertEquals("com.zalratia.main.downloadservice", shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getAction());
	}

	@Test
	public void aPartialFileResumesFromItsLengthAndOneLongerThanTheEpisodeStartsOver() throws Exception {
		BookInfo book = book("4", "401", "4001", "Bedtime Moon");
		List<DownloadItem> eps = record(book, 2);
		// Creates the download folder before the partial files are written.
		file(book, eps.get(0), "").getParentFile().mkdirs();
		// First episode: a .tmp holding the first 1000 served bytes, to be resumed from byte 1000
		// (copyOf pads with zeros if the episode is shorter).
		Files.write(file(book, eps.get(0), ".mp3.tmp").toPath(), java.util.Arrays.copyOf(served(eps.get(0)), 1000));
		// Second episode: a .tmp 10 bytes longer than the episode's size, which must be downloaded
		// again from the start.
		Files.write(file(book, eps.get(1), ".mp3.tmp").toPath(), new byte[eps.get(1).size + 10]);
		start(book, eps.get(0));
		runStartedServices();
		// Both files must end equal to the served bytes, whichever path each one took.
		waitFor(() -> DownloadCache.isDownloaded(eps.get(1).id));
		for (DownloadItem e : eps) {
			assertArrayEquals(served(e), Files.readAllBytes(file(book, e, ".mp3").toPath()));
		}
	}

	@Test
	public void aMissingFileStaysWaitingAndTheUserCanStartItAgain() throws Exception {
		MainActivity main = startHome();
		BookInfo book = book("2", "203", "2003", "Walls of the Capital");
		// A track whose url the stub server has no audio for.
		DownloadItem missing = new DownloadItem("203099", "Lost", book.pgid, "http://www.audiostore.example/audio/203099.mp3", "", 99, 4170, book.pgid, 0);
		DownloadCache.saveBook(book);
		DownloadCache.saveTrack(missing);
		MyDownloadChildActivity child = openBook(main, R.id.downloadingButton);
		start(book, missing);
		runStartedServices();
		// The service leaves an empty .tmp and clears the downloading flag; the track stays at
		// flag 0 and no .mp3 appears.
		waitFor(() -> file(book, missing, ".mp3.tmp").exists() && !DownloadService.downloading);
		assertFalse(file(book, missing, ".mp3").exists());
		assertEquals(0, file(book, missing, ".mp3.tmp").length());
		assertEquals(0, DownloadCache.getTrack(missing.id).flag);
		assertFalse(DownloadService.downloading);

		ListView episodes = (ListView) child.findViewById(R.id.downloadlist);
		// The first tap on the row's control queues no start; the second queues exactly one, for
		// this episode.
		row(episodes, 0).findViewById(R.id.download_progress).performClick();
		assertTrue(downloadStarts().isEmpty());
		row(episodes, 0).findViewById(R.id.download_progress).performClick();
		List<Intent> starts = downloadStarts();
		assertEquals(1, starts.size());
		assertEquals(missing.id, new JSONObject(starts.get(0).getStringExtra("jsonepisode")).getString("eid"));
	}
}

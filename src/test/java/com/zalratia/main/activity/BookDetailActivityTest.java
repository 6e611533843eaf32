/*
 * Opens book screens the way a user does: the app starts, a book in the home screen's featured
 * grid is tapped, and the detail screen is followed from the Intent it sends. From there the tests
 * move on to the episode list, the series' parts, purchase and the home shelf, checking views, the
 * records RecordDao keeps on the device, the Intents and services started, and what the stub
 * server reports through EucApiClient. openDetail can first register and log in a user directly
 * through the client and store the result in the shared Session, so signed-in and guest paths
 * differ. One test adds a catalog record and restores the shipped catalog at its end, since the
 * server is shared.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.nextStarted;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import java.util.ArrayList;
import java.util.Map;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.EucApiClient;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.api.Session;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.RecordDao;

/** Book detail, its episode list and its parts, opened from a book tapped on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

	/** Positions in the home screen's featured grid: a free book, and a paid one of 15 episodes. */
	static final int FREE = 0, PAID = 1;

	/**
	 * Shared client used to register users and to ask the server for orders, permissions and
	 * favorites as a check.
	 */
	private static final EucApiClient client = EucApiClient.getInstance();

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	static BookDetailActivity openDetail(int position) {
		return openDetail(position, null);
	}

	/** The start, signed in as a new user (the session left where the app's login leaves it) unless user is null, then a book tapped. */
	static BookDetailActivity openDetail(int position, String user) {
		MainActivity.currentPage = MainActivity.PAGE_HOME; // a fresh start; other tests leave another page
		// Cleared so the wait below sees the start's own sign-in set it again.
		MyApp.getInstance().settings.bookTitle = null;
		MainActivity main = startHome();
		if (user != null) {
			waitFor(() -> MyApp.getInstance().settings.bookTitle != null);
			String app = client.signIn().url;
			// The user name is fixed by the caller and registered anew on each call, with "1"
			// expected as success.
			assertEquals("1", client.registerByUsername(app, "Nick " + user, user, "pw", "127.0.0.1", "", "", "").name);
			// bookTitle keeps the login result's type; the tests read it back as the session they
			// pass to the client.
			MyApp.getInstance().settings.bookTitle = client.loginByUsername(user, "pw", "127.0.0.1").type;
			MyApp.getInstance().settings.enabled = false;
			MyApp.getInstance().settings.offline = true;
		}
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
		// The grid fills from the server asynchronously; tapping before it has items would have
		// nothing to open.
		waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getCount() > 0);
		// performItemClick passes the grid position as both position and id.
		featured.performItemClick(null, position, position);
		BookDetailActivity detail = follow(main, BookDetailActivity.class);
		BookDetail book = MyApp.getInstance().settings.currentBook;
		// The detail screen loads episodes into the shared currentBook; callers need them present.
		waitFor(() -> book.episodes != null);
		return detail;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void aBookTappedOnTheHomeScreenShowsItsDetailFromTheCatalog() throws Exception {
		BookDetailActivity detail = openDetail(PAID);
		assertEquals("Three Kingdoms Retold", text(detail, R.id.book_name));
		assertEquals("作者：Sun Hao", text(detail, R.id.book_author));
		assertEquals("播音：Zhou Ming", text(detail, R.id.book_narrator));
		// Count and status come from the catalog record of the paid book: 15 episodes, finished.
		assertEquals("共15集/已完结", text(detail, R.id.book_count));
		assertEquals("The old tale, told plainly. Read by Zhou Ming.", text(detail, R.id.book_description));
		assertEquals("评论(0)", text(detail, R.id.tvComment));
		// The price and the currency name are separate views, joined here for one comparison.
		assertEquals("500金币", text(detail, R.id.price_text) + text(detail, R.id.vc_name_text));
		for (int id : new int[] {R.id.favoriteButton, R.id.followButton, R.id.downloadButton, R.id.purchaseButton,
				R.id.shareButton, R.id.commentButton, R.id.collectButton}) {
			// isShown needs the button and every parent visible.
			assertTrue(detail.findViewById(id).isShown());
		}
	}

	@Test
	public void collectingPutsTheBookOnTheHomeShelfAndUncollectingTakesItOff() throws Exception {
		BookDetailActivity detail = openDetail(FREE);
		BookDetail book = MyApp.getInstance().settings.currentBook;
		detail.findViewById(R.id.followButton).performClick();
		waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(RecordDao.exists(book));
		// Adding the same record again returns true, yet the shelf below still has exactly one row
		// for the book.
		assertTrue(RecordDao.addBook(Session.toBookRecord(book))); // a second add keeps the one row
		// mainTab3 leads to MainActivity, whose my-book list is the home shelf.
		detail.findViewById(R.id.mainTab3).performClick();
		ListView shelf = (ListView) follow(detail, MainActivity.class).findViewById(R.id.listMyBook);
		waitFor(() -> shelf.getAdapter() != null && shelf.getAdapter().getCount() > 0);
		assertEquals(1, shelf.getAdapter().getCount());
		assertEquals(book.title, ((Map) shelf.getAdapter().getItem(0)).get("name"));

		detail = openDetail(FREE);
		// On a book already collected the same button takes it off again.
		detail.findViewById(R.id.followButton).performClick();
		waitFor(() -> !RecordDao.exists(book));
		detail.findViewById(R.id.mainTab3).performClick();
		ListView empty = (ListView) follow(detail, MainActivity.class).findViewById(R.id.listMyBook);
		// The empty shelf announces itself with a toast rather than a row.
		waitFor(() -> "您还没有收藏任何节目哦～".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, empty.getAdapter().getCount());
	}

	@Test
	public void theEpisodeListReachesTheLastEpisodeAndATapSendsThePlayerTheBookAndEpisode() throws Exception {
		BookDetailActivity detail = openDetail(PAID);
		BookDetail book = MyApp.getInstance().settings.currentBook;
		// In this screen the share button opens the episode list.
		detail.findViewById(R.id.shareButton).performClick();
		EpisodeListActivity list = follow(detail, EpisodeListActivity.class);
		ListView episodes = (ListView) list.findViewById(R.id.episodelist);
		assertEquals(15, episodes.getAdapter().getCount());
		// The last episode, at index 14, carries the book title and its number.
		assertEquals("Three Kingdoms Retold 15", ((PageItem) episodes.getAdapter().getItem(14)).chapterId);

		episodes.performItemClick(null, 1, 1);
		Intent play = nextStarted(list, MediaPlayerActivity.class);
		// The player gets the tapped position as item and the full episode list as Info, so it can
		// step through the book.
		assertEquals(1, play.getIntExtra("item", -1));
		BookSubsetInfo episode = (BookSubsetInfo) play.getParcelableArrayListExtra("Info").get(1);
		assertEquals(((PageItem) book.episodes.get(1)).bookId, episode.getEid());
		assertEquals(book.pgid, episode.getBookDetail().pgid);
		View row = episodes.getAdapter().getView(1, null, episodes);
		// Only the tapped row shows the check mark; its neighbour stays invisible.
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_gou_ep).getVisibility());
		assertEquals(View.INVISIBLE, episodes.getAdapter().getView(2, null, episodes).findViewById(R.id.iv_gou_ep).getVisibility());
	}

	@Test
	public void anEpisodesDownloadButtonQueuesItWithTheDownloadService() throws Exception {
		BookDetailActivity detail = openDetail(FREE);
		BookDetail book = MyApp.getInstance().settings.currentBook;
		detail.findViewById(R.id.shareButton).performClick();
		EpisodeListActivity list = follow(detail, EpisodeListActivity.class);
		ListView episodes = (ListView) list.findViewById(R.id.episodelist);
		episodes.getAdapter().getView(2, null, episodes).findViewById(R.id.episode_dl_layout).performClick();
		Intent queued = null;
		// Keeps the last started service whose action matches, so an earlier unrelated service
		// start does not count.
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
			queued = "com.zalratia.main.downloadservice".equals(i.getAction()) ? i : queued;
		}
		assertNotNull(queued);
		// The queued episode travels as JSON text, naming the book by pgid and the episode by eid.
		JSONObject json = new JSONObject(queued.getStringExtra("jsonepisode"));
		assertEquals(book.pgid, json.getString("pgid"));
		assertEquals(((PageItem) book.episodes.get(2)).bookId, json.getString("eid"));
	}

	@Test
	public void thePartsOfTheSeriesListAndOpenTheirOwnDetail() throws Exception {
		// Adds a second part of the same series to the served catalog before the app starts.
		TestApp.catalogWith("prog|2|204|2001|Three Kingdoms Retold II|Sun Hao|Zhou Ming|The tale goes on.|10|50|-|600|20251010");
		BookDetailActivity detail = openDetail(PAID);
		// collectButton opens the list of the series' parts.
		detail.findViewById(R.id.collectButton).performClick();
		BookPartActivity parts = follow(detail, BookPartActivity.class);
		ListView list = (ListView) parts.findViewById(R.id.listPart);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		assertEquals("Three Kingdoms Retold", ((Map) list.getAdapter().getItem(0)).get("name"));
		BookDetail first = (BookDetail) parts.bookList3.get(0);
		// The row's own layout is tapped, not the row, which collects or clears the part without
		// opening it.
		list.getAdapter().getView(0, null, list).findViewById(R.id.rl_layout).performClick(); // a guest keeps the part
		// Waiting for the dialog to close too keeps the second tap from landing while the first is
		// still in progress.
		waitFor(() -> RecordDao.exists(first) && !parts.progressDialog.isShowing());
		list.getAdapter().getView(0, null, list).findViewById(R.id.rl_layout).performClick(); // and clears it again
		waitFor(() -> !RecordDao.exists(first) && !parts.progressDialog.isShowing());
		assertFalse(RecordDao.exists(first));
		list.performItemClick(null, 1, 1);
		BookDetailActivity part = follow(parts, BookDetailActivity.class);
		assertEquals("Three Kingdoms Retold II", text(part, R.id.book_name));
		waitFor(() -> MyApp.getInstance().settings.currentBook.episodes != null);
		// The second part's first episode id comes from its catalog record.
		assertEquals("204001", ((PageItem) MyApp.getInstance().settings.currentBook.episodes.get(0)).bookId);
		// With no records the shipped catalog is served again, so later tests in this JVM see it
		// unchanged.
		TestApp.catalogWith();
	}

	@Test
	public void aLockedEpisodeOpensThePurchaseDialogAndBuyingWithAnEmptyWalletLeavesItLocked() throws Exception {
		BookDetailActivity detail = openDetail(PAID, "buyer1");
		String session = MyApp.getInstance().settings.bookTitle;
		detail.findViewById(R.id.shareButton).performClick();
		EpisodeListActivity list = follow(detail, EpisodeListActivity.class);
		ListView episodes = (ListView) list.findViewById(R.id.episodelist);
		// Episode 11, at index 10, is locked for a user without a purchase.
		assertEquals(R.drawable.lock, lockIcon(episodes, 10));
		assertNotEquals(R.drawable.lock, lockIcon(episodes, 9)); // the first ten stay free
		episodes.performItemClick(null, 10, 10);
		// Tapping a locked episode shows the bottom bar with the purchase button.
		assertEquals(View.VISIBLE, list.findViewById(R.id.bottombar).getVisibility());
		list.findViewById(R.id.purchasebtn).performClick();
		waitFor(() -> list.purchaseDialog != null && list.purchaseDialog.isShowing());
		// With an empty wallet the dialog reports too little balance and disables its confirm
		// button.
		assertEquals("余额不足", ((TextView) list.purchaseDialog.findViewById(R.id.remaintext)).getText().toString());
		assertFalse(list.purchaseDialog.findViewById(R.id.confirmbtn).isEnabled());

		list.purchaseDialog.findViewById(R.id.confirmbtn).performClick(); // pressed anyway: the order path
		waitFor(() -> "下单（购买部）失败！".equals(ShadowToast.getTextOfLatestToast()));
		// The failed purchase still leaves one order on the server, and permission for the book
		// stays false.
		assertEquals(1, client.queryOrders(session, "", "", "", "", 10, 1).items.length);
		assertEquals("false", client.checkPermission(session, "2001").url);
		assertEquals(R.drawable.lock, lockIcon(episodes, 10));

		list.findViewById(R.id.backbutton).performClick(); // the detail screen's own buy button takes the same path
		BookDetailActivity back = follow(list, BookDetailActivity.class);
		back.vcReverseRatio = 0; // its start ends reading the exchange ratio; a tap before that races the start's tasks
		waitFor(() -> back.vcReverseRatio > 0);
		// Counted before the tap because the expected toast has the same text as the earlier one.
		int toasts = ShadowToast.shownToastCount();
		back.findViewById(R.id.purchaseButton).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("下单（购买部）失败！", ShadowToast.getTextOfLatestToast());
		// The second order shows both buy buttons reach the server the same way, still without
		// permission.
		assertEquals(2, client.queryOrders(session, "", "", "", "", 10, 1).items.length);
		assertEquals("false", client.checkPermission(session, "2001").url);
	}

	private static int lockIcon(ListView episodes, int position) {
		// A fresh row view is built for the position, so the icon reflects the adapter's current
		// state.
		ImageView icon = (ImageView) episodes.getAdapter().getView(position, null, episodes).findViewById(R.id.episode_dl);
		// The shadow tells which drawable resource the icon was created from, so icons are
		// compared by resource id.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aSignedInUsersFavoritesGoToTheUserCentreAndAGuestsStayOnTheDevice() throws Exception {
		BookDetailActivity detail = openDetail(FREE, "fan1");
		String session = MyApp.getInstance().settings.bookTitle;
		BookDetail book = MyApp.getInstance().settings.currentBook;
		detail.findViewById(R.id.followButton).performClick();
		waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
		// For a signed-in user the favorite goes to the server, and RecordDao keeps no device
		// record.
		assertEquals(book.pgid, client.getFavoritList(session).items[0].url);
		assertFalse(RecordDao.exists(book));
		assertTrue(MyApp.getInstance().settings.hasBookmark(book));
		detail.findViewById(R.id.followButton).performClick(); // a second tap takes it off again
		// The server returns no items at all once the only favorite is removed.
		waitFor(() -> client.getFavoritList(session).items == null);
		assertFalse(MyApp.getInstance().settings.hasBookmark(book));
		detail.findViewById(R.id.followButton).performClick();
		waitFor(() -> MyApp.getInstance().settings.hasBookmark(book));
		detail.findViewById(R.id.mainTab3).performClick();
		// The shelf shows the signed-in user's favorite as well, by its title.
		ListView shelf = (ListView) follow(detail, MainActivity.class).findViewById(R.id.listMyBook);
		waitFor(() -> shelf.getAdapter() != null && shelf.getAdapter().getCount() > 0);
		assertEquals(book.title, ((Map) shelf.getAdapter().getItem(0)).get("name"));
	}
}

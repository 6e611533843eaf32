/*
 * Drives the catalog screens under Robolectric against a stub server started once for the class.
 * Each test opens the home screen, reaches the book-city panel or a home section, and follows the
 * activity it starts to check what is listed and what a tap on a book starts. The helpers share
 * the waiting: openPanel waits for the panel menu's adapter to fill, books waits for the city's
 * list to hold an exact count before reading titles, and pull feeds a four-event touch gesture to
 * a view. The first test changes the static AppState.pageSize and stops and restarts the server
 * mid-test, then puts the page size back in a finally block so later tests see the shared value
 * unchanged.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.nextStarted;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.AppState;
import com.zalratia.stubs.StubServer;

/** The catalog: the book-city panel, the book city's categories and searches, and the top lists. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

	/**
	 * Runs once before any test in the class, so every test reads the same stub catalog.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	/** Taps the home screen's book-city button and waits for the panel's rows of categories and hot words. */
	private static ListView openPanel(MainActivity main) {
		main.findViewById(R.id.mainpageLayout).findViewById(R.id.bookcityButton).performClick();
		TestApp.idle();
		// The guide view is clicked only when it is visible after the panel opens; otherwise
		// nothing extra is clicked before the menu is read.
		if (main.guideView.getVisibility() == View.VISIBLE) {
			main.guideView.performClick();
		}
		ListView menu = (ListView) main.findViewById(R.id.listMenu);
		// The rows arrive asynchronously, so the visibility assertion below must not run until the
		// adapter exists and holds at least one row.
		waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.bookcityLayout).getVisibility());
		return menu;
	}

	/** The button of a panel row as the panel's adapter draws it (first: category, second: hot word). */
	private static Button panelButton(ListView menu, int row, int id) {
		// The adapter is asked for a fresh row view (convertView null) instead of searching the
		// ListView's children, so this works even for a row that has not been laid out.
		return (Button) menu.getAdapter().getView(row, null, menu).findViewById(id);
	}

	/** Waits until the book city's list shows n books and returns their titles. */
	private static List<String> books(BookCityActivity city, int n) {
		ListView list = (ListView) city.findViewById(R.id.listBook);
		// The wait is on the activity's bookList2 size, not the adapter count, because the adapter
		// may hold items that are not BookDetail; the loop below skips those.
		waitFor(() -> city.bookList2 != null && city.bookList2.size() == n && list.getAdapter() != null);
		List<String> titles = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof BookDetail) {
				titles.add(((BookDetail) adapter.getItem(i)).title);
			}
		}
		return titles;
	}

	@Test
	public void aCategoryFromThePanelShowsItsBooksPageByPageAndATapOpensTheBook() throws Exception {
		MainActivity main = startHome();
		ListView menu = openPanel(main);
		Button novels = panelButton(menu, 0, R.id.firstButton);
		assertEquals("Novels", novels.getText().toString());
		// The page size is saved and set to 2, so the five Novels books come in three pages of 2,
		// 2 and 1; the finally block restores it for the other tests.
		int pageSize = AppState.pageSize;
		AppState.pageSize = 2;
		try {
			novels.performClick();
			BookCityActivity city = follow(main, BookCityActivity.class);
			assertEquals("Novels", ((TextView) city.findViewById(R.id.tvTitle)).getText().toString());
			assertEquals(Arrays.asList("The Silent Harbor", "Night Train North"), books(city, 2));
			// The load-more view sits in the list footer, and its parent's visibility shows
			// whether another page can still be asked for.
			View more = city.findViewById(R.id.listBook).getRootView().findViewById(R.id.lv_footer_linear);
			assertEquals(View.VISIBLE, ((View) more.getParent()).getVisibility());
			StubServer.stop(); // the network fails on page 2, and the next tap asks for page 2 again
			more.performClick();
			// Waiting for the progress dialog to close ensures the failed request has been handled
			// before the server comes back.
			waitFor(() -> !city.progressDialog.isShowing());
			StubServer.start(80);
			more.performClick();
			// 4 = page 1 (2) + page 2 (2); the failed attempt added no rows and did not move the
			// page counter past page 1.
			assertEquals(4, books(city, 4).size());
			more.performClick();
			// Page 3 holds a single book, the fifth, at index 4.
			assertEquals("Salt and Iron", books(city, 5).get(4));
			// The last page: the footer goes, and a further load asks for no page past it.
			assertEquals(View.GONE, ((View) more.getParent()).getVisibility());
			// This button triggers the further load; the count must stay 5 and the static
			// currentPage must stay 3 afterwards.
			city.findViewById(R.id.bookcityButton).performClick();
			assertEquals(5, books(city, 5).size());
			assertEquals(3, BookCityActivity.currentPage);
			// A pull down reloads page 1 of 3, and the footer is back for page 2.
			pull(city.pullToRefreshView, 100, 300);
			// The reload first clears bookList2, so waiting for null ensures the count of 2
			// checked next comes from a fresh page 1 and not from the old five.
			waitFor(() -> city.bookList2 == null);
			// Advances the main looper's clock by a second, so work the refresh scheduled for
			// later runs before the list is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(2, books(city, 2).size());
			// Exactly one footer must remain: the reload must not add a second load-more footer.
			assertEquals(1, ((ListView) city.findViewById(R.id.listBook)).getFooterViewsCount());
			assertEquals(View.VISIBLE, ((View) more.getParent()).getVisibility());

			ListView list = (ListView) city.findViewById(R.id.listBook);
			// A click on list position 1 must carry the item extra 0, so that extra counts one
			// lower than the list position here.
			list.performItemClick(null, 1, 1);
			Intent detail = nextStarted(city, BookDetailActivity.class);
			assertEquals("bookcity", detail.getStringExtra("fromactivity"));
			assertEquals("category", detail.getStringExtra("type"));
			assertEquals(0, detail.getIntExtra("item", -1));
			// The tapped book becomes the app-wide current book, and both of its ids are checked.
			assertEquals("102", MyApp.getInstance().settings.currentBook.programId);
			assertEquals("1002", MyApp.getInstance().settings.currentBook.pgid);
		} finally {
			AppState.pageSize = pageSize;
		}
	}

	@Test
	public void aHotWordATypedSearchAndTheKeyboardsSearchShowTheBooksThatHoldIt() throws Exception {
		MainActivity main = startHome();
		ListView menu = openPanel(main);
		// In each panel row, secondButton holds a hot word; row 0's is the first.
		Button harbor = panelButton(menu, 0, R.id.secondButton);
		assertEquals("Harbor", harbor.getText().toString());
		harbor.performClick();
		BookCityActivity city = follow(main, BookCityActivity.class);
		assertEquals("Harbor", ((TextView) city.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals(Arrays.asList("The Silent Harbor"), books(city, 1));

		// The search field belongs to MainActivity, not the city screen, and each search starts a
		// new BookCityActivity, so city is reassigned after every search.
		main.searchInput.setText("lin qiao");
		main.findViewById(R.id.searchButton).performClick();
		city = follow(main, BookCityActivity.class);
		assertEquals(Arrays.asList("The Silent Harbor", "Night Train North"), books(city, 2));

		main.searchInput.setText("Zhou Ming");
		// The keyboard's done action must run the same search as the search button.
		main.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
		city = follow(main, BookCityActivity.class);
		assertEquals(4, books(city, 4).size());
		((ListView) city.findViewById(R.id.listBook)).performItemClick(null, 0, 0);
		// A tap on a keyword result carries type keywords and the typed keyword, where the
		// category tap above carried type category.
		Intent detail = nextStarted(city, BookDetailActivity.class);
		assertEquals("keywords", detail.getStringExtra("type"));
		assertEquals("Zhou Ming", detail.getStringExtra("keyword"));
		assertEquals("101", MyApp.getInstance().settings.currentBook.programId);
	}

	@Test
	public void aSearchThatMatchesNothingSaysSoAndAnEmptyOneIsRefused() throws Exception {
		MainActivity main = startHome();
		openPanel(main);
		main.searchInput.setText("nothing like this");
		main.findViewById(R.id.searchButton).performClick();
		BookCityActivity city = follow(main, BookCityActivity.class);
		// The toast only appears once the empty result returns, so the wait matches on its opening
		// text before the full check; bookList2 stays null because no list was built.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("很抱歉"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("很抱歉，没有搜到相关节目"));
		assertNull(city.bookList2);

		main.searchInput.setText("");
		// An empty query is tried twice, by button and by keyboard: each adds exactly one toast
		// (hence toasts + 2), and neither starts an activity.
		int toasts = ShadowToast.shownToastCount();
		main.findViewById(R.id.searchButton).performClick();
		main.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertEquals("请输入查询关键词", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** A finger drawn over the view from one height to another. */
	private static void pull(View view, float fromY, float toY) {
		// All events share down time t and are 10 ms apart at x 100. For 100 to 300, ys is 100,
		// 150, 300, 300: a 200-pixel drag down, lifted at its end. For 300 to 100 it gives 300,
		// 250, 100, 100, an upward drag.
		long t = SystemClock.uptimeMillis();
		float[] ys = { fromY, fromY + (toY - fromY) / 4, toY, toY };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0));
		}
	}

	@Test
	public void eachHomeSectionOpensItsTopListWhichRefreshesAndOpensTheTappedBook() throws Exception {
		MainActivity main = startHome();
		// Waits for the home data, so every section's header and more button have something to
		// open.
		waitFor(() -> MyApp.getInstance().settings.freeBooks != null);
		List<String> fromHeaders = new ArrayList<>();
		List<String> fromMore = new ArrayList<>();
		// Both the header bar and the more button of each of the five sections are clicked, and
		// each started TopListActivity's topname is collected.
		for (int section : new int[] { R.id.tjLayout, R.id.phLayout, R.id.zxLayout, R.id.djLayout, R.id.mfLayout }) {
			View layout = main.findViewById(section);
			layout.findViewById(R.id.barLayout).performClick();
			fromHeaders.add(nextStarted(main, TopListActivity.class).getStringExtra("topname"));
			layout.findViewById(R.id.moreButton).performClick();
			fromMore.add(nextStarted(main, TopListActivity.class).getStringExtra("topname"));
		}
		List<String> lists = Arrays.asList("toprecoms", "toptops", "topnews", "topsoles", "topfrees");
		// containsAll lets the header order differ from the literal list but not miss a name; the
		// equality below ties each section's header and more button to the same list.
		assertTrue(fromHeaders.containsAll(lists));
		assertEquals(fromHeaders, fromMore);

		main.findViewById(R.id.mfLayout).findViewById(R.id.moreButton).performClick();
		TopListActivity top = follow(main, TopListActivity.class);
		assertEquals("免费专区", ((TextView) top.findViewById(R.id.toptitle)).getText().toString());
		ListView list = (ListView) top.findViewById(R.id.detailframe_list);
		// The free list starts with 7 catalog entries.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
		View row = list.getAdapter().getView(0, null, list);
		// Row 0 must show the title and favourite count of items.get(0), so adapter rows follow
		// the items list in order.
		assertEquals(((BookDetail) top.items.get(0)).title, ((TextView) row.findViewById(R.id.itemName)).getText().toString());
		assertEquals(((BookDetail) top.items.get(0)).favCount, ((TextView) row.findViewById(R.id.itemFavorit)).getText().toString());

		// Scrolled to its end, the list pulled up past it is loaded afresh from the catalog, a book added since with it.
		TestApp.catalogWith("prog|4|403|4003|Morning Bell|Xu Jing|Li Na|A school day.|4|0|-|300|20261001");
		// The list must be at its last row for the upward pull to reach past the end.
		list.setSelection(list.getCount() - 1);
		TestApp.idle();
		// The old list is kept so the wait can detect the reload by a change of reference,
		// whatever the contents.
		List before = top.items;
		pull(top.findViewById(R.id.topframe_refresh), 300, 100);
		waitFor(() -> top.items != before && top.items != null);
		// Once the reload is seen, catalogWith is called with no lines, so later reads do not get
		// the extra programme.
		TestApp.catalogWith();
		// 7 original entries + 1 added = 8, and the new book is the eighth row, at index 7.
		assertEquals(8, top.items.size());
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("Morning Bell", ((TextView) list.getAdapter().getView(7, null, list).findViewById(R.id.itemName)).getText().toString());

		// Here position 2 maps straight to items.get(2): the programme id checked below comes from
		// the same index.
		list.performItemClick(null, 2, 2);
		Intent detail = nextStarted(top, BookDetailActivity.class);
		assertEquals("top", detail.getStringExtra("fromactivity"));
		assertEquals("topfrees", detail.getStringExtra("topname"));
		assertEquals(((BookDetail) top.items.get(2)).programId, MyApp.getInstance().settings.currentBook.programId);
	}
}

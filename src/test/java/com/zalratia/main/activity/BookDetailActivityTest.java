package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.PageItem;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.util.RecordDao;

/** Book detail, its episode list and its parts, opened from a book tapped on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

	/** Positions in the home screen's featured grid: a free book, and a paid one of 15 episodes. */
	static final int FREE = 0, PAID = 1;

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	static BookDetailActivity openDetail(int position) {
		MainActivity.currentPage = MainActivity.PAGE_HOME; // a fresh start; other tests leave another page
		MainActivity main = startHome();
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
		waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getCount() > 0);
		featured.performItemClick(null, position, position);
		BookDetailActivity detail = follow(main, BookDetailActivity.class);
		BookDetail book = MyApp.getInstance().settings.currentBook;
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
		assertEquals("共15集/已完结", text(detail, R.id.book_count));
		assertEquals("The old tale, told plainly. Read by Zhou Ming.", text(detail, R.id.book_description));
		assertEquals("评论(0)", text(detail, R.id.tvComment));
		assertEquals("500金币", text(detail, R.id.price_text) + text(detail, R.id.vc_name_text));
		for (int id : new int[] {R.id.favoriteButton, R.id.followButton, R.id.downloadButton, R.id.purchaseButton,
				R.id.shareButton, R.id.commentButton, R.id.collectButton}) {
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
		detail.findViewById(R.id.mainTab3).performClick();
		ListView shelf = (ListView) follow(detail, MainActivity.class).findViewById(R.id.listMyBook);
		waitFor(() -> shelf.getAdapter() != null && shelf.getAdapter().getCount() > 0);
		assertEquals(1, shelf.getAdapter().getCount());
		assertEquals(book.title, ((Map) shelf.getAdapter().getItem(0)).get("name"));

		detail = openDetail(FREE);
		detail.findViewById(R.id.followButton).performClick();
		waitFor(() -> !RecordDao.exists(book));
		detail.findViewById(R.id.mainTab3).performClick();
		ListView empty = (ListView) follow(detail, MainActivity.class).findViewById(R.id.listMyBook);
		waitFor(() -> "您还没有收藏任何节目哦～".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, empty.getAdapter().getCount());
	}

	@Test
	public void theEpisodeListReachesTheLastEpisodeAndATapSendsThePlayerTheBookAndEpisode() throws Exception {
		BookDetailActivity detail = openDetail(PAID);
		BookDetail book = MyApp.getInstance().settings.currentBook;
		detail.findViewById(R.id.shareButton).performClick();
		EpisodeListActivity list = follow(detail, EpisodeListActivity.class);
		ListView episodes = (ListView) list.findViewById(R.id.episodelist);
		assertEquals(15, episodes.getAdapter().getCount());
		assertEquals("Three Kingdoms Retold 15", ((PageItem) episodes.getAdapter().getItem(14)).chapterId);

		episodes.performItemClick(null, 1, 1);
		Intent play = nextStarted(list, MediaPlayerActivity.class);
		assertEquals(1, play.getIntExtra("item", -1));
		BookSubsetInfo episode = (BookSubsetInfo) play.getParcelableArrayListExtra("Info").get(1);
		assertEquals(((PageItem) book.episodes.get(1)).bookId, episode.getEid());
		assertEquals(book.pgid, episode.getBookDetail().pgid);
		View row = episodes.getAdapter().getView(1, null, episodes);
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
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
			queued = "com.zalratia.main.downloadservice".equals(i.getAction()) ? i : queued;
		}
		assertNotNull(queued);
		JSONObject json = new JSONObject(queued.getStringExtra("jsonepisode"));
		assertEquals(book.pgid, json.getString("pgid"));
		assertEquals(((PageItem) book.episodes.get(2)).bookId, json.getString("eid"));
	}
}

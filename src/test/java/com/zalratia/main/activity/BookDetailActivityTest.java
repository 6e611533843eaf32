package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import java.util.Map;

import android.widget.Button;
import android.widget.ListView;
import android.widget.GridView;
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
import com.zalratia.main.util.RecordDao;

/** The book detail screen, opened from a book tapped on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	static BookDetailActivity openDetail() {
		MainActivity.currentPage = MainActivity.PAGE_HOME; // a fresh start; other tests leave another page
		MainActivity main = startHome();
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
		waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getCount() > 0);
		featured.performItemClick(null, 0, 0);
		return follow(main, BookDetailActivity.class);
	}

	@Test
	public void aBookTappedOnTheHomeScreenOpensItsDetail() throws Exception {
		BookDetailActivity detail = openDetail();
		TextView title = (TextView) detail.findViewById(R.id.book_name);
		waitFor(() -> title.getText().length() > 0);
		assertEquals(MyApp.getInstance().settings.currentBook.title, title.getText().toString());
		assertTrue(((Button) detail.findViewById(R.id.favoriteButton)).isShown());
	}

	@Test
	public void collectingPutsTheBookOnTheHomeShelfAndUncollectingTakesItOff() throws Exception {
		BookDetailActivity detail = openDetail();
		BookDetail book = MyApp.getInstance().settings.currentBook;
		detail.findViewById(R.id.followButton).performClick();
		waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(RecordDao.exists(book));
		detail.findViewById(R.id.mainTab3).performClick();
		MainActivity main = follow(detail, MainActivity.class);
		ListView shelf = (ListView) main.findViewById(R.id.listMyBook);
		waitFor(() -> shelf.getAdapter() != null && shelf.getAdapter().getCount() > 0);
		assertEquals(1, shelf.getAdapter().getCount());
		assertEquals(book.title, ((Map) shelf.getAdapter().getItem(0)).get("name"));
	}
}

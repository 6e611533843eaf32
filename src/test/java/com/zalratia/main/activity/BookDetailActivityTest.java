package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;

/** The book detail screen, opened from a book tapped on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	static BookDetailActivity openDetail() {
		MainActivity main = startHome();
		waitFor(() -> MyApp.getInstance().settings.freeBooks != null);
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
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
}

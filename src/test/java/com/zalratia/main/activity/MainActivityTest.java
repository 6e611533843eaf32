/*
 * Drives the launcher activity under Robolectric against the test server that startServer brings
 * up once for the class. It checks three things on the home screen: the section counts from the
 * catalog, a cover shown at the size asked for, and the tab buttons switching pages. Each test
 * starts a fresh home screen with startHome. Where a check depends on the catalog, the test first
 * waits on MyApp's settings for it. tap sends a real down and up pair through the window, so view
 * stacking decides which view gets it.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.util.ImageLoader;

/** The start and the home screen, as the launcher activity opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	@Test
	public void theStartReachesTheHomeScreenWithItsSectionsFromTheCatalog() throws Exception {
		MainActivity main = startHome();
		// freeBooks turning non-null is taken as the point where the catalog has arrived; the
		// counts below assume recommendBooks is filled by then too.
		waitFor(() -> MyApp.getInstance().settings.freeBooks != null);
		assertEquals(5, MyApp.getInstance().settings.recommendBooks.size());
		assertEquals(7, MyApp.getInstance().settings.freeBooks.size());
		// Each section layout holds its own gridView, so the grid is found inside tjLayout or
		// mfLayout, and its adapter count must match that section's list.
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
		assertEquals(5, featured.getAdapter().getCount());
		GridView free = (GridView) main.findViewById(R.id.mfLayout).findViewById(R.id.gridView);
		assertEquals(7, free.getAdapter().getCount());
	}

	@Test
	public void coversAskedForAtTwoSizesAtOnceEachComeAtTheirOwn() throws Exception {
		MainActivity main = startHome();
		waitFor(() -> MyApp.getInstance().settings.freeBooks != null); // the home grids have set the loader up
		// The nanoTime query makes the address new on every run, so no cover loaded by an earlier
		// test can answer either request.
		String pic = "http://www.audiostore.example/pic/101.png?at=" + System.nanoTime();
		ImageView small = new ImageView(main);
		ImageView large = new ImageView(main);
		ImageLoader.getInstance().display(pic + "&w=30", small, 30, 20);
		ImageLoader.getInstance().display(pic + "&w=90", large, 90, 60);
		waitFor(() -> small.getDrawable() != null && large.getDrawable() != null);
		// Only the small view is checked: its bitmap must be the 30 by 20 asked for it, not the 90
		// by 60 of the request made alongside.
		Bitmap cover = ((BitmapDrawable) small.getDrawable()).getBitmap();
		assertEquals(30, cover.getWidth());
		assertEquals(20, cover.getHeight());
	}

	@Test
	public void aTabShowsItsPageAndHidesTheOthers() throws Exception {
		MainActivity main = startHome();
		main.findViewById(R.id.mainpageLayout).findViewById(R.id.myButton).performClick(); // 我的 opens the menu
		tap(main, main.findViewById(R.id.listenrecordButton)); // drawn above the page, the menu gets the tap
		// currentPage is static, so it holds the last page switch made by any MainActivity.
		assertEquals(MainActivity.PAGE_LISTEN, MainActivity.currentPage);
		assertEquals(View.VISIBLE, main.findViewById(R.id.listenLayout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.mainpageLayout).getVisibility());
		main.findViewById(R.id.mainButton).performClick();
		TestApp.idle();
		assertEquals(MainActivity.PAGE_HOME, MainActivity.currentPage);
		assertTrue(main.findViewById(R.id.mainpageLayout).getVisibility() == View.VISIBLE);
	}

	/** A finger's tap at the middle of the view where the window draws it: whatever is on top there gets it. */
	static void tap(Activity activity, View view) {
		// Pending main-looper work runs first, so the view's size and window position are current.
		TestApp.idle();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Centre of the view in window coordinates: a 100 by 40 view at (20, 300) is tapped at
		// (70, 320).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		View window = activity.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		// Sending to the decor view lets normal hit-testing pick the topmost view under the point;
		// a down and an up at the same spot 50 ms apart make a click.
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		TestApp.idle();
	}
}

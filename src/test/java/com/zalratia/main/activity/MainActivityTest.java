package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.stubs.StubServer;

/** The start and the home screen, as the launcher activity opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start(80);
	}

	private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			pause();
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static MainActivity startHome() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
		assertNotNull("the splash opens the home screen", next[0]);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
		main.findViewById(R.id.helpView).performClick();
		return main;
	}

	@Test
	public void theStartReachesTheHomeScreenWithItsSectionsFromTheCatalog() throws Exception {
		MainActivity main = startHome();
		waitFor(() -> MyApp.getInstance().settings.freeBooks != null);
		assertEquals(5, MyApp.getInstance().settings.recommendBooks.size());
		assertEquals(7, MyApp.getInstance().settings.freeBooks.size());
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
		assertEquals(5, featured.getAdapter().getCount());
		GridView free = (GridView) main.findViewById(R.id.mfLayout).findViewById(R.id.gridView);
		assertEquals(7, free.getAdapter().getCount());
	}

	@Test
	public void aTabShowsItsPageAndHidesTheOthers() throws Exception {
		MainActivity main = startHome();
		main.findViewById(R.id.listenrecordButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.PAGE_LISTEN, MainActivity.currentPage);
		assertEquals(View.VISIBLE, main.findViewById(R.id.listenLayout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.mainpageLayout).getVisibility());
		main.findViewById(R.id.mainButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.PAGE_HOME, MainActivity.currentPage);
		assertTrue(main.findViewById(R.id.mainpageLayout).getVisibility() == View.VISIBLE);
	}

	/** Waits a little. The app's handlers interrupt the main thread, which is this one here. */
	private static void pause() {
		Thread.interrupted();
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			Thread.interrupted();
		}
	}
}

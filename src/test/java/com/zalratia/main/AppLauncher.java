package com.zalratia.main;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.zalratia.main.activity.MainActivity;
import com.zalratia.main.activity.SplashActivity;
import com.zalratia.stubs.StubServer;

/**
 * The start command (mvn -q test -Dtest=AppLauncher): does the host's part. Starts the local
 * server, the app and its launcher activity, follows the splash to the home screen, waits for the
 * home sections and writes a screenshot of each screen reached to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		StubServer.start(80);
		TestApp.wifi();
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		shot(splash.get(), "splash");
		System.out.println("reached SplashActivity");
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			pause();
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		if (next == null) {
			throw new AssertionError("the splash did not open the home screen");
		}
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
		System.out.println("reached MainActivity");
		View guide = main.get().findViewById(R.id.helpView);
		if (guide.getVisibility() == View.VISIBLE) {
			shot(main.get(), "guide");
			guide.performClick(); // a first start shows the guide; a person taps it away
		}
		for (int i = 0; i < 200 && MyApp.getInstance().settings.freeBooks == null; i++) {
			pause();
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("home sections: recommended " + size(MyApp.getInstance().settings.recommendBooks)
				+ ", top " + size(MyApp.getInstance().settings.topBooks) + ", new " + size(MyApp.getInstance().settings.newBooks)
				+ ", exclusive " + size(MyApp.getInstance().settings.soleBooks) + ", free " + size(MyApp.getInstance().settings.freeBooks));
		shot(main.get(), "main");
	}

	private static int size(java.util.List list) {
		return list == null ? -1 : list.size();
	}

	static void shot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screenshots");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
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

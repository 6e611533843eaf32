package com.zalratia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import com.zalratia.main.activity.MainActivity;
import com.zalratia.main.api.Session;
import com.zalratia.main.activity.SplashActivity;
import com.zalratia.stubs.StubServer;

/**
 * What the screen tests share: the local server, the host's Wi-Fi network, waiting on the main
 * looper, the start (splash to home screen) and following the Activity a screen starts.
 */
public final class TestApp {

	private TestApp() {
	}

	/** The local server, once per JVM; tests in one sandbox share its state. */
	public static void startServer() throws Exception {
		StubServer.start(80);
	}

	/** Has the server serve the catalog with these records added to it; with none, the catalog as it ships. */
	public static void catalogWith(String... records) throws java.io.IOException {
		java.nio.file.Path file = java.nio.file.Files.createTempFile("catalog", ".txt");
		java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/server/catalog.txt"), file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		java.nio.file.Files.write(file, java.util.Arrays.asList(records), java.nio.file.StandardOpenOption.APPEND);
		StubServer.loadCatalog(file.toString());
	}

	/** Gives the host's active network the type name a device's Wi-Fi has. */
	public static void wifi() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", "WIFI");
		shadowOf(cm).setActiveNetworkInfo(info);
	}

	/** A fresh start's account state: no app or user session, login flags as a first start has them. */
	public static void signedOut() {
		Session s = MyApp.getInstance().settings;
		s.bookUrl = null;
		s.bookTitle = null;
		s.offline = false;
		s.enabled = true;
		s.autoSave = true;
		s.author = s.summary = s.language = s.status = "";
	}

	/** Runs the main looper until done holds (at most about ten seconds). */
	public static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			pause();
			idle();
		}
		idle();
	}

	/** Runs what is due on the main looper; an interrupt its handlers leave would fail this thread's next read. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.interrupted();
	}

	/**
	 * The start as the launcher gives it: the splash opens the home screen; the guide is tapped away.
	 * A new process starts on the home page with its panels closed and nothing playing; these are
	 * static fields, which an earlier test of the same class may have left otherwise.
	 */
	public static MainActivity startHome() {
		wifi();
		MainActivity.currentPage = MainActivity.PAGE_HOME;
		MainActivity.drawerOpen = false;
		MainActivity.menuOpen = false;
		MyApp.bookList = null;
		MyApp.pendingCount = 0;
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		MainActivity main = follow(splash.get(), MainActivity.class);
		main.findViewById(R.id.helpView).performClick();
		idle();
		// The handlers that ran interrupt this thread; a test's own request on it must not inherit that.
		Thread.interrupted();
		return main;
	}

	/** The Intent the screen started last, waited for; checks it names the expected Activity. */
	public static Intent nextStarted(Activity from, Class<? extends Activity> expected) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertNotNull(from.getClass().getSimpleName() + " starts " + expected.getSimpleName(), next[0]);
		assertEquals(expected.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/** Opens the Activity that the screen started, from the Intent it sent. */
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		return Robolectric.buildActivity(expected, nextStarted(from, expected)).setup().get();
	}

	/** Waits a little. The app's handlers interrupt the main thread, which is this one here. */
	public static void pause() {
		Thread.interrupted();
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			Thread.interrupted();
		}
	}
}

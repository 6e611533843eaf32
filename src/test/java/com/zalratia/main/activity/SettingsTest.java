package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.nextStarted;
import static com.zalratia.main.TestApp.startHome;

import java.io.File;
import java.io.FileOutputStream;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.util.DiskCache;
import com.zalratia.main.util.ImageLoader;

/** The home screen's settings page and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	static MainActivity openSettings() {
		MainActivity main = startHome();
		main.findViewById(R.id.setButton).performClick();
		TestApp.idle();
		assertEquals(MainActivity.PAGE_SETTINGS, MainActivity.currentPage);
		return main;
	}

	@Test
	public void aboutOpensWithTheAppsTextAndGoesBack() throws Exception {
		MainActivity main = openSettings();
		main.findViewById(R.id.rlAbout).performClick();
		AboutActivity about = follow(main, AboutActivity.class);
		String text = ((TextView) about.findViewById(R.id.about_text)).getText().toString();
		assertTrue(text, text.startsWith("随时随地听好书\n版本号："));
		about.findViewById(R.id.back).performClick();
		assertTrue(about.isFinishing());
		Intent back = nextStarted(about, MainActivity.class);
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
	}
}

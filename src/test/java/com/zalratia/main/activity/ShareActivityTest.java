package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.idle;
import static com.zalratia.main.TestApp.startHome;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.weibo.sdk.android.b_2;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;

/** Weibo: binding on the settings page and sharing a book from the player, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	@After
	public void noGrant() {
		b_2.grant(null, null);
	}

	@Test
	public void theSettingsPageBindsWeiboThroughTheAuthorisationAndUnbindsAfterConfirming() throws Exception {
		MainActivity main = startHome();
		main.findViewById(R.id.setButton).performClick();
		idle();
		TextView state = (TextView) main.findViewById(R.id.tvWeibo);
		assertEquals("未绑定", state.getText().toString());

		main.findViewById(R.id.rlShare).performClick();
		idle();
		assertEquals("a cancelled authorisation binds nothing", "未绑定", state.getText().toString());

		b_2.grant("token-bind", "3600");
		main.findViewById(R.id.rlShare).performClick();
		idle();
		assertEquals("绑定", state.getText().toString());
		assertEquals("token-bind", com.weibo.sdk.android.a.a_2.b(main).b());

		main.findViewById(R.id.rlShare).performClick();
		idle();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("未绑定", state.getText().toString());
		assertEquals("", com.weibo.sdk.android.a.a_2.b(main).b());
	}
}

/*
 * Robolectric tests of Weibo binding and sharing, driven by clicks with idle() after each so
 * queued work runs before the assertions. The settings page's rlShare row toggles the state shown
 * in tvWeibo, the player's downloadButton leads to ShareActivity only once a token is available,
 * and ShareHelper.isNotExpired decides whether a kept token still counts. b_2.grant sets what the
 * next authorisation yields, and noGrant puts back the null pair after every test so a grant never
 * carries into the next test.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.idle;
import static com.zalratia.main.TestApp.nextStarted;
import static com.zalratia.main.TestApp.startHome;

import java.util.List;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.weibo.sdk.android.b_2;
import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.util.ShareHelper;

/** Weibo: binding on the settings page and sharing a book from the player, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Runs once for the class, before any test in it.
		TestApp.startServer();
	}

	@After
	public void noGrant() {
		// The null pair is what the tests treat as a cancelled authorisation, so every test's
		// first click starts from that case.
		b_2.grant(null, null);
	}

	@Test
	public void theSettingsPageBindsWeiboThroughTheAuthorisationAndUnbindsAfterConfirming() throws Exception {
		MainActivity main = startHome();
		main.findViewById(R.id.setButton).performClick();
		idle();
		TextView state = (TextView) main.findViewById(R.id.tvWeibo);
		assertEquals("未绑定", state.getText().toString());

		// No grant is set yet, so this click goes through authorisation with the null pair and the
		// label must not change.
		main.findViewById(R.id.rlShare).performClick();
		idle();
		assertEquals("a cancelled authorisation binds nothing", "未绑定", state.getText().toString());

		b_2.grant("token-bind", "3600");
		main.findViewById(R.id.rlShare).performClick();
		idle();
		assertEquals("绑定", state.getText().toString());
		// The token kept by the binding is read back here and must be the one just granted.
		assertEquals("token-bind", com.weibo.sdk.android.a.a_2.b(main).b());

		// While bound, the same row does not authorise again: it raises a confirmation dialog, and
		// only its positive button unbinds.
		main.findViewById(R.id.rlShare).performClick();
		idle();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("未绑定", state.getText().toString());
		// Unbinding also clears the token read back above, not just the label.
		assertEquals("", com.weibo.sdk.android.a.a_2.b(main).b());
		main.findViewById(R.id.mainButton).performClick();
		idle();
	}

	/** The share screen the player opened: it starts it with the extras, then brings it to the front. */
	private static ShareActivity shareScreen(MediaPlayerActivity player) {
		Intent front = nextStarted(player, ShareActivity.class);
		// The bitwise test passes whatever other flags the intent carries, as long as
		// REORDER_TO_FRONT is among them.
		assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		return follow(player, ShareActivity.class);
	}

	@Test
	public void thePlayerSharesABookAfterAuthorisingThenWithTheKeptTokenAlone() throws Exception {
		MediaPlayerActivity player = CommentActivityTest.playerOf(CommentActivityTest.detailOf(startHome(), 3));
		// The title is taken before sharing so the posted text can be checked to contain it.
		String title = MyApp.getInstance().settings.currentBook.title;
		player.findViewById(R.id.downloadButton).performClick();
		idle();
		assertTrue(ShadowToast.showedToast("请绑定微博账号"));
		// Without a token the click shows the toast and starts no activity.
		assertNull("a cancelled authorisation shares nothing", shadowOf(player).getNextStartedActivity());

		b_2.grant("token-share", "3600");
		player.findViewById(R.id.downloadButton).performClick();
		ShareActivity share = shareScreen(player);
		((EditText) share.findViewById(R.id.share_content)).setText("推荐一听");
		share.findViewById(R.id.goshare).performClick();
		idle();
		// Each recorded post is an array; the last element is the newest, index 0 its text and
		// index 1 its cover.
		List<String[]> posts = com.weibo.sdk.android.b.a_2.posts;
		String[] post = posts.get(posts.size() - 1);
		// The text must start with what was typed and contain the title in 《》, e.g. "推荐一听"
		// followed somewhere by "《" + title + "》".
		assertTrue(post[0], post[0].startsWith("推荐一听") && post[0].contains("《" + title + "》"));
		assertFalse("the cover goes with it", post[1].isEmpty());
		assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());

		// With the grant back to the null pair, the click still reaches the share screen, so the
		// token kept by the earlier authorisation is enough on its own.
		b_2.grant(null, null);
		player.findViewById(R.id.downloadButton).performClick();
		shareScreen(player);
	}

	@Test
	public void aTokenCountsOnlyWhileItIsSetAndUnexpired() {
		long now = System.currentTimeMillis();
		// Worked cases: an empty or null token fails whatever the expiry; a set token with expiry
		// 0 counts; one expiring a minute from now counts; one that expired a millisecond ago does
		// not.
		assertFalse(ShareHelper.isNotExpired("", 0));
		assertFalse(ShareHelper.isNotExpired(null, 0));
		assertTrue(ShareHelper.isNotExpired("t", 0));
		assertTrue(ShareHelper.isNotExpired("t", now + 60000));
		assertFalse(ShareHelper.isNotExpired("t", now - 1));
	}
}

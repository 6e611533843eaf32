/*
 * Exercises the comment screens against the stub server. A book is opened from the home screen's
 * featured grid, its comments are reached from the detail screen or from the player, and comments
 * are seeded through EucApiClient or sent from the send screen. The @Before method resets the
 * signed-in state, the cached comments, the home page flag and the b_2 grant before each test,
 * because these are static or app-wide and would otherwise carry over between tests. The sent
 * helper always ends on the reloaded comment list, pressing the back button only when the send
 * screen has not finished by itself.
 */
package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.idle;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.weibo.sdk.android.b_2;
import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.EucApiClient;

/** A book's comments, opened from the detail screen and the player, and sending one. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once for the class; every test here reads books and comments from this server.
		TestApp.startServer();
	}

	/** Each test starts the app afresh: nothing signed in, on the home page. */
	@Before
	public void freshStart() {
		// Comments cached by an earlier test are cleared, so each list is loaded from the server.
		TestApp.signedOut();
		MyApp.getInstance().settings.comments = null;
		MainActivity.currentPage = MainActivity.PAGE_HOME;
		// b_2.grant gets nulls here, the same call the player test later makes with a token and an
		// expiry.
		b_2.grant(null, null);
	}

	/** The detail screen of the home screen's featured book at this position. */
	static BookDetailActivity detailOf(MainActivity main, int position) {
		GridView featured = (GridView) main.findViewById(R.id.tjLayout).findViewById(R.id.gridView);
		// performItemClick does nothing without a listener, so the wait ensures the click below
		// opens a detail screen.
		waitFor(() -> featured.getOnItemClickListener() != null);
		featured.performItemClick(null, position, position);
		return follow(main, BookDetailActivity.class);
	}

	/** The player, opened by the detail screen's play button once the episodes are in. */
	static MediaPlayerActivity playerOf(BookDetailActivity detail) {
		// The current book's episodes must be in before the button opens the player.
		waitFor(() -> MyApp.getInstance().settings.currentBook.episodes != null);
		detail.findViewById(R.id.favoriteButton).performClick();
		return follow(detail, MediaPlayerActivity.class);
	}

	/** A finger's pull on the view, down (dy > 0) or up. */
	private static void pull(View view, float dy) {
		// Four events 10 ms apart at x 50, starting at y 200. With dy -300 they are 200, 50, -100,
		// -100, an upward pull; with 300 they run downward. The looper is idled afterwards so the
		// pull's work runs.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 200 + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
		idle();
	}

	private static String row(ListView list, int position, int id) {
		// A fresh row view is built for the position, so rows off screen can be read too.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private static ListView loaded(CommentActivity comments) {
		ListView list = (ListView) comments.findViewById(R.id.listComment);
		// Returns only once an adapter is set, so reads through row see loaded data.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void theDetailScreensCommentsPageInNewestFirstWithUserTimeAndText() throws Exception {
		MainActivity main = startHome();
		BookDetailActivity detail = detailOf(main, 1);
		// The current book's pgid is parsed as the number passed to each submit; a non-numeric
		// pgid would throw NumberFormatException here.
		int season = Integer.parseInt(MyApp.getInstance().settings.currentBook.pgid);
		EucApiClient client = EucApiClient.getInstance();
		// Only the type field of the anonymous login is kept and passed as the session to each
		// submit.
		String session = client.loginAnonymously("comment-seeder", "127.0.0.1").type;
		// 31 comments are seeded, one more than the 30 on a page, so the second page holds just
		// the oldest one.
		for (int i = 1; i <= 31; i++) {
			client.submitCommentRecord(session, "comment-seeder", "android", "读者", season, 1, "评论" + i, false, "");
		}
		detail.findViewById(R.id.commentButton).performClick();
		CommentActivity comments = follow(detail, CommentActivity.class);
		assertEquals(MyApp.getInstance().settings.currentBook.title, ((TextView) comments.findViewById(R.id.tvTitle)).getText().toString());
		ListView list = loaded(comments);
		// Newest first: row 0 is the 31st comment and row 29 the 2nd, leaving 31 - 30 = 1 for the
		// next page.
		assertEquals(30, list.getAdapter().getCount());
		assertEquals("手机用户：读者", row(list, 0, R.id.txt_name));
		assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), row(list, 0, R.id.txt_date));
		assertEquals("评论31", row(list, 0, R.id.txt_content));
		assertEquals("评论2", row(list, 29, R.id.txt_content));

		// Scrolling to the last row and pulling up loads page 2, which replaces the 30 rows with
		// its single one.
		list.setSelection(29);
		idle();
		pull(comments.findViewById(R.id.listLayout), -300);
		waitFor(() -> list.getAdapter().getCount() == 1);
		// Two seconds of looper time and twenty more pause-and-idle rounds give any delayed reload
		// time to run; the count must still be 1 afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (int i = 0; i < 20; i++) {
			TestApp.pause();
			idle();
		}
		assertEquals("the next page stays once the pull has ended", 1, list.getAdapter().getCount());
		assertEquals("评论1", row(list, 0, R.id.txt_content));

		// A pull down reloads page 1 with its 30 rows, newest first again.
		pull(comments.findViewById(R.id.listLayout), 300);
		waitFor(() -> list.getAdapter().getCount() == 30);
		assertEquals("评论31", row(list, 0, R.id.txt_content));

		// Back on the home screen, another book's comments are its own: none yet.
		BookDetailActivity other = detailOf(main, 3);
		other.findViewById(R.id.commentButton).performClick();
		follow(other, CommentActivity.class);
		waitFor(() -> "还没有人评论，来抢沙发吧！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("还没有人评论，来抢沙发吧！", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Sends the comment from the send screen and comes back to the reloaded list: by itself once
	 * it went on to Weibo, else (the authorisation cancelled) by the back button.
	 */
	private static ListView sent(CommentSendActivity send, String text, boolean toWeibo) {
		((EditText) send.findViewById(R.id.commentinput)).setText(text);
		// Earlier toasts are cleared, so the wait below can only match the success toast from this
		// send.
		ShadowToast.reset();
		send.findViewById(R.id.sharebutton).performClick();
		waitFor(() -> ShadowToast.showedToast("评论成功！"));
		// The two paths are told apart by isFinishing: true when the send went on to Weibo, false
		// when the back button has to return to the list.
		assertEquals(toWeibo, send.isFinishing());
		if (!toWeibo) {
			send.findViewById(R.id.backbutton).performClick();
		}
		return loaded(follow(send, CommentActivity.class));
	}

	@Test
	public void anAnonymousListenerCommentsFromThePlayerAndSeesItFirstButABlankCommentIsRefused() throws Exception {
		MediaPlayerActivity player = playerOf(detailOf(startHome(), 2));
		player.findViewById(R.id.playlistButton).performClick();
		CommentActivity comments = follow(player, CommentActivity.class);
		waitFor(() -> "还没有人评论，来抢沙发吧！".equals(ShadowToast.getTextOfLatestToast()));
		comments.findViewById(R.id.commentButton).performClick();
		CommentSendActivity send = follow(comments, CommentSendActivity.class);

		((EditText) send.findViewById(R.id.commentinput)).setText("   ");
		// A whitespace-only comment is refused at once with a toast, before any grant is set.
		send.findViewById(R.id.sharebutton).performClick();
		assertEquals("请输入评论内容！", ShadowToast.getTextOfLatestToast());
		b_2.grant("token-comment", "3600"); // the user authorises Weibo when asked
		ListView list = sent(send, "声音很好听", true);
		// Position 2's book had no comments, so the sent comment is the only row and is shown
		// under the anonymous name.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("手机用户：匿名", row(list, 0, R.id.txt_name));
		assertEquals("声音很好听", row(list, 0, R.id.txt_content));
		List<String[]> posts = com.weibo.sdk.android.b.a_2.posts;
		// The last entry of posts must begin with the comment text.
		assertTrue(posts.get(posts.size() - 1)[0].startsWith("声音很好听"));

		b_2.grant(null, null); // the kept token alone shares the next one
		comments.findViewById(R.id.commentButton).performClick();
		sent(follow(comments, CommentSendActivity.class), "再听一遍", true);
		assertTrue(posts.get(posts.size() - 1)[0].startsWith("再听一遍"));
	}

	@Test
	public void aLoggedInUserCommentsFromTheDetailScreenUnderTheirName() throws Exception {
		// A unique name keeps this registration from clashing with users that other tests
		// register.
		String name = AccountTest.unique("critic");
		AccountTest.registerUser(name, "pw1");
		MainActivity main = AccountTest.logIn(name, "pw1");
		// The test goes back to the home page after logging in, before the featured grid is
		// clicked.
		main.findViewById(R.id.mainButton).performClick();
		idle();
		BookDetailActivity detail = detailOf(main, 4);
		detail.findViewById(R.id.commentButton).performClick();
		CommentActivity comments = follow(detail, CommentActivity.class);
		comments.findViewById(R.id.commentButton).performClick();
		// No grant is set in this test, so false is passed: the send screen stays open and the
		// back button returns to the list.
		ListView list = sent(follow(comments, CommentSendActivity.class), "第二次听", false);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("手机用户：" + name, row(list, 0, R.id.txt_name));
		assertEquals("第二次听", row(list, 0, R.id.txt_content));
	}
}

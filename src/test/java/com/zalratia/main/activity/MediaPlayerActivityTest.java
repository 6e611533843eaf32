package com.zalratia.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalratia.main.TestApp.follow;
import static com.zalratia.main.TestApp.idle;
import static com.zalratia.main.TestApp.nextStarted;
import static com.zalratia.main.TestApp.startHome;
import static com.zalratia.main.TestApp.waitFor;

import java.util.concurrent.TimeUnit;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.TestApp;
import com.zalratia.main.api.ChapterGroup2;
import com.zalratia.main.api.EucApiClient;
import com.zalratia.main.api.Folder;
import com.zalratia.main.service.ListenService;
import com.zalratia.main.service.MediaPlayerService;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.RecordCache;
import com.zalratia.main.util.StorageUtils;

/**
 * The player, its play list, the sleep timer, the phone-state pause and the listen history, from
 * an episode's play button on the detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerActivityTest {

	/** The free book first on the home screen: its programme and its episodes' ids. */
	static final String PGID = "1001", FIRST = "101001", SECOND = "101002", FOURTH = "101004";

	/** Another book on the home screen: its place in the featured grid, its programme id. */
	static final int OTHER = 2;
	static final String OTHER_PGID = "4001";

	private static Application app;
	private static MediaPlayerService service;

	@BeforeClass
	public static void startServer() throws Exception {
		TestApp.startServer();
	}

	@Before
	public void aFreshLaunch() {
		app = RuntimeEnvironment.getApplication();
		service = null;
		AppState.currentIndex = -1;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		nothingPlaying();
	}

	/**
	 * No play list, no playback and no listen history, as a fresh install has it: the screens'
	 * play buttons spin while something plays (the host runs an endless spin on its clock for
	 * ever), and a book in the history plays on where it stopped.
	 */
	@After
	public void nothingPlaying() {
		MyApp.bookList = null;
		MyApp.currentBook = null;
		MyApp.pendingCount = 0;
		MyApp.debugMode = false;
		new ListenHistory(app);
		MyApp.bookDatabase.deleteListenEpisodesByPgid(PGID);
		MyApp.bookDatabase.deleteListen(PGID);
		MyApp.bookDatabase.deleteListenEpisodesByPgid(OTHER_PGID);
		MyApp.bookDatabase.deleteListen(OTHER_PGID);
		RecordCache.clearHistory();
	}

	/** The host's part: the services the app starts run, in order; every audio is a minute long. */
	static void runServices() {
		idle();
		Intent next;
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			if ("com.zalratia.main.mediaplayer".equals(next.getAction())) {
				if (service == null) {
					service = Robolectric.buildService(MediaPlayerService.class, next).create().get();
				}
				service.onStartCommand(next, 0, 1);
			} else if ("com.zalratia.main.listenservice".equals(next.getAction())) {
				Robolectric.buildService(ListenService.class, next).create().startCommand(0, 1);
			}
		}
		idle();
	}

	static MediaPlayer mediaPlayer() {
		return ReflectionHelpers.getField(service, "mediaPlayer");
	}

	/** Whether the service's player has the episode's audio from the catalog and plays it. */
	static boolean playing(String eid) {
		return service != null && mediaPlayer() != null
				&& DataSource.toDataSource("http://www.audiostore.example/audio/" + eid + ".mp3")
						.equals(shadowOf(mediaPlayer()).getDataSource())
				&& mediaPlayer().isPlaying();
	}

	/**
	 * Waits until the service plays the episode, then hands it the prepared event a device sends
	 * after prepare() (the host's player drops it on the seekTo that follows).
	 */
	static void startsPlaying(String eid) {
		runServices();
		waitFor(() -> playing(eid));
		assertTrue(eid + " plays", playing(eid));
		MediaPlayer.OnPreparedListener prepared = ReflectionHelpers.getField(shadowOf(mediaPlayer()), "preparedListener");
		prepared.onPrepared(mediaPlayer());
	}

	/** The host's clock moves on; the service's position broadcasts come in. */
	static void play(long millis) {
		for (long t = 0; t < millis; t += 500) {
			ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		}
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The start (signed in as user unless null), the first book on the home screen, its play button. */
	static ActivityController<MediaPlayerActivity> openPlayer(String user) {
		BookDetailActivity detail = BookDetailActivityTest.openDetail(BookDetailActivityTest.FREE, user);
		detail.findViewById(R.id.favoriteButton).performClick();
		ActivityController<MediaPlayerActivity> player = Robolectric.buildActivity(MediaPlayerActivity.class,
				nextStarted(detail, MediaPlayerActivity.class)).setup();
		startsPlaying(FIRST);
		return player;
	}

	static void click(android.app.Activity activity, int id) {
		activity.findViewById(id).performClick();
		runServices();
	}

	@Test
	public void theDetailScreensPlayButtonPlaysTheEpisodeAndTheControlsPauseSeekAndStep() throws Exception {
		MediaPlayerActivity player = openPlayer(null).get();
		assertEquals("The Silent Harbor", text(player, R.id.title_text));
		assertEquals("The Silent Harbor 1", text(player, R.id.artist_text));
		play(3000);
		click(player, R.id.control_play);
		assertFalse(mediaPlayer().isPlaying());
		play(1000);
		int position = mediaPlayer().getCurrentPosition();
		assertTrue(position >= 3000);
		assertEquals(StorageUtils.formatDuration(position), text(player, R.id.current_time));
		assertEquals("01:00", text(player, R.id.total_time));
		click(player, R.id.control_play);
		assertTrue(mediaPlayer().isPlaying());

		SeekBar bar = (SeekBar) player.findViewById(R.id.play_progress);
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
		waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		runServices();
		assertEquals(30000, mediaPlayer().getCurrentPosition());

		click(player, R.id.control_prev); // labelled 下一集: it steps forward
		startsPlaying(SECOND);
		assertEquals("The Silent Harbor 2", text(player, R.id.artist_text));
		click(player, R.id.control_next); // labelled 上一集
		startsPlaying(FIRST);
		assertEquals("The Silent Harbor 1", text(player, R.id.artist_text));
	}

	/** The play list opened from the player, the episode at position tapped, its result back in the player. */
	static PlayListActivity pick(MediaPlayerActivity player, int position, String eid) {
		player.findViewById(R.id.shareButton).performClick(); // labelled 集列表
		ShadowActivity.IntentForResult opened = shadowOf(player).getNextStartedActivityForResult();
		assertEquals(PlayListActivity.class.getName(), opened.intent.getComponent().getClassName());
		PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class, opened.intent).setup().get();
		ListView episodes = (ListView) list.findViewById(R.id.slist);
		episodes.performItemClick(null, position, position);
		assertTrue(list.isFinishing());
		shadowOf(player).receiveResult(opened.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		startsPlaying(eid);
		return list;
	}

	@Test
	public void thePlayListShowsTheBooksEpisodesAndPlaysTheOneTapped() throws Exception {
		MediaPlayerActivity player = openPlayer(null).get();
		PlayListActivity list = pick(player, 3, FOURTH);
		assertEquals("The Silent Harbor", text(list, R.id.header_title));
		ListView episodes = (ListView) list.findViewById(R.id.slist);
		assertEquals(12, episodes.getAdapter().getCount());
		View row = episodes.getAdapter().getView(3, null, episodes);
		assertEquals("The Silent Harbor 4", ((TextView) row.findViewById(R.id.adapter_text)).getText().toString());
		assertEquals("The Silent Harbor 4", text(player, R.id.artist_text));
	}

	@Test
	public void stepsStopAtTheEndsOfTheBookAndAnEpisodesEndPlaysTheNextButTheLastsEndsThere() throws Exception {
		MediaPlayerActivity player = openPlayer(null).get();
		click(player, R.id.control_next);
		assertEquals("这是第一集哦！", ShadowToast.getTextOfLatestToast());
		assertTrue(playing(FIRST));

		pick(player, 11, "101012");
		click(player, R.id.control_prev);
		assertEquals("这是最后一集哦！", ShadowToast.getTextOfLatestToast());
		shadowOf(mediaPlayer()).invokeCompletionListener();
		idle();
		assertEquals(null, shadowOf(app).peekNextStartedService());

		click(player, R.id.control_next);
		startsPlaying("101011");
		shadowOf(mediaPlayer()).invokeCompletionListener(); // the broadcast the service sends at its end
		startsPlaying("101012");
		assertEquals("The Silent Harbor 12", text(player, R.id.artist_text));
	}

	@Test
	public void theSleepTimerStopsPlaybackAfterTheChosenTime() throws Exception {
		ActivityController<MediaPlayerActivity> player = openPlayer(null);
		player.get().findViewById(R.id.timerButton).performClick();
		SleepTimerActivity timer = follow(player.get(), SleepTimerActivity.class);
		player.pause().stop();
		ListView times = (ListView) timer.findViewById(R.id.sleeptimer_list);
		String[] words = {"取消定时", "10分钟", "15分钟", "20分钟", "30分钟", "45分钟", "60分钟", "听完这集就睡"};
		for (int i = 0; i < words.length; i++) { // each row says what tapping it does
			assertEquals(words[i], ((TextView) times.getAdapter().getView(i, null, times).findViewById(R.id.simpleTextView)).getText().toString());
		}
		times.performItemClick(null, 1, 1); // the second row: ten minutes
		assertTrue(timer.isFinishing());
		player.restart().resume();

		// the timer's task, as the Timer thread runs it once a second for ten minutes
		int seconds = 0;
		assertTrue(playing(FIRST));
		while (MediaPlayerActivity.sleepTimerTask != null) {
			MediaPlayerActivity.sleepTimerTask.run();
			idle();
			seconds++;
		}
		assertTrue(seconds > 590 && seconds <= 601);
		runServices();
		assertFalse(mediaPlayer().isPlaying());
	}

	@Test
	public void aPhoneCallPausesPlaybackAndItsEndResumesIt() throws Exception {
		openPlayer(null);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle();
		runServices();
		assertFalse(mediaPlayer().isPlaying());

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle();
		runServices();
		assertTrue(mediaPlayer().isPlaying());
	}

	@Test
	public void aPlayedEpisodeShowsOnTheListenListAndPlaysOnFromWhereItStopped() throws Exception {
		ActivityController<MediaPlayerActivity> player = openPlayer(null);
		play(5000);
		click(player.get(), R.id.control_play);
		assertEquals(5000, ListenHistory.getListenProgress(PGID), 1000);

		// The player screen stays alive; another book's play button brings it to the front.
		player.pause().stop();
		BookDetailActivity other = BookDetailActivityTest.openDetail(OTHER);
		other.findViewById(R.id.favoriteButton).performClick();
		player.newIntent(nextStarted(other, MediaPlayerActivity.class)).restart().resume();
		startsPlaying("401001");
		player.pause().stop();

		MainActivity main = startHome();
		main.findViewById(R.id.listenrecordButton).performClick();
		waitFor(() -> main.playList != null && main.playList.getAdapter() != null);
		assertFalse(ShadowToast.showedToast("您还没有听过任何节目哦～"));
		View row = main.playList.getAdapter().getView(1, null, main.playList);
		assertEquals("The Silent Harbor", ((TextView) row.findViewById(R.id.topicalbum_title)).getText().toString());
		assertEquals("00'05\"", ((TextView) row.findViewById(R.id.datatetx)).getText().toString());

		row.findViewById(R.id.btn_get).performClick();
		player.newIntent(nextStarted(main, MediaPlayerActivity.class)).restart().resume();
		startsPlaying(FIRST);
		assertEquals(5000, mediaPlayer().getCurrentPosition(), 1000);
	}

	@Test
	public void withNothingPlayedThePlayerBroughtBackWithoutAnEpisodeSaysSoEachTimeItShows() throws Exception {
		startHome();
		// What the comment screen's back sends when no player is open: no episode.
		Intent back = new Intent(app, MediaPlayerActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		ActivityController<MediaPlayerActivity> player = Robolectric.buildActivity(MediaPlayerActivity.class, back).setup();
		for (int shown = 0; shown < 2; shown++) { // the first time reads the stored, empty play list
			idle();
			ShadowToast.reset();
			player.pause().resume();
			assertEquals("播放列表为空！", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void signedInTheListenGoesToTheRecordCacheAndTheListenServiceUploadsIt() throws Exception {
		MediaPlayerActivity player = openPlayer("listener9").get();
		// The start's listen service has sent the new record; its update counts from the next second.
		Thread.sleep(1000);
		play(4000);
		click(player, R.id.control_play);
		int stored = RecordCache.getRecordValue(PGID);
		assertEquals(4000, stored, 1000);

		// the alarm the listen service set goes off
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		runServices();
		String session = MyApp.getInstance().settings.bookTitle;
		Folder[] back = new Folder[1];
		waitFor(() -> (back[0] = EucApiClient.getInstance().getListenRecords(session)).groups != null
				&& String.valueOf(stored).equals(back[0].groups[0].listenedDurationTime));
		ChapterGroup2 uploaded = back[0].groups[0];
		assertEquals(PGID, uploaded.seasonId);
		assertEquals(FIRST, uploaded.episodeId);
		assertEquals("The Silent Harbor", uploaded.seasonName);
		assertEquals("The Silent Harbor 1", uploaded.episodeName);
		assertEquals(String.valueOf(stored), uploaded.listenedDurationTime);
	}
}

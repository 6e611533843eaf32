/*
 * Drives an audio player screen. It reads the current episode from MyApp's shared list and index,
 * sends commands to a playback service as Intents with the "com.zalratia.main.mediaplayer" action
 * and a numeric "state" extra, and keeps the cover, buttons, titles and an ongoing notification in
 * step with that state. onCreate binds views, listeners and two broadcast receivers. onStart reads
 * the "playtype" extra, resumes or cancels the sleep timer and may start a loading thread.
 * onResume takes one of three paths to choose the episode and decide whether to restart the
 * service, and onStop stops the arm timer and drops every image. Much of the state is static or
 * lives in MyApp and AppState, and the helper listener, handler and task classes are all
 * constructed with this activity.
 */
package com.zalratia.main.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.weibo.sdk.android.b_2;
import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.base.MainBroadcastReceiver;
import com.zalratia.main.feed.BookSubsetInfo;
import com.zalratia.main.widget.AlwaysMarqueeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Views sit in package-private fields so the helper classes given this activity can reach them.
 * playButton, the notification objects, the sleep Timer and its task, playPosition, downloadState
 * and cachePath are static, so every instance shares them and the latest assignment wins.
 * MyApp.debugMode is set true in onStart and false in onDestroy, and tickSleepTimer touches views
 * only while it is true.
 */
public class MediaPlayerActivity extends BaseActivity
{
	/**唱片周围唱针默认宽度*/
	private static int DEFAULT_CIRCLE_WIDTH = 261;
	/**唱片周围唱针默认高度*/
	private static int DEFAULT_CIRCLE_HEIGHT = 261;
	/**唱针宽度*/
	private static int ARM_WIDTH = 73;
	/**唱针高度*/
	private static int ARM_HEIGHT = 131;
	/**封面宽度的调节值*/
	private static int COVER_WIDTH_OFFSET = 52;
	/**封面高度的调节值*/
	private static int COVER_HEIGHT_OFFSET = 53;
	/**封面调节参数*/
	public static int CIRCLE_INSET = 59;
	/**播放器Intent*/
	private static Intent launchIntent;
	/**播放器状态栏Intent*/
	public static PendingIntent contentIntent;
	/**播放器状态栏Notification */
	public static Notification notification;
	/**播放器状态栏NotificationManager */
	public static NotificationManager notificationManager;
	/**上下文*/
	Context appContext;
	/**文件缓存管理类对象*/
	com.zalratia.main.util.DiskCache fileCache;
	/**微博应用认证类*/
	private b_2 weiboAuth;
	/**播放器状态栏消息文字*/
	public static String notificationText = "";

	/**根据封面图片宽度创建唱片中心图片*/
	Bitmap circleBitmap;
	/**播放器按钮*/
	static ImageView playButton;
	/**进度条*/
	SeekBar progressBar;
	/**返回按钮*/
	private Button backButton;
	/**唱针中图片*/
	private Bitmap discBitmap;
	/**唱针图片旋转后的位图*/
	private Bitmap rotatedBitmap;
	/**背景图片控件*/
	private ImageView backgroundImage;
	/**唱针上边框图片*/
	private ImageView frameImage;
	/**封面图片*/
	ImageView coverImage;
	/**唱针图片*/
	private ImageView armImage;
	/**唱针上阴影图片*/
	ImageView shadowImage;
	/**封面下唱片图片*/
	ImageView discImage;
	/**封面宽度*/
	int circleWidth = DEFAULT_CIRCLE_WIDTH;
	/**封面高度*/
	int circleHeight = DEFAULT_CIRCLE_HEIGHT;
	/**封面图片URI地址*/
	String currentUrl = "null";
	/**播放器按钮监听器*/
	View.OnClickListener controlClickListener = new MediaPlayerControlListener(this,this);
	/**进度条按钮监听器*/
	private SeekBar.OnSeekBarChangeListener seekBarListener = new PlayerSeekBarListener(this,this);
	/**歌曲名*/
	AlwaysMarqueeTextView titleText;
	/**歌曲分组*/
	AlwaysMarqueeTextView artistText;
	/**当前播放时间*/
	TextView currentTimeText;
	/**总播放时间*/
	TextView totalTimeText;
	/**上一首按钮*/
	ImageView prevButton;
	/**下一首按钮*/
	ImageView nextButton;
	/**调度帮助类*/
	private PlayerProgressReceiver playerReceiver;
	/**调度帮助类*/
	private MainBroadcastReceiver mainReceiver;
	/**收藏按钮*/
	Button favoriteButton;
	/**下载按钮*/
	private Button downloadButton;
	/**分享按钮*/
	private Button shareButton;
	/**评论按钮*/
	private Button playlistButton;
	/**定时按钮*/
	Button timerButton;
	/**定时按钮文字*/
	TextView sleepTimerText;
	/**定时*/
	public static Timer sleepTimer;
	/**定时任务*/
	public static TimerTask sleepTimerTask;
	/**当前播放的时间*/
	public static int playPosition = 0;
	/**拖动的时候的偏移时间*/
	int seekOffset = 0;
	/**播放地址*/
	public String localPath;
	/**下载标识*/
	public static int downloadState = 0;
	/**下载存放地址*/
	public static String cachePath = "";
	/**播放界面进入类型*/
	private String playType = "";
	/** 加载封面消息句柄 */
	Handler loadHandler = new MediaPlayerUpdateHandler(this);
	/** 加载封面消息句柄 */
	Handler coverHandler = new MediaPlayerMessageHandler(this);
	/** 进度条消息句柄 */
	Handler progressHandler = new FavoriteHandler(this);
	/** 经典按钮消息句柄 */
	Handler stateHandler = new FavoriteStateHandler(this);
	/**整个页面刷新计数器*/
	int tickCount = 0;
	/**刷新线程*/
	public Timer rotationTimer;
	/**刷新任务*/
	public TimerTask rotationTask;
	/**唱针旋转消息句柄*/
	Handler updateHandler = new RotateImageHandler(this);
	/**报错消息*/
	Handler errorHandler = new LoginResultHandler2(this);

	/**
	 * Returns the cover decoded at the current circleWidth x circleHeight, or null if decoding
	 * throws OutOfMemoryError. The cache file is named by the decimal String of
	 * streamUrl.hashCode() inside fileCache's directory, so a hash of -12345 gives dir + "-12345".
	 * Only the file's existence is checked here; the actual read goes through loadCachedBitmap
	 * with the URL and directory. A null URL and a missing file both fall back to
	 * decodeSampledResource.
	 */
	private Bitmap loadCoverBitmap(String streamUrl) {
		Bitmap coverBitmap = null;
		//从本地缓存中获取封面
		if(streamUrl != null) {
			// shareBook builds the file it shares with the same hashCode naming, so the two must
			// change together.
			String hashCover = String.valueOf(streamUrl.hashCode());
			String dir = fileCache.getDirPath();
			String filePath = dir + hashCover;
			File localFile = new File(filePath);
			if(localFile.exists()){
				try{
					coverBitmap = com.zalratia.main.util.StorageUtils.loadCachedBitmap(streamUrl, dir,circleWidth,circleHeight);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			} else {
				//加载默认封面
				try {
					coverBitmap = com.zalratia.main.util.StorageUtils.decodeSampledResource(getResources(), circleWidth,circleHeight);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		} else {
			//加载默认封面
			try {
				coverBitmap = com.zalratia.main.util.StorageUtils.decodeSampledResource(getResources(), circleWidth,circleHeight);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
		}
		return coverBitmap;
	}

	/**
	 * 获取播放按钮
	 */
	static ImageView getPlayButton() {
		// playButton is static, so this returns the button of the most recently created instance,
		// or null before any onCreate has run.
		return playButton;
	}

	/**
	 * 定时停止播放的每秒计时
	 */
	static void tickSleepTimer(MediaPlayerActivity act) {
		// AppState.pageIndex holds the remaining sleep time in milliseconds and drops by 1000 per
		// call, matching the 1000 ms period onStart schedules. From 3000 it becomes 2000, and the
		// label shows that value through formatDuration.
		if(com.zalratia.main.util.AppState.pageIndex > 0){
			com.zalratia.main.util.AppState.pageIndex -= 1000;
			if(MyApp.debugMode){
				act.timerButton.setBackgroundResource(R.drawable.play_timer_on);
				act.sleepTimerText.setText(com.zalratia.main.util.StorageUtils.formatDuration(com.zalratia.main.util.AppState.pageIndex));
			}
		} else {
			//时间到，停止定时并暂停播放
			com.zalratia.main.util.AppState.currentIndex = -1;
			// Once the remaining time is zero or below, currentIndex becomes -1, so onStart
			// matches none of its 0, 1 or 2 cases. The task is cancelled before its Timer, and
			// both statics are cleared so a later start creates fresh ones. The service then
			// receives state 4.
			if(sleepTimerTask != null){
				sleepTimerTask.cancel();
				sleepTimerTask = null;
			}
			if(sleepTimer != null){
				sleepTimer.cancel();
				sleepTimer = null;
			}
			act.startService(new Intent("com.zalratia.main.mediaplayer").putExtra("state", 4));
			// The button, label and play icon are reset only while debugMode is true;
			// stopDiscRotation also cancels the 200 ms arm timer and shows the tilted arm.
			if(MyApp.debugMode){
				act.timerButton.setBackgroundResource(R.drawable.play_timer_selector);
				act.sleepTimerText.setText("");
				playButton.setBackgroundResource(R.drawable.play_play_selector);
				act.stopDiscRotation();
			}
		}
	}

	static void seekTo(MediaPlayerActivity act, int offset){
		// offset is a SeekBar value in 0..100 (onCreate sets max 100) and becomes a share of the
		// current book's duration. For example, 25 with a duration of 200000 gives 25 * 200000 /
		// 100 = 50000. The long cast keeps the product from overflowing int: 100 * 30000000 would
		// exceed Integer.MAX_VALUE.
		Intent intent = new Intent();
		intent.setAction("com.zalratia.main.mediaplayer");
		intent.putExtra("state", 7);
		//进度条按百分比拖动，服务按毫秒定位
		intent.putExtra("progress", (int) ((long) offset * MyApp.currentBook.getDuration() / 100));
		act.startService(intent);
	}

	/**
	 * 显示或隐藏旋转的唱片
	 */
	static void setDiscSpinning(MediaPlayerActivity act, boolean spinning) {
		// When spinning, the shadow and disc become visible and discImage turns from 0 to 359
		// degrees about its own centre (0.5, 0.5 relative), one turn every 5000 ms, repeating
		// without end. Stopping hides both views and clears any animation left on discImage.
		if(spinning){
			act.shadowImage.setVisibility(View.VISIBLE);
			act.discImage.setVisibility(View.VISIBLE);
			ImageView view = act.discImage;
			AnimationSet set = new AnimationSet(true);
			RotateAnimation animation = new RotateAnimation(0.0F, 359.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
			animation.setDuration(5000L);
			animation.setRepeatCount(Animation.INFINITE);
			set.addAnimation(animation);
			view.startAnimation(set);
		} else {
			act.shadowImage.setVisibility(View.GONE);
			act.discImage.setVisibility(View.GONE);
			if(act.discImage.getAnimation() != null){
				act.discImage.setAnimation(null);
			}
		}
	}

	static void startBookTask(MediaPlayerActivity act) {
		// Records a collect event for the current book, so MyApp.currentBook must be non-null. The
		// cancelable, indeterminate dialog is created only when none is already showing, so
		// repeated calls do not stack dialogs; cancelling it goes to BookTaskCancelListener while
		// BookTask runs on a new thread.
		com.zalratia.main.util.Analytics.trackBookCollect(act, MyApp.currentBook.getBookInfo().bookId, MyApp.currentBook.getBookInfo().title, com.zalratia.main.util.Analytics.VALUE_2);
		if(act.progressDialog == null || !act.progressDialog.isShowing()){
			act.progressDialog = ProgressDialog.show(act, "", act.loadingText, true, true);
			act.progressDialog.setOnCancelListener(new BookTaskCancelListener(act));
		}
		new Thread(new BookTask(act)).start();
	}

	/**
	 * 异步加载封面
	 * @param streamUrl
	 */
	private void loadCoverAsync(String streamUrl) {
		// FetchUriTask runs on a new thread with a PlayUriHandler built for the same URL, keeping
		// the fetch off the calling thread. Each call starts another thread, and nothing here
		// stops an earlier one.
		PlayUriHandler handler = new PlayUriHandler(this, streamUrl);
		Runnable run = new FetchUriTask(this, streamUrl, handler);
		new Thread(run).start();
	}

	/**
	 * 加载专辑封面
	 * @param streamUrl 文件地址
	 */
	final void drawCircleCover(String streamUrl) {
		// The cover is decoded first, at the size left by the previous call (261 x 261 on the
		// first). The size is then recomputed from the screen width in AppState.shareType minus
		// CIRCLE_INSET. drawBitmap stretches the source rect to the new size, so this order only
		// changes the decode resolution.
		Bitmap bitmap;
		try {
			//加载封面图片
			bitmap = loadCoverBitmap(streamUrl);
			//释放相应资源
			if (circleBitmap != null) {
				//回收位图资源
				circleBitmap = null;
			}
			//根据屏幕分辨率重置默认圆图的宽度和高度
			circleWidth = com.zalratia.main.util.AppState.shareType - CIRCLE_INSET;
			// With a 720 px screen width, both sides become 720 - 59 = 661.
			circleHeight = com.zalratia.main.util.AppState.shareType - CIRCLE_INSET;
			//重置默认圆图
			circleBitmap = Bitmap.createBitmap(circleWidth,circleHeight,Bitmap.Config.ARGB_8888);
			// The clip circle has diameter side - 2 and is centred at (side - 2) / 2. For 661 that
			// is radius 329.5 at (329.5, 329.5), so the right and bottom two pixels fall outside
			// it.
			if (circleBitmap != null) {
				//为位图设置画布
				Canvas canvas = new Canvas(circleBitmap);
				//描述可应用于画布的复合形状轮廓（边界）
				Path path = new Path();
				//添加圆形轮廓
				path.addCircle(((float)circleWidth-2)/2, ((float)circleHeight-2)/2, Math.min(circleWidth-2.0F, circleHeight-2.0F)/2,Path.Direction.CCW);
				//切出圆型区域进行显示
				canvas.clipPath(path);
				// bitmap is null here only after an OutOfMemoryError in loadCoverBitmap. The fresh
				// transparent bitmap is then drawn onto itself, and coverImage shows an empty
				// circle.
				if(bitmap == null){
					bitmap = circleBitmap;
				}
				//把默认圆图画到画布上
				canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
						new Rect(0, 0, circleWidth, circleHeight), null);
				//把圆图放到图片控件中
				coverImage.setImageBitmap(circleBitmap);
				//使图片居中显示
				coverImage.setScaleType(ImageView.ScaleType.CENTER);
			}
		} catch (OutOfMemoryError e) {
			// An OutOfMemoryError from createBitmap or drawing skips setImageBitmap, so coverImage
			// keeps its previous image.
			e.printStackTrace();
		}
	}

	/**
	 * 读取保存的播放设置
	 */
	private void loadPlayerSettings()
	{
		//读取本地缓存
		com.zalratia.main.util.PlaybackPrefs prefs = new com.zalratia.main.util.PlaybackPrefs(this);
		// The two settings flags always get opposite values, with offline following isLoggedIn.
		// The stored play state, item index and list are then copied into MyApp, and all four
		// stored values are cleared, so each saved copy is consumed by the first call that reads
		// it.
		if(prefs.isLoggedIn())
		{
			MyApp.getInstance().settings.offline = true;
			MyApp.getInstance().settings.enabled = false;
		}
		else
		{
			MyApp.getInstance().settings.offline = false;
			MyApp.getInstance().settings.enabled = true;
		}
		// pendingCount is the play state later compared with 0, 4 and 6; retryCount is the index
		// into bookList that onResume and onActivityResult use.
		MyApp.pendingCount = prefs.getPlayState();
		MyApp.retryCount = prefs.getPlayItem();
		MyApp.bookList = prefs.getPlaySubsetInfo();

		prefs.clearLogin();
		prefs.clearPlayState();
		prefs.clearPlayItem();
		prefs.clearPlaySubsetInfo();
	}

	/**
	 * 显示旋转后的唱针图片
	 */
	private void showDiscImage() {
		// Builds the tilted arm once and reuses rotatedBitmap on later calls until onStop clears
		// it. The arm drawable is first drawn into a bitmap of ARM_WIDTH x ARM_HEIGHT dp converted
		// by dpToPx, for example 146 x 262 at a density of 2.
		try {
			Bitmap scale;
			int newWidth = com.zalratia.main.util.StorageUtils.dpToPx(this, ARM_WIDTH);
			int newHeight = com.zalratia.main.util.StorageUtils.dpToPx(this, ARM_HEIGHT);
			if (armImage == null) {
				armImage = (ImageView) findViewById(R.id.discImage);
			}
			if (rotatedBitmap != null) {
				armImage.setImageBitmap(rotatedBitmap);
			} else {
				//唱针图片的位图
				rotatedBitmap = Bitmap.createBitmap(newWidth, newHeight,Bitmap.Config.ARGB_8888);
				//为位图设置画布
				Canvas tempCanvas = new Canvas(rotatedBitmap);
				if (rotatedBitmap != null) {
					if (discBitmap == null) {
						discBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.player_arm);
					}
					if (discBitmap != null) {
						tempCanvas.drawBitmap(discBitmap, new Rect(0, 0, discBitmap.getWidth(), discBitmap.getHeight()),
								new Rect(0, 0, newWidth, newHeight), null);
						//根据旋转图片的大小比例生成缩放矩阵
						float scaleWidth = ((float)newWidth) / rotatedBitmap.getWidth();
						// rotatedBitmap was created at exactly newWidth x newHeight, so both
						// factors come to 1 and the matrix in effect only rotates by -26 degrees.
						// createBitmap with a rotating matrix returns a bitmap sized to the
						// rotated bounds, which is larger than the source.
						float scaleHeight = ((float)newHeight) / rotatedBitmap.getHeight();
						Matrix matrix = new Matrix();
						//缩放图片
						matrix.postScale(scaleWidth, scaleHeight);
						//旋转图片
						matrix.postRotate(-26);
						scale = Bitmap.createBitmap(rotatedBitmap,0,0,newWidth,newHeight,matrix,true);
						//重置唱针图片的位图
						if(scale != null){
							// Crops px4 from the left and px5 from the top of the rotated image
							// and caps the width at ARM_WIDTH in pixels. If the rotated width is
							// 250 and px4 is 8 at density 2, the width is min(242, 146) = 146; the
							// height keeps all rows but the top px5.
							int px4 = com.zalratia.main.util.StorageUtils.dpToPx(this,4.0F);
							int px5 = com.zalratia.main.util.StorageUtils.dpToPx(this,5.0F);
							int px73 = com.zalratia.main.util.StorageUtils.dpToPx(this,ARM_WIDTH);
							rotatedBitmap = Bitmap.createBitmap(
									scale,
									px4,
									px5,
									((scale.getWidth() - px4) < px73)?(scale.getWidth() - px4):px73,
									scale.getHeight() - px5
							);
							armImage.setImageBitmap(rotatedBitmap);
						}
					}
				}
			}
		} catch (OutOfMemoryError e) {
			// An OutOfMemoryError anywhere above leaves armImage showing what it had before.
			e.printStackTrace();
		}
	}

	/**
	 * 开始唱针旋转
	 */
	final void startDiscRotation() {
		//初始化刷新任务
		if(rotationTask != null){
			// The old task and Timer are cancelled before new ones are made, so repeated calls
			// from onResume and onActivityResult do not leave extra timers running.
			rotationTask.cancel();
			rotationTask = null;
		}
		//设置刷新线程
		if(rotationTimer != null){
			rotationTimer.cancel();
			rotationTimer = null;
		}
		// The new MediaPlayerTimerTask first runs after 100 ms and then every 200 ms at a fixed
		// rate on the Timer's own thread.
		rotationTimer = new Timer();
		rotationTask = new MediaPlayerTimerTask(this);
		rotationTimer.scheduleAtFixedRate(rotationTask,100,200);
		//加载唱针图片
		try {
			// While playing, the arm is shown untilted from the player_arm drawable;
			// stopDiscRotation switches it back to the tilted rotatedBitmap.
			if (discBitmap == null) {
				discBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.player_arm);
			}
			if (armImage == null) {
				armImage = (ImageView) findViewById(R.id.discImage);
			}
			armImage.setImageBitmap(discBitmap);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
	}

	/**
	 * 结束唱针旋转
	 */
	final void stopDiscRotation() {
		//结束刷新任务
		if(rotationTask != null){
			// Cancels in the same order as startDiscRotation. With nothing running, a call only
			// redraws the tilted arm.
			rotationTask.cancel();
			rotationTask = null;
		}
		//设置刷新线程
		if(rotationTimer != null){
			rotationTimer.cancel();
			rotationTimer = null;
		}
		//显示唱针图片
		showDiscImage();
	}

	/**
	 * 分享当前播放的书
	 */
	static void shareBook(MediaPlayerActivity act) {
		try {
			if (false) {
				throw (com.weibo.sdk.android.i) null;
			}
			// The cover file path is built from coverUrl.hashCode() exactly as loadCoverBitmap
			// names cached covers, and is handed with the title to ShareHelper. MyApp.currentBook
			// and its coverUrl must be non-null, because only com.weibo.sdk.android.i is caught.
			// REORDER_TO_FRONT brings an existing ShareActivity forward instead of stacking a new
			// one.
			String hashName = String.valueOf(MyApp.currentBook.getBookInfo().coverUrl.hashCode());
			com.zalratia.main.util.ShareHelper.startShareActivity(act, "", act.fileCache.getDirPath() + hashName, "", MyApp.currentBook.getBookInfo().title);
			Intent intent = new Intent(act, ShareActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			act.startActivity(intent);
			act.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		} catch (com.weibo.sdk.android.i e) {
		}
	}

	/**
	 * 更新收藏按钮
	 */
	private void updateFavoriteButton() {
		// The button is enabled exactly when there is a current book. Signed-in users are checked
		// against the settings bookmarks and everyone else against RecordDao. A match gives the
		// play_like_zalratia background; no book or no match gives play_card.
		if(MyApp.currentBook == null){
			favoriteButton.setEnabled(false);
		} else {
			favoriteButton.setEnabled(true);
		}
		if(MyApp.currentBook != null){
			if(MyApp.getInstance().settings.isUserSignedIn()){
				if(MyApp.getInstance().settings.hasBookmark(MyApp.currentBook.getBookInfo())){
					favoriteButton.setBackgroundResource(R.drawable.play_like_zalratia);
				} else {
					favoriteButton.setBackgroundResource(R.drawable.play_card);
				}
			} else {
				if(com.zalratia.main.util.RecordDao.exists(MyApp.currentBook.getBookInfo())){
					favoriteButton.setBackgroundResource(R.drawable.play_like_zalratia);
				} else {
					favoriteButton.setBackgroundResource(R.drawable.play_card);
				}
			}
		} else {
			favoriteButton.setBackgroundResource(R.drawable.play_card);
		}
	}

	static void startReloadTask(MediaPlayerActivity act) {
		// Uses the same one-dialog guard as startBookTask; a cancel goes to PlayerCancelListener
		// while ReloadTask runs on a new thread.
		if(act.progressDialog == null || !act.progressDialog.isShowing()){
			act.progressDialog = ProgressDialog.show(act, "", act.loadingText, true, true);
			act.progressDialog.setOnCancelListener(new PlayerCancelListener(act));
		}
		new Thread(new ReloadTask(act)).start();
	}

	static void startBackgroundTask(MediaPlayerActivity act) {
		// Runs BackgroundTask on a new thread without showing a dialog.
		new Thread(new BackgroundTask(act)).start();
	}

	/**
	 * 创建微博认证对象
	 */
	public final void initWeiboAuth(){
		//创建微博认证实例
		weiboAuth = b_2.a("","");
		// WeiboAuthListener2 is constructed with this activity, binding the callback to this
		// instance.
		weiboAuth.a(this, new WeiboAuthListener2(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 0 with RESULT_OK is handled. The chosen item must differ from
		// MyApp.retryCount and lie in 0..bookList.size() - 1; an unchanged or out-of-range item is
		// ignored. A new item switches MyApp.currentBook, resets both time labels, seekOffset and
		// playPosition, and asks the service to load the new path.
		if(requestCode == 0 && resultCode == RESULT_OK){
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					int item = bundle.getInt("item");
					System.out.println("onActivityResult item=" + item + ", playItem=" + MyApp.retryCount);
					if(MyApp.retryCount != item && item >=0 && item < MyApp.bookList.size()){
						MyApp.retryCount = item;
						MyApp.currentBook = (BookSubsetInfo) MyApp.bookList.get(MyApp.retryCount);
						currentUrl = MyApp.currentBook.getPlayUrl();
						titleText.setText(MyApp.currentBook.getBookInfo().title);
						artistText.setText(MyApp.currentBook.getSubsetName());
						currentTimeText.setText("00:00");
						totalTimeText.setText("00:00");
						seekOffset = 0;
						playPosition = 0;
						localPath = com.zalratia.main.util.DownloadCache.getPlayPath(appContext,MyApp.currentBook);
						startService(new Intent("com.zalratia.main.mediaplayer")
								.putExtra("state", 5)
								.putExtra("path", localPath));
						System.out.println("onActivityResult state=" + MyApp.pendingCount);
						// pendingCount is set to 2 after the service call; onResume treats any
						// value other than 0, 4 or 6 as showing pause with the arm running.
						MyApp.pendingCount = 2;
						//重置播放按钮图片
						playButton.setBackgroundResource(R.drawable.play_pause_selector);
						//开始唱针旋转
						startDiscRotation();
						//保存调度及频道播放状态和播放记录
						if(MyApp.getInstance().settings.isUserSignedIn()){
							// Signed-in users save to RecordCache and others to ListenHistory, the
							// same split onResume uses to read playPosition back.
							com.zalratia.main.util.RecordCache.saveHistoryTitle(MyApp.currentBook.getBookInfo().pgid,MyApp.currentBook.getSubsetId(),MyApp.currentBook.getSubsetName());
						} else {
							com.zalratia.main.util.ListenHistory.saveEpisodeProgress(MyApp.currentBook.getBookInfo().pgid,MyApp.currentBook.getSubsetId(),MyApp.currentBook.getSubsetName());
						}
						// The state 3 broadcast carries "title subset" as playname. mainReceiver
						// is registered for this action in onCreate, so this activity receives it
						// too.
						sendBroadcast(new Intent("com.zalratia.main.activity")
								.putExtra("state", 3)
								.putExtra("playname", MyApp.currentBook.getBookInfo().title + " " + MyApp.currentBook.getSubsetName()));
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, because Android throws once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.media_player);

		appContext = MediaPlayerActivity.this;

		System.out.println("MediaPlayerActivity onCreate");

		adLoader = new com.zalratia.main.util.RecordDao(this);
		bookList = new com.zalratia.main.util.ListenHistory(this);
		chapterDao = new com.zalratia.main.util.DownloadCache(this);
		historyDao = new com.zalratia.main.util.RecordCache(this);
		// This cache directory is where loadCoverBitmap looks for covers and where shareBook
		// builds its file path.
		fileCache = new com.zalratia.main.util.DiskCache(this, com.zalratia.main.util.ImageDownloader.imageDir);
		//初始化Activity堆栈
		if(com.zalratia.main.util.AppState.activityStack == null){
			com.zalratia.main.util.AppState.activityStack = new ArrayList<>();
		}
		// isActivityInStack keeps the same instance from being added to the shared stack twice;
		// the list itself is created lazily on first use.
		if(!com.zalratia.main.util.AppState.isActivityInStack(this)){
			com.zalratia.main.util.AppState.activityStack.add(this);
		}

		// notificationManager is static, so it is fetched from the system only once.
		if(notificationManager == null)
		{
			notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		}
		/**获取从外部进入本Activity的Intent中的内容*/
		launchIntent = getIntent();
		/**设置Activity的flag为FLAG_ACTIVITY_NEW_TASK及FLAG_ACTIVITY_SINGLE_TOP，当设置FLAG_ACTIVITY_SINGLE_TOP时，如果目标Activity已经位于Task的终点
		 * 则系统不创建Activity的新的实例，而是执行Activity.onNewIntent()方法*/
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		/**获得一个可以在将来某个时刻执行getIntent(Intent)。
		 * FLAG_CANCEL_CURRENT：如果当前系统中已经存在一个相同的PendingIntent对象，那么就将先将已有的PendingIntent取消，然后重新生成一个PendingInent对象*/
		contentIntent = PendingIntent.getActivity(this, 0, launchIntent,PendingIntent.FLAG_CANCEL_CURRENT);
		// The notification is always posted with id 0, so the notify in onResume replaces it
		// rather than adding a second entry.
		notification = new Notification();
		/**通知栏显示所用的图标，也是下拉通知栏中的图标*/
		notification.icon = R.drawable.icon;
		/**提示文字*/
		String tickerText = getResources().getString(R.string.app_name);
		notification.tickerText = tickerText;
		/**FLAG_ONGOING_EVENT设置为Ongoing，即通知消息会一直显示直到用户做出了响应操作*/
		notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
		// Without a current book, notificationText keeps its last value, which is empty on first
		// use.
		if(MyApp.currentBook != null) {
			notificationText = MyApp.currentBook.getBookInfo().title + " " + MyApp.currentBook.getSubsetName();
		}
		/**设置通知栏显示内容*/
		notification.setLatestEventInfo(this, tickerText, notificationText,contentIntent);
		/**发送通知栏消息*/
		notificationManager.notify(0,notification);

		//获取屏幕宽度及高度
		com.zalratia.main.util.DeviceInfo device = new com.zalratia.main.util.DeviceInfo(appContext);
		//屏幕宽度
		com.zalratia.main.util.AppState.shareType = device.getScreenWidth();
		//屏幕高度
		com.zalratia.main.util.AppState.shareCount = device.getScreenHeight();

		//注册调度帮助类
		if (playerReceiver == null) {
			// Each receiver is registered only when this instance has none yet, and both are
			// unregistered in onDestroy. playerReceiver listens on "com.zalratia.main.broadcast".
			playerReceiver = new PlayerProgressReceiver(this,this);
			registerReceiver(playerReceiver, new IntentFilter("com.zalratia.main.broadcast"));
		}
		//注册调度帮助类
		if (mainReceiver == null) {
			mainReceiver = new MainBroadcastReceiver(this);
			registerReceiver(mainReceiver, new IntentFilter("com.zalratia.main.activity"));
		}

		//设置封面展示的默认宽度
		RelativeLayout view = (RelativeLayout)findViewById(R.id.play_view);
		// The play area is as wide as the screen and 40 px less in height, so a 720 px width gives
		// 720 x 680.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
		params.width = com.zalratia.main.util.AppState.shareType;
		params.height = com.zalratia.main.util.AppState.shareType - 40;
		view.setLayoutParams(params);
		/**封面*/
		if (coverImage == null) {
			coverImage = (ImageView)findViewById(R.id.coverImage);
		}
		// Touches on the cover go to CircleTouchListener.
		coverImage.setOnTouchListener(new CircleTouchListener(this));
		//加载封面控件背景图
		if (backgroundImage == null) {
			backgroundImage = (ImageView)findViewById(R.id.backgroundImage);
		}
		//加载封面控件前景图
		if (frameImage == null) {
			frameImage = (ImageView)findViewById(R.id.frameImage);
		}
		//加载封面控件唱片指针图
		if (armImage == null) {
			armImage = (ImageView)findViewById(R.id.discImage);
		}
		//加载封面控件唱片阴影图
		if (shadowImage == null) {
			shadowImage = (ImageView)findViewById(R.id.shadowImage);
		}
		//加载封面控件唱片封面图
		if (discImage == null) {
			discImage = (ImageView)findViewById(R.id.diskImage);
		}
		//设置封面的宽度和高度
		coverImage.setMinimumWidth(com.zalratia.main.util.AppState.shareType - COVER_WIDTH_OFFSET);
		// Each of the four stacked images gets the screen width minus the offsets as its minimum
		// size; a 720 px screen gives 668 wide by 667 high.
		coverImage.setMinimumHeight(com.zalratia.main.util.AppState.shareType - COVER_HEIGHT_OFFSET);
		backgroundImage.setMinimumWidth(com.zalratia.main.util.AppState.shareType - COVER_WIDTH_OFFSET);
		backgroundImage.setMinimumHeight(com.zalratia.main.util.AppState.shareType - COVER_HEIGHT_OFFSET);
		shadowImage.setMinimumWidth(com.zalratia.main.util.AppState.shareType - COVER_WIDTH_OFFSET);
		shadowImage.setMinimumHeight(com.zalratia.main.util.AppState.shareType - COVER_HEIGHT_OFFSET);
		discImage.setMinimumWidth(com.zalratia.main.util.AppState.shareType - COVER_WIDTH_OFFSET);
		discImage.setMinimumHeight(com.zalratia.main.util.AppState.shareType - COVER_HEIGHT_OFFSET);
		//加载背景图
		try {
			// An OutOfMemoryError on any of these five loads is swallowed and the remaining loads
			// are skipped; onStart repeats the same loads.
			backgroundImage.setImageResource(R.drawable.cover_border);
			frameImage.setImageResource(R.drawable.cover_needdle);
			armImage.setImageResource(R.drawable.player_arm);
			shadowImage.setImageResource(R.drawable.cover_shadow);
			discImage.setImageResource(R.drawable.play_neddle);
		} catch (OutOfMemoryError e) {
		}
		/**返回按钮*/
		backButton = (Button) findViewById(R.id.backButton);
		// The back button gets its own listener; the hardware back key is handled separately in
		// onKeyDown.
		backButton.setOnClickListener(new PlayerBackKeyListener(this));
		/**播放按钮*/
		playButton = (ImageView) findViewById(R.id.control_play);
		//重置播放按钮图片
		playButton.setBackgroundResource(R.drawable.play_pause_selector);
		// The button starts with the pause image and switches to play, with the arm stopped, only
		// for pendingCount 4 or 6; onResume repeats this check with 0 added.
		if(MyApp.pendingCount == 4 || MyApp.pendingCount == 6){
			//重置播放按钮图片
			playButton.setBackgroundResource(R.drawable.play_play_selector);
			//结束唱针旋转
			stopDiscRotation();
		}
		playButton.setOnClickListener(controlClickListener);
		/**当前播放时间*/
		currentTimeText = (TextView) findViewById(R.id.current_time);
		/**总播放时间*/
		totalTimeText = (TextView) findViewById(R.id.total_time);
		/**歌名*/
		if(titleText == null){
			titleText = (AlwaysMarqueeTextView) findViewById(R.id.title_text);
		}
		/**歌曲分组*/
		if(artistText == null){
			artistText = (AlwaysMarqueeTextView) findViewById(R.id.artist_text);
		}
		// With a current book, the cover loads on a background thread. Without one, the default
		// cover is drawn at once, the titles are cleared, and the play icon and tilted arm are
		// shown.
		if(MyApp.currentBook != null){
			//开始加载封面图片
			loadCoverAsync(MyApp.currentBook.getBookInfo().coverUrl);
			//显示歌名及歌曲分组
			titleText.setText(MyApp.currentBook.getBookInfo().title);
			artistText.setText(MyApp.currentBook.getSubsetName());
		} else {
			drawCircleCover(null);
			titleText.setText("");
			artistText.setText("");
			//重置播放按钮图片
			playButton.setBackgroundResource(R.drawable.play_play_selector);
			//显示唱针图片
			showDiscImage();
		}
		/**上一首按钮*/
		prevButton = (ImageView) findViewById(R.id.control_prev);
		prevButton.setOnClickListener(controlClickListener);
		/**下一首按钮*/
		nextButton = (ImageView) findViewById(R.id.control_next);
		nextButton.setOnClickListener(controlClickListener);
		/**进度条*/
		progressBar = (SeekBar) findViewById(R.id.play_progress);
		// The 0..100 range is what seekTo expects when it turns a bar value into a share of the
		// book duration.
		progressBar.setMax(100);
		progressBar.setThumbOffset(2);
		progressBar.setDrawingCacheBackgroundColor(1);
		progressBar.setOnSeekBarChangeListener(seekBarListener);
		/**定时按钮提示文字*/
		sleepTimerText = (TextView)findViewById(R.id.sleepTimerText);
		/**收藏按钮*/
		favoriteButton = (Button) findViewById(R.id.favoriteButton);
		// favoriteButton must be assigned before updateFavoriteButton runs, since that method sets
		// its state and background.
		updateFavoriteButton();
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		/**下载按钮*/
		downloadButton = (Button) findViewById(R.id.downloadButton);
		// The download, playlist and share buttons are enabled only with a current book, but their
		// listeners are attached either way.
		if(MyApp.currentBook == null){
			downloadButton.setEnabled(false);
		} else {
			downloadButton.setEnabled(true);
		}
		downloadButton.setOnClickListener(new ShareClickListener(this));
		/**定时按钮*/
		timerButton = (Button) findViewById(R.id.timerButton);
		timerButton.setOnClickListener(new SleepTimerClickListener(this));
		playlistButton = (Button) findViewById(R.id.playlistButton);
		if(MyApp.currentBook == null){
			playlistButton.setEnabled(false);
		} else {
			playlistButton.setEnabled(true);
		}
		playlistButton.setOnClickListener(new CommentClickListener(this));
		/**分享按钮*/
		shareButton = (Button) findViewById(R.id.shareButton);
		if(MyApp.currentBook == null){
			shareButton.setEnabled(false);
		} else {
			shareButton.setEnabled(true);
		}
		shareButton.setOnClickListener(new PlayListClickListener(this));
	}

	@Override
	protected void onDestroy()
	{
		System.out.println("MediaPlayerActivity onDestroy");
		super.onDestroy();
		//注销调度帮助类
		unregisterReceiver(playerReceiver);
		//注销调度帮助类
		unregisterReceiver(mainReceiver);
		// onCreate's receivers are released above. Clearing debugMode stops tickSleepTimer from
		// touching this instance's views, since the static sleepTimer is not cancelled here and
		// can keep calling it.
		MyApp.debugMode = false;
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press (repeat count 0) is handled, and playType from onStart picks
		// the screen to open. "local" opens MyDownloadChildActivity with the book id under an
		// empty key plus pgid, title and downloadFlag 1, which needs a current book. "bookdetail",
		// "bookcity" and "top" open their own activities, and every other value opens
		// MainActivity. The method returns false for every key, reporting the event as not
		// consumed.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(playType.equals("local")){
				Intent intent = new Intent(this,MyDownloadChildActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("", MyApp.currentBook.getBookInfo().bookId);
				bundle.putString("pgid", MyApp.currentBook.getBookInfo().pgid);
				bundle.putString("title", MyApp.currentBook.getBookInfo().title);
				bundle.putInt("downloadFlag", 1);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(0, R.anim.zoom_exit);
			} else if(playType.equals("listenrecord")){
				startActivity(new Intent(this, MainActivity.class));
				overridePendingTransition(0, R.anim.zoom_exit);
			} else if(playType.equals("earringscenter")){
				startActivity(new Intent(this, MainActivity.class));
				overridePendingTransition(0, R.anim.zoom_exit);
			} else if(playType.equals("bookdetail")){
				startActivity(new Intent(this, BookDetailActivity.class));
				overridePendingTransition(0, R.anim.zoom_exit);
			} else if(playType.equals("bookcity")){
				startActivity(new Intent(this, BookCityActivity.class));
				overridePendingTransition(0, R.anim.zoom_exit);
			} else if(playType.equals("top")){
				startActivity(new Intent(this, TopListActivity.class));
				overridePendingTransition(0, R.anim.zoom_exit);
			} else {
				startActivity(new Intent(this, MainActivity.class));
				overridePendingTransition(0, R.anim.zoom_exit);
			}
		}
		return false;
	}

	/** Brought to the front again: onStart and onResume read the Intent that brought it. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would keep returning the Intent that first created this
		// activity, so a new "item" or "playtype" would go unread.
		setIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		//报告统计页面
		com.umeng.a.b_2.a(this);
		System.out.println("MediaPlayerActivity onPause");
	}

	@Override
	public void onResume() {
		// Reposts the notification with the current notificationText, shows a toast when offline,
		// and then takes one of three paths. The first handles an Intent with a non-negative
		// "item", the second a play list already in MyApp, and the third restores the list from
		// saved settings.
		super.onResume();
		//报告统计页面
		com.umeng.a.b_2.b(this);

		System.out.println("MediaPlayerActivity onResume");
		String tickerText = getResources().getString(R.string.app_name);
		notification.setLatestEventInfo(this, tickerText,notificationText, contentIntent);
		notificationManager.notify(0, notification);

		if(com.zalratia.main.util.StorageUtils.isNetworkConnected(this))
		{
		}
		else
		{
			Toast.makeText(this, "网络信号不好！", Toast.LENGTH_SHORT).show();
		}

		Bundle bundle = getIntent().getExtras();
		// The item value only selects this path; the episode played is bookList[MyApp.retryCount],
		// not the bundle's item.
		if(bundle != null && bundle.containsKey("item") && bundle.getInt("item") >= 0)
		{
			if(MyApp.bookList != null && MyApp.bookList.size() > 0)
			{
			}
			else
			{
				/**读取Activity缓存文件*/
				loadPlayerSettings();
				// If the restored list is still empty, the toast is shown and onResume returns
				// before touching the player.
				if(MyApp.bookList == null || MyApp.bookList.size() <= 0)
				{
					Toast.makeText(this, "播放列表为空！", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			System.out.println("getIntent() playItem=" + MyApp.retryCount + ",size=" + MyApp.bookList.size());
			MyApp.currentBook = (BookSubsetInfo) MyApp.bookList.get(MyApp.retryCount);
			//加载封面
			loadCoverAsync(MyApp.currentBook.getBookInfo().coverUrl);
			System.out.println("Playurl="+MyApp.currentBook.getPlayUrl());
			System.out.println("url="+currentUrl);
			// currentUrl starts as the string "null". A different play URL restarts playback from
			// 0, or from the Intent's "progress" when present. A null play URL is stored but
			// starts nothing, while the same URL keeps the current playback.
			if(!currentUrl.equals(MyApp.currentBook.getPlayUrl()))
			{
				currentUrl = MyApp.currentBook.getPlayUrl();
				if(currentUrl != null)
				{
					localPath = com.zalratia.main.util.DownloadCache.getPlayPath(appContext,MyApp.currentBook);
					//重置播放按钮图片
					playButton.setBackgroundResource(R.drawable.play_pause_selector);
					MyApp.pendingCount = 2;
					titleText.setText(MyApp.currentBook.getBookInfo().title);
					artistText.setText(MyApp.currentBook.getSubsetName());

					playPosition = 0;
					if(bundle.containsKey("progress"))
					{
						playPosition = bundle.getInt("progress");
						startService(new Intent("com.zalratia.main.mediaplayer")
								.putExtra("state", 5)
								.putExtra("path", localPath)
								.putExtra("progress", playPosition));
					}
					else
					{
						startService(new Intent("com.zalratia.main.mediaplayer")
								.putExtra("state", 5)
								.putExtra("path", localPath));
					}
					sendBroadcast(new Intent("com.zalratia.main.activity")
							.putExtra("state", 3)
							.putExtra("playname", MyApp.currentBook.getBookInfo().title + " " + MyApp.currentBook.getSubsetName()));
				}
			}
			else
			{
				// When the stored path is an http URL and the episode has since been downloaded,
				// the service is restarted on the local file at the saved position. That position
				// is read from RecordCache when signed in and from ListenHistory otherwise.
				if(localPath!=null && localPath.startsWith("http://")){
					if(com.zalratia.main.util.DownloadCache.isDownloaded(MyApp.currentBook.getSubsetId()))
					{
						localPath = com.zalratia.main.util.DownloadCache.getPlayPath(appContext,MyApp.currentBook);
						if(MyApp.getInstance().settings.isUserSignedIn()){
							playPosition = com.zalratia.main.util.RecordCache.getRecordValue(MyApp.currentBook.getBookInfo().pgid);
						} else {
							playPosition = com.zalratia.main.util.ListenHistory.getListenProgress(MyApp.currentBook.getBookInfo().pgid);
						}
						startService(new Intent("com.zalratia.main.mediaplayer")
								.putExtra("state", 5)
								.putExtra("path", localPath)
								.putExtra("progress", playPosition));
					}
				}
				// pendingCount 6, 4 or 0 shows the play icon with the arm stopped; any other value
				// shows pause and starts the arm.
				if(MyApp.pendingCount == 6 || MyApp.pendingCount == 4 || MyApp.pendingCount == 0){
					//重置播放按钮图片
					playButton.setBackgroundResource(R.drawable.play_play_selector);
					//结束唱针旋转
					stopDiscRotation();
				} else {
					//重置播放按钮图片
					playButton.setBackgroundResource(R.drawable.play_pause_selector);
					//开始唱针旋转
					startDiscRotation();
				}
			}
		}
		else if(MyApp.bookList != null && MyApp.bookList.size() > 0)
		{
			System.out.println("playList playItem=" + MyApp.retryCount + ",size=" + MyApp.bookList.size());
			// The list is already in memory, so no prefs are read. The service restarts only when
			// an http path has become a local download; otherwise localPath is simply recomputed.
			MyApp.currentBook = (BookSubsetInfo) MyApp.bookList.get(MyApp.retryCount);
			//加载封面
			loadCoverAsync(MyApp.currentBook.getBookInfo().coverUrl);
			currentUrl = MyApp.currentBook.getPlayUrl();
			if(localPath!=null && localPath.startsWith("http://"))
			{
				if(com.zalratia.main.util.DownloadCache.isDownloaded(MyApp.currentBook.getSubsetId()))
				{
					localPath = com.zalratia.main.util.DownloadCache.getPlayPath(appContext,MyApp.currentBook);
					if(MyApp.getInstance().settings.isUserSignedIn()){
						playPosition = com.zalratia.main.util.RecordCache.getRecordValue(MyApp.currentBook.getBookInfo().pgid);
					} else {
						playPosition = com.zalratia.main.util.ListenHistory.getListenProgress(MyApp.currentBook.getBookInfo().pgid);
					}
					startService(new Intent("com.zalratia.main.mediaplayer")
							.putExtra("state", 5)
							.putExtra("path", localPath)
							.putExtra("progress", playPosition));
				}
			} else {
				localPath = com.zalratia.main.util.DownloadCache.getPlayPath(appContext,MyApp.currentBook);
			}
			if(MyApp.pendingCount == 6 || MyApp.pendingCount == 4 || MyApp.pendingCount == 0){
				//重置播放按钮图片
				playButton.setBackgroundResource(R.drawable.play_play_selector);
				//结束唱针旋转
				stopDiscRotation();
			} else {
				//重置播放按钮图片
				playButton.setBackgroundResource(R.drawable.play_pause_selector);
				//开始唱针旋转
				startDiscRotation();
			}
			sendBroadcast(new Intent("com.zalratia.main.activity")
					.putExtra("state", 3)
					.putExtra("playname", MyApp.currentBook.getBookInfo().title + " " + MyApp.currentBook.getSubsetName()));
		}
		else
		{
			/**读取Activity缓存文件*/
			loadPlayerSettings();
			// The list and index come from PlaybackPrefs. Views are looked up again only if their
			// fields are still null.
			if(MyApp.bookList != null && MyApp.bookList.size() > 0)
			{
				MyApp.currentBook = (BookSubsetInfo) MyApp.bookList.get(MyApp.retryCount);
				if(titleText == null){
					/**歌名*/
					titleText = (AlwaysMarqueeTextView) findViewById(R.id.title_text);
				}
				if(artistText == null){
					/**歌曲分组*/
					artistText = (AlwaysMarqueeTextView) findViewById(R.id.artist_text);
				}
				if(playButton == null){
					/**播放按钮*/
					playButton = (ImageView) findViewById(R.id.control_play);
				}
				titleText.setText(MyApp.currentBook.getBookInfo().title);
				artistText.setText(MyApp.currentBook.getSubsetName());
				//开始加载封面图片
				loadCoverAsync(MyApp.currentBook.getBookInfo().coverUrl);
				currentUrl = MyApp.currentBook.getPlayUrl();
				if(localPath!=null && localPath.startsWith("http://"))
				{
					//检查频道是否下载过本地
					if(com.zalratia.main.util.DownloadCache.isDownloaded(MyApp.currentBook.getSubsetId())){
						localPath = com.zalratia.main.util.DownloadCache.getPlayPath(appContext,MyApp.currentBook);
					}
				} else {
					localPath = com.zalratia.main.util.DownloadCache.getPlayPath(appContext,MyApp.currentBook);
				}
				// historyDao or bookList is recreated before the saved position is read, from
				// RecordCache when signed in and from ListenHistory otherwise.
				if(MyApp.getInstance().settings.isUserSignedIn()){
					historyDao = new com.zalratia.main.util.RecordCache(this);
					playPosition = com.zalratia.main.util.RecordCache.getRecordValue(MyApp.currentBook.getBookInfo().pgid);
				} else {
					bookList = new com.zalratia.main.util.ListenHistory(this);
					playPosition = com.zalratia.main.util.ListenHistory.getListenProgress(MyApp.currentBook.getBookInfo().pgid);
				}
				//检查是否是播放暂停状态
				if(MyApp.pendingCount == 6 || MyApp.pendingCount == 4 || MyApp.pendingCount == 0){
					// For states 6, 4 and 0 the play icon is shown and the arm stopped. State 4
					// also loads the path at playPosition and starts PlayerStartServiceTask on a
					// new thread, while every other state loads the path and shows pause.
					if(MyApp.pendingCount == 4){
						startService(new Intent("com.zalratia.main.mediaplayer")
								.putExtra("state", 5)
								.putExtra("path", localPath)
								.putExtra("progress", playPosition));
						new Thread(new PlayerStartServiceTask(this)).start();
					}
					//重置播放按钮图片
					playButton.setBackgroundResource(R.drawable.play_play_selector);
					//结束唱针旋转
					stopDiscRotation();
				} else {
					startService(new Intent("com.zalratia.main.mediaplayer")
							.putExtra("state", 5)
							.putExtra("path", localPath)
							.putExtra("progress", playPosition));
					//重置播放按钮图片
					playButton.setBackgroundResource(R.drawable.play_pause_selector);
					//开始唱针旋转
					startDiscRotation();
				}
				sendBroadcast(new Intent("com.zalratia.main.activity")
						.putExtra("state", 3)
						.putExtra("playname", MyApp.currentBook.getBookInfo().title + " " + MyApp.currentBook.getSubsetName()));
				// currentBook was just assigned from a non-empty list, so these three buttons end
				// up enabled here.
				if(MyApp.currentBook == null){
					downloadButton.setEnabled(false);
				} else {
					downloadButton.setEnabled(true);
				}
				if(MyApp.currentBook == null){
					playlistButton.setEnabled(false);
				} else {
					playlistButton.setEnabled(true);
				}
				if(MyApp.currentBook == null){
					shareButton.setEnabled(false);
				} else {
					shareButton.setEnabled(true);
				}
			}
			else
			{
				Toast.makeText(this, "播放列表为空！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("MediaPlayerActivity onStart");
		// debugMode is set before the sleep-timer branch so tickSleepTimer may update this
		// screen's views from now until onDestroy.
		MyApp.debugMode = true;
		/**从intent Extras中取出传递的参数,取出之前传进的数据*/
		Bundle bundle = getIntent().getExtras();
		// If the new Intent lacks "playtype", the previous value stays; onKeyDown reads it on
		// back.
		if(bundle != null && bundle.containsKey("playtype")){
			playType = bundle.getString("playtype");
		}
		//检查定时是否在继续
		if(com.zalratia.main.util.AppState.currentIndex == 0){
			//停止定时
			com.zalratia.main.util.AppState.currentIndex = -1;
			// currentIndex 0 cancels the sleep timer, zeroes the remaining time and resets the
			// timer button and label.
			com.zalratia.main.util.AppState.pageIndex = 0;

			if(sleepTimer != null){
				sleepTimer.cancel();
				sleepTimer = null;
			}
			if(sleepTimerTask != null){
				sleepTimerTask.cancel();
				sleepTimerTask = null;
			}
			//重置定时按钮图片
			timerButton.setBackgroundResource(R.drawable.play_timer_selector);
			//设置定时按钮提示文字
			sleepTimerText.setText("");
		} else if(com.zalratia.main.util.AppState.currentIndex == 1){
			// For currentIndex 1, any old Timer is replaced when time remains. Delay 0 means the
			// first tick runs at once, so 60000 ms remaining drops to 59000 immediately.
			if(com.zalratia.main.util.AppState.pageIndex > 0){
				if(sleepTimer != null){
					sleepTimer.cancel();
					sleepTimer = null;
				}
				if(sleepTimerTask != null){
					sleepTimerTask.cancel();
					sleepTimerTask = null;
				}
				sleepTimer = new Timer();
				sleepTimerTask = new RefreshTimerTask(this);
				sleepTimer.schedule(sleepTimerTask, 0,1000);
			}
		} else if(com.zalratia.main.util.AppState.currentIndex == 2){
			// currentIndex 2 cancels the timer and clears the label but keeps pageIndex and the
			// button background.
			if(sleepTimer != null){
				sleepTimer.cancel();
				sleepTimer = null;
			}
			if(sleepTimerTask != null){
				sleepTimerTask.cancel();
				sleepTimerTask = null;
			}
			//设置定时按钮提示文字
			sleepTimerText.setText("");
		}
		//重置背景图片
		try {
			// onStop emptied these views, so each start reloads them from resources.
			backgroundImage.setImageResource(R.drawable.cover_border);
			frameImage.setImageResource(R.drawable.cover_needdle);
			armImage.setImageResource(R.drawable.player_arm);
			shadowImage.setImageResource(R.drawable.cover_shadow);
			discImage.setImageResource(R.drawable.play_neddle);
		} catch (OutOfMemoryError e) {
		}
		updateFavoriteButton();
		if(MyApp.currentBook != null)
		{
			// downloadState is recomputed and cachePath reset on every start. For state 1 or 2,
			// outside the "local" play type and with settings.offline set, MediaPlayerLoadTask
			// runs on a new thread behind a cancelable dialog, which is created only if none is
			// showing.
			downloadState = com.zalratia.main.api.Session.resolveStatus(MyApp.currentBook.getBookInfo());
			cachePath = "";
			if((downloadState == 1 || downloadState == 2) && !playType.equals("local") && MyApp.getInstance().settings.offline)
			{
				if(progressDialog == null || !progressDialog.isShowing()){
					progressDialog =  ProgressDialog.show(this, "", loadingText, true, true);
					progressDialog.setOnCancelListener(new MediaPlayerCancelListener(this));
				}
				new Thread(new MediaPlayerLoadTask(this)).start();
			}
			else
			{
			}
		}
		else
		{
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("MediaPlayerActivity onStop");
		//结束唱针旋转
		stopDiscRotation();
		//释放图片资源
		try {
			backgroundImage.setImageBitmap(null);
			frameImage.setImageBitmap(null);
			coverImage.setImageBitmap(null);
			armImage.setImageBitmap(null);
			shadowImage.setImageBitmap(null);
			discImage.setImageBitmap(null);
			circleBitmap = null;
			discBitmap = null;
			rotatedBitmap = null;
		} catch (Exception e) {
		}
	}
}

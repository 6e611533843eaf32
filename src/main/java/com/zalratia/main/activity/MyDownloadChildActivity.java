/*
 * Lists the downloaded episodes of one program and has an edit mode that shows select-all, delete
 * and manage controls. `onCreate` reads the program id, title and `downloadFlag` from the intent,
 * wires the buttons and starts `DownloadLoadTask` on a new thread. It may also start the download
 * service for one pending track. `showDownloads` builds a list-style or grid-style adapter over
 * the app-wide downloads depending on `downloadFlag`. A broadcast receiver registered in `onStart`
 * and removed in `onStop` listens for download updates while the screen is visible.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.base.DownloadChildAdapter;
import com.zalratia.main.base.DownloadChildBroadcastReceiver;
import com.zalratia.main.base.DownloadGridAdapter;
import com.zalratia.main.service.DownloadService;
import com.zalratia.main.util.DeviceInfo;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.DownloadItem;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.RecordCache;
import com.zalratia.main.util.UserConfigPrefs;

import java.util.List;

public class MyDownloadChildActivity extends BaseActivity {
	public DownloadChildAdapter episodeAdapter;
	public DownloadGridAdapter downloadAdapter;
	ListView episodeList;
	private TextView titleView;
	private Button backButton;
	RelativeLayout bottomBar;
	Button editButton;
	CheckBox selectAllBox;
	Button deleteButton;
	Button manageButton;
	private DownloadChildBroadcastReceiver downloadReceiver;
	private String columnId;
	public String programId;
	public String programTitle;
	/**
	 * 0 selects `DownloadChildAdapter` and any other value `DownloadGridAdapter`. The value is
	 * passed back to `MainActivity` on back.
	 */
	public int downloadFlag = 0;
	/**
	 * Passed to each new adapter as its checkbox visibility flag.
	 */
	boolean showCheckboxes = false;
	Handler listHandler = new DownloadHandler(this);

	/** 按下载标记选择列表适配器，所有条目初始为未选中 */
	static void showDownloads(MyDownloadChildActivity activity) {
		activity.episodeList = (ListView) activity
				.findViewById(R.id.downloadlist);
		// With a null or empty downloads list the adapter is set to null, so no stale rows stay
		// visible.
		if ((MyApp.getInstance().settings.downloads != null)
				&& (MyApp.getInstance().settings.downloads.size() > 0)) {
			if (activity.downloadFlag == 0) {
				// One flag per download, all false, so a rebuilt list starts with nothing
				// selected.
				boolean[] checked = new boolean[MyApp.getInstance().settings.downloads
						.size()];
				for (int i = 0; i < checked.length; i++) {
					checked[i] = false;
				}
				activity.episodeAdapter = new DownloadChildAdapter(activity,
						activity, MyApp.getInstance().settings.downloads,
						activity.showCheckboxes, checked);
				activity.episodeList.setAdapter(activity.episodeAdapter);
				activity.episodeList
						.setOnItemLongClickListener(new DownloadChildLongClickListener(
								activity));
			} else {
				boolean[] checked = new boolean[MyApp.getInstance().settings.downloads
						.size()];
				for (int i = 0; i < checked.length; i++) {
					checked[i] = false;
				}
				activity.downloadAdapter = new DownloadGridAdapter(activity,
						activity, MyApp.getInstance().settings.downloads,
						activity.showCheckboxes, checked);
				activity.episodeList.setAdapter(activity.downloadAdapter);
				activity.episodeList
						.setOnItemLongClickListener(new DownloadGridLongClickListener(
								activity));
			}
			activity.episodeList.setSelector(R.drawable.download_item_bg);
		} else {
			activity.episodeList.setAdapter(null);
		}
	}

	/** 切换编辑模式：显示或隐藏底部操作栏和勾选控件 */
	static void setEditMode(MyDownloadChildActivity activity, boolean editing) {
		// `true` slides the bottom bar up and swaps the edit button for the manage, select-all and
		// delete controls. `false` reverses this with a fade.
		if (editing) {
			activity.bottomBar.setAnimation(AnimationUtils.loadAnimation(
					activity, R.anim.push_up_in));
			activity.bottomBar.setVisibility(View.VISIBLE);
			activity.editButton.setVisibility(View.INVISIBLE);
			activity.manageButton.setVisibility(View.VISIBLE);
			activity.selectAllBox.setVisibility(View.VISIBLE);
			activity.deleteButton.setVisibility(View.VISIBLE);
		} else {
			activity.bottomBar.setAnimation(AnimationUtils.loadAnimation(
					activity, R.anim.fade));
			activity.bottomBar.setVisibility(View.GONE);
			activity.editButton.setVisibility(View.VISIBLE);
			activity.manageButton.setVisibility(View.INVISIBLE);
			activity.selectAllBox.setVisibility(View.GONE);
			activity.deleteButton.setVisibility(View.GONE);
		}
		// `postInvalidate` requests a redraw and may be called from any thread.
		activity.bottomBar.postInvalidate();
		activity.selectAllBox.postInvalidate();
		activity.deleteButton.postInvalidate();
	}

	public final void refreshDownloads() {
		// Loading runs off the UI thread, and the thread keeps a reference to this activity while
		// it runs.
		Thread localThread = new Thread(new DownloadLoadTask(this));
		localThread.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.mydownloadchild);
		bookList = new ListenHistory(this);
		chapterDao = new DownloadCache(this);
		this.historyDao = new RecordCache(this);
		Bundle localBundle = getIntent().getExtras();
		if (localBundle != null) {
			if (localBundle.containsKey("cid"))
				this.columnId = localBundle.getString("cid");
			if (localBundle.containsKey("pgid"))
				this.programId = localBundle.getString("pgid");
			if (localBundle.containsKey("title"))
				this.programTitle = localBundle.getString("title");
			if (localBundle.containsKey("downloadFlag"))
				this.downloadFlag = localBundle.getInt("downloadFlag");
		}
		this.titleView = ((TextView) findViewById(R.id.titletext));
		this.titleView.setText(this.programTitle);
		this.backButton = ((Button) findViewById(R.id.backbutton));
		this.backButton.setOnClickListener(new DownloadChildBackClickListener(this));
		this.bottomBar = ((RelativeLayout) findViewById(R.id.bottombar));
		// The bottom bar starts hidden, matching the non-edit state that `setEditMode(false)`
		// produces.
		this.bottomBar.setVisibility(View.GONE);
		this.editButton = ((Button) findViewById(R.id.editbtn));

		this.editButton
				.setOnClickListener(new DownloadActionClickListener(this));

		this.selectAllBox = ((CheckBox) findViewById(R.id.selectallchk));
		this.selectAllBox
				.setOnCheckedChangeListener(new DownloadCheckedListener(this));

		this.deleteButton = ((Button) findViewById(R.id.deletebtn));
		this.deleteButton
				.setOnClickListener(new MyDownloadChildDeleteClickListener(this));

		this.manageButton = ((Button) findViewById(R.id.managebtn));
		this.manageButton
				.setOnClickListener(new DownloadSwitchClickListener(this));

		refreshDownloads();

		DeviceInfo localDeviceInfo = new DeviceInfo(this);
		UserConfigPrefs localConfigPrefs = new UserConfigPrefs(this);
		// Auto-download runs only when the network type is 1, the `autodown` setting is on and the
		// service is not already downloading.
		if ((localDeviceInfo.getNetworkType() == 1)
				&& (localConfigPrefs.getFlag("autodown"))
				&& (!DownloadService.downloading)) {
			// Walks the program's tracks and starts the service for the first one for which
			// `AppState.containsSubscription` is false. The `break` limits this to at most one
			// start per `onCreate`.
			List localList = DownloadCache.listTracksMode0(this.programId);
			if ((localList != null) && (localList.size() > 0)) {
				for (int i = 0; i < localList.size(); i++) {
					DownloadItem localDownloadTrack = (DownloadItem) localList
							.get(i);
					if (!AppState.containsSubscription(localDownloadTrack)) {
						// The book and the track are serialized together into the `jsonepisode`
						// extra for the service.
						String strJson = DownloadService.buildEpisodeJson(
								DownloadCache.getBook(localDownloadTrack.bookId),
								localDownloadTrack);
						startService(new Intent("com.zalratia.main.downloadservice")
								.putExtra("jsonepisode", strJson));
						break;
					}
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes, then opens `MainActivity` with the current `downloadFlag`.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
		  finish();
      Intent backIntent = new Intent(this, MainActivity.class);
      Bundle extras=new Bundle();
      extras.putInt("downloadFlag", this.downloadFlag);
      backIntent.putExtras(extras);
      startActivity(backIntent);
      overridePendingTransition(0, R.anim.fade);
		}
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// A new receiver is made on each `onStart` and paired with `unregisterReceiver` in
		// `onStop`, so updates only arrive while the screen is visible.
		this.downloadReceiver = new DownloadChildBroadcastReceiver(this);
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("com.zalratia.main.download");
		registerReceiver(this.downloadReceiver, localIntentFilter);
	}

	@Override
	protected void onStop() {
		super.onStop();

		unregisterReceiver(this.downloadReceiver);
	}
}

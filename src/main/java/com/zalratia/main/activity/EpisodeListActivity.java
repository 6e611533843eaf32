/*
 * Shows the episode list of the program held in the app-wide settings and lets the user buy it
 * with virtual coins. `onCreate` reads the pay status and coin ratios from the intent, and
 * restores the current program from `PlaybackPrefs` if none is held. It then labels the purchase
 * button and either fills the list at once or loads episodes on `EpisodeLoader`'s thread behind a
 * progress dialog. The `Handler` fields are created on the UI thread to take background results
 * there. `showPurchaseDialog` and `startPurchase` drive the buy flow. Amounts stay in base units
 * and are multiplied by `reverseRatio` only for display.
 */
package com.zalratia.main.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.Session;
import com.zalratia.main.base.EpisodeListAdapter;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.PlaybackPrefs;
import com.zalratia.main.util.RecordCache;

public class EpisodeListActivity extends BaseActivity {
	private EpisodeListAdapter episodeAdapter;
	private ListView episodeListView;
	private TextView titleText;
	private Button backButton;
	private Button purchaseButton;
	public RelativeLayout bottomBar;
	private Button downloadButton;
	private Button batchButton;
	/**
	 * Value 1 means the program is charged at its price, and 2 means it is shown with a cost of
	 * zero. The purchase dialog opens only for these two values.
	 */
	public int payStatus = 0;
	public String isAllow = "false";
	String pendingText = "";
	float balance = 0.0F;
	float unitPrice = 0.0F;
	float price = 0.0F;
	/**
	 * Both ratios come from the intent when present. Only `reverseRatio` is used in this class, to
	 * turn base-unit amounts into coin counts.
	 */
	float ratio = 0.1F;
	float reverseRatio = 10.0F;
	/** 弹出框 */
	Dialog purchaseDialog;
	Handler episodeLoadHandler = new EpisodeRefreshHandler(this);
	Handler purchaseHandler = new EpisodeLoginHandler(this);
	Handler downloadHandler = new EpisodeListLoadHandler(this);
	Handler refreshHandler = new EpisodeOrderHandler(this);
	Handler payResultHandler = new PurchaseOrderHandler(this);
	Handler errorHandler = new PermissionCheckHandler(this);

	final void loadEpisodes() {
		// The list view is looked up on the first call only; later calls just hand the refreshed
		// episode list to the existing adapter.
		if (this.episodeListView == null) {
			this.episodeListView = ((ListView) findViewById(R.id.episodelist));
			// With no episodes the list is cleared and no adapter is created.
			if (MyApp.getInstance().settings.currentBook.episodes == null) {
				this.episodeListView.setAdapter(null);
				return;
			}
			this.episodeAdapter = new EpisodeListAdapter(this, this,
					MyApp.getInstance().settings.currentBook);
		} else {
			this.episodeAdapter
					.setEpisodes(MyApp.getInstance().settings.currentBook.episodes);
		}
		this.episodeListView.setAdapter(this.episodeAdapter);
		this.episodeListView.setSelector(R.drawable.list_item_bg);
		this.episodeListView
				.setOnItemClickListener(new EpisodeItemClickListener(this));
	}

	/** 显示购买确认框，余额不足时禁用购买按钮 */
	static void showPurchaseDialog(EpisodeListActivity activity) {
		if (activity.payStatus == 1 || activity.payStatus == 2) {
			activity.purchaseDialog = new Dialog(activity, R.style.dialog);
			activity.purchaseDialog.setContentView(R.layout.purchasedialog);
			TextView balanceText = (TextView) activity.purchaseDialog
					.findViewById(R.id.balancetext);
			Button closeButton = (Button) activity.purchaseDialog
					.findViewById(R.id.closebtn);
			TextView costText = (TextView) activity.purchaseDialog
					.findViewById(R.id.costtext);
			TextView remainText = (TextView) activity.purchaseDialog
					.findViewById(R.id.remaintext);
			closeButton.setOnClickListener(new PurchaseDialogCloseListener(
					activity));
			Button confirmButton = (Button) activity.purchaseDialog
					.findViewById(R.id.confirmbtn);
			confirmButton.setOnClickListener(new PurchaseConfirmListener(
					activity));
			Button rechargeButton = (Button) activity.purchaseDialog
					.findViewById(R.id.rechargebtn);
			rechargeButton.setSingleLine(true);
			rechargeButton.setOnClickListener(new RechargeClickListener(
					activity));
			// Example: a balance of 3.0 with `reverseRatio` 10 shows 30 coins. The `int` cast
			// truncates, so 2.55 shows 25.
			balanceText.setText("钱包总额："
					+ (int) (activity.balance * activity.reverseRatio) + " "
					+ AppState.coinName);
			int cost;
			if (activity.payStatus == 1) {
				// `price` must be an integer string, since it is parsed with `parseInt`.
				cost = Integer
						.parseInt(MyApp.getInstance().settings.currentBook.price);
			} else {
				cost = 0;
			}
			costText.setText(new StringBuilder(String
					.valueOf((int) (cost * activity.reverseRatio))).toString());
			// The affordability check works in base units before scaling. A balance of 3.0 against
			// price 5 gives -2, so confirm is disabled and the text reports insufficient balance.
			// A balance exactly equal to the price is allowed.
			float remain = activity.balance - cost;
			if (remain >= 0.0F) {
				remainText.setText("购买后余额："
						+ (int) (remain * activity.reverseRatio) + " "
						+ AppState.coinName);
				confirmButton.setEnabled(true);
				confirmButton.setBackgroundResource(R.drawable.btn_confirm_normal);
			} else {
				remainText.setText("余额不足");
				confirmButton.setEnabled(false);
				confirmButton
						.setBackgroundResource(R.drawable.btn_confirm_disabled);
			}
			activity.purchaseDialog.show();
		}
	}

	static void startPurchase(EpisodeListActivity activity) {
		// Reuses a progress dialog that is already visible rather than stacking a second one; the
		// purchase thread starts either way.
		if ((activity.progressDialog == null)
				|| (!activity.progressDialog.isShowing())) {
			activity.progressDialog = ProgressDialog.show(activity, "",
					activity.loadingText, true, true);
		}
		new Thread(new PurchaseTask(activity)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.episodelist);
		// These stores, inherited from `BaseActivity`, are created here, before the loading
		// threads below are started.
		bookList = new ListenHistory(this);
		chapterDao = new DownloadCache(this);
		this.historyDao = new RecordCache(this);
		Bundle localBundle = getIntent().getExtras();
		if (localBundle != null) {
			// Each extra is optional, and missing keys keep the field defaults: status 0,
			// `isAllow` "false", ratios 0.1 and 10.
			if (localBundle.containsKey("payFeeStatus"))
				this.payStatus = localBundle.getInt("payFeeStatus");
			if (localBundle.containsKey("isAllow"))
				this.isAllow = localBundle.getString("isAllow");
			if (localBundle.containsKey("vc_ratio"))
				this.ratio = localBundle.getFloat("vc_ratio");
			if (localBundle.containsKey("vc_reverseRatio"))
				this.reverseRatio = localBundle.getFloat("vc_reverseRatio");
		}

		// When no current program is held, the one saved by `PlaybackPrefs` is taken and the saved
		// copy is cleared. If that is null too, the screen goes to `MainActivity` and returns
		// before touching any view.
		if (MyApp.getInstance().settings.currentBook == null) {
			PlaybackPrefs localProgramDao = new PlaybackPrefs(
					this);
			MyApp.getInstance().settings.currentBook = localProgramDao
					.getCurrentProgram();
			localProgramDao.clearCurrentProgram();
			if (MyApp.getInstance().settings.currentBook == null) {
				Intent localIntent = new Intent(this, MainActivity.class);
				startActivity(localIntent);
				overridePendingTransition(0, R.anim.fade);
				finish();
				return;
			}
		}

		this.titleText = ((TextView) findViewById(R.id.titletext));
		this.titleText.setText(MyApp.getInstance().settings.currentBook.title);

		this.bottomBar = ((RelativeLayout) findViewById(R.id.bottombar));

		this.backButton = ((Button) findViewById(R.id.backbutton));
		this.backButton
				.setOnClickListener(new EpisodeBackClickListener(this));

		this.purchaseButton = ((Button) findViewById(R.id.purchasebtn));
		// 根据点播的状态显示不同的值..
		int aa = (int) (Integer.parseInt(MyApp.getInstance().settings.currentBook.price) * this.reverseRatio);
		if (this.payStatus == 2) {
			aa = 0;
		}
		this.purchaseButton.setText("以" + aa + AppState.coinName
				+ "购买本节目");
		this.purchaseButton
				.setOnClickListener(new EpisodeBuyClickListener(this));

		this.downloadButton = ((Button) findViewById(R.id.downloadbtn));
		this.downloadButton
				.setOnClickListener(new OffersClickListener(this));

		this.batchButton = ((Button) findViewById(R.id.batchbtn));
		this.batchButton.setOnClickListener(new EpisodeHideClickListener(
				this));

		// Episodes already loaded are shown at once. Otherwise `EpisodeLoader` fetches them off
		// the UI thread behind a cancellable progress dialog.
		if ((MyApp.getInstance().settings.currentBook.episodes != null)
				&& (MyApp.getInstance().settings.currentBook.episodes.size() > 0)) {
			loadEpisodes();
		} else {
			this.progressDialog = ProgressDialog.show(this, "", loadingText,
					true, true);
			DialogInterface.OnCancelListener localOnCancelListener = new EpisodeCancelListener(
					this);
			this.progressDialog.setOnCancelListener(localOnCancelListener);
			Thread localThread = new Thread(new EpisodeLoader(this));
			localThread.start();
		}

		// While something is playing, the pay status is recomputed from the program and
		// `EpisodeListLoadTask` also starts. It reuses the loading dialog if that is still
		// showing.
		if (AppState.isPlaying) {
			this.payStatus = Session
					.resolveStatus(MyApp.getInstance().settings.currentBook);
			if ((this.progressDialog == null) || (!this.progressDialog.isShowing()))
				this.progressDialog = ProgressDialog.show(this, "", loadingText,
						true, true);
			new Thread(new EpisodeListLoadTask(this)).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes first, then opens `BookDetailActivity` with `returnactivity` set to
		// "episodelist" and the current `isAllow` value.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			Intent localIntent = new Intent(this, BookDetailActivity.class);
			Bundle localBundle = new Bundle();
			localBundle.putString("returnactivity", "episodelist");
			localBundle.putString("isAllow", this.isAllow);
			localIntent.putExtras(localBundle);
			startActivity(localIntent);
			overridePendingTransition(0, R.anim.fade);
		}
		return false;
	}
}

/*
 * Shows the user's order history and a trade list for a payment screen, reading amounts passed in
 * the intent. onCreate starts a background load, either the first page or a reload depending on
 * whether MyApp settings already hold extras. It then copies the user's stored orders into
 * settings.cachedChapters in reverse order and binds them to the history list. Several background
 * runnables (query, exchange, payment, refresh) share one progress dialog that is shown only when
 * none is already up. The loading flag suppresses that dialog during pull-to-refresh, and the five
 * handlers created with the instance hold the activity.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.TradeRecord;
import com.zalratia.main.base.TradeListAdapter;
import com.zalratia.main.base.TradeRecordAdapter;
import com.zalratia.main.util.OrderRecordStore;
import com.zalratia.main.widget.LoadMoreListener;
import com.zalratia.main.widget.PullRefreshListener;
import com.zalratia.main.widget.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TradeActivity extends BaseActivity implements PullRefreshListener, LoadMoreListener {
	OrderRecordStore dataManager;
	TradeRecord tradeRecords;
	ListView recordListView;
    private ListView historyListView;
    private Button backButton;
	PullToRefreshView refreshView;
	static int pageSize = 1;
	static int pageNo = 1;
	/**
	 * Amounts read from the intent extras in onCreate; each stays 0 when its key is absent.
	 */
	private float totalAmount = 0; //总金额
	private float cashAmount = 0;
	float offsetAmount = 0; //补差金额
	public float minScale = 0.1f;
	public float maxScale = 10f;

	/**
	 * True while a pull-to-refresh or load-more is running, so loadFirstPage and reloadPage skip
	 * their progress dialog; finishLoading sets it back to false.
	 */
	boolean loading = false;
	
	Handler fetchHandler = new TradeHandler(this);
	
	Handler refreshHandler = new TradeRatioHandler(this);

	Handler loadHandler = new TradeExchangeResultHandler(this);
	
    Handler doneHandler = new TradeExchangeHandler(this);
    
    Handler errorHandler = new TradePayResultHandler(this);
	
	//绑定交易列表
	static void bindTradeListView(TradeActivity activity) {
		activity.recordListView = (ListView) activity.findViewById(2131427650);
		if (MyApp.getInstance().settings.extras == null) {
			activity.recordListView.setAdapter(null);
		} else {
			TradeListAdapter listAdapter = new TradeListAdapter(activity, activity, MyApp.getInstance().settings.extras);
			activity.recordListView.setAdapter(listAdapter);
		}
	}
	
	static void startQuery(TradeActivity activity) {
		// The dialog is created only if none is showing, so repeated calls don't stack dialogs;
		// unlike loadFirstPage, no cancel listener is attached here.
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		new Thread(new TradeQueryRunnable(activity)).start();
	}
	
	static void finishLoading(TradeActivity activity) {
		activity.loading = false;
	}
	
	/**
	 * Starts TradeRefreshRunnable every time; the cancelable dialog with TradeCancelListener
	 * appears only when not loading and none is already showing.
	 */
	final void loadFirstPage() {
		if (!loading && (progressDialog == null || !progressDialog.isShowing())) {
    		progressDialog = ProgressDialog.show(this, "", this.loadingText, true, true);
    		progressDialog.setOnCancelListener(new TradeCancelListener(this));
    	}
	    new Thread(new TradeRefreshRunnable(this)).start();	
	}
	
	/**
	 * Same dialog rule as loadFirstPage but without a cancel listener, and it runs TradeLoader
	 * instead.
	 */
	final void reloadPage() {
		if (!loading && (progressDialog == null || !progressDialog.isShowing())) {
    		progressDialog = ProgressDialog.show(this, "", this.loadingText, true, true);
    	}
	    new Thread(new TradeLoader(this)).start();
	}
	
	/**
	 * Copies the current user's stored orders into settings.cachedChapters newest-last reversed:
	 * orders [a, b, c] become [c, b, a]. An existing list is cleared and reused. A null or empty
	 * result sets the cache to null, which bindTradeList turns into an empty list view.
	 */
	final void copyTradesToCache() {
		List tmpBoughts = new ArrayList(); //缓存的最近已订购
		tmpBoughts = dataManager.getOrdersByUser(MyApp.getInstance().settings.userId);
		if (tmpBoughts != null && tmpBoughts.size()>0) {
			if (MyApp.getInstance().settings.cachedChapters == null) {
				MyApp.getInstance().settings.cachedChapters = new ArrayList();
			} else {
				MyApp.getInstance().settings.cachedChapters.clear();	
			}
			for (int i=tmpBoughts.size()-1; i>=0; i--) {
				MyApp.getInstance().settings.cachedChapters.add((TradeRecord) tmpBoughts.get(i));
			}
		} else {
			MyApp.getInstance().settings.cachedChapters = null;
		}
	}
	
	/**
	 * With a null cache the adapter is removed and no click listener is set; otherwise
	 * TradeRecordAdapter shows the cached orders and taps go to TradeItemClickListener.
	 */
	final void bindTradeList() {
		this.historyListView = (ListView) findViewById(R.id.orderlist_list);
		if (MyApp.getInstance().settings.cachedChapters == null) {
			  this.historyListView.setAdapter(null);
		} else {
	        TradeRecordAdapter orderAdapter = new TradeRecordAdapter(TradeActivity.this, this, MyApp.getInstance().settings.cachedChapters);
		    this.historyListView.setAdapter(orderAdapter);
		  //监听listview的点击事件    
		    this.historyListView.setOnItemClickListener(new TradeItemClickListener(this));	
		}
	}
	
	static void startExchange(TradeActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		new Thread(new TradeExchangeRunnable(activity)).start();
	}
	
	static void startPayment(TradeActivity activity) {
		if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
		}
		new Thread(new TradePayRunnable(activity)).start();
	}
	
	//刷新控件显示当前时间
	static void updateRefreshTime(TradeActivity activity) {
		String time = new SimpleDateFormat("").format(new Date(System.currentTimeMillis()));
		activity.refreshView.setLastUpdated("" + time);
	}
	
	@Override
	public final void onRefresh() {
		// loading is set before loadFirstPage so no dialog covers the pull gesture;
		// TradeReloadTask then runs on a fixed 1000 ms delay.
		loading = true;
		this.loadFirstPage();
		refreshView.postDelayed(new TradeReloadTask(this), 1000);
	}
	
    @Override
	public final void onLoadMore() {
	    loading = true;
	    // Clearing extras first makes the following load start over without the old list.
	    MyApp.getInstance().settings.extras = null;
	    this.loadFirstPage();
	    refreshView.postDelayed(new TradeRefreshTask(this), 1000);
	}
	
	//--------------------------------------------------------------------------//
	//页面创建人口主方法，负责整个页面框架的创建
	//--------------------------------------------------------------------------//
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.orderlist);
		this.dataManager = new OrderRecordStore(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("totalAmount")) {
				this.totalAmount = bundle.getFloat("totalAmount");
			}
			if (bundle.containsKey("cashAmount")) {
				this.cashAmount = bundle.getFloat("cashAmount");
			}
			if (bundle.containsKey("offsetAmount")) {
				this.offsetAmount = bundle.getFloat("offsetAmount");
			}
		}
        // Load-more starts disabled; the two casts register this activity under both listener
        // interfaces.
        this.refreshView = (PullToRefreshView) findViewById(R.id.topframe_refresh);
        refreshView.setListener((LoadMoreListener)this);
        this.refreshView.setLoadMoreEnabled(false);
        this.refreshView.setListener((PullRefreshListener)this);
        
	    this.backButton = (Button) findViewById(R.id.orderlist_back);
	    backButton.setOnClickListener(new TradeBackClickListener(this));
	        	
	    // With no extras yet, loading is forced false so loadFirstPage shows its dialog; with
	    // extras present, reloadPage runs instead.
	    if (MyApp.getInstance().settings.extras == null || MyApp.getInstance().settings.extras.size()<=0) {
	    	this.loading = false;
			this.loadFirstPage();
		} else {
			this.reloadPage();
		}
	    
	    //copy records to the cache
	    this.copyTradesToCache();
	    this.bindTradeList();
	    
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns to an existing MainActivity, brought to the front, with the gohome exit
		// animation, and only the first key-down acts.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) { 
	        Intent i = new Intent(TradeActivity.this, MainActivity.class);				 
		    i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(i);
		    this.overridePendingTransition(0, R.anim.gohome_exit);
			finish();
		} 
		
		return false;
	}
	   
}

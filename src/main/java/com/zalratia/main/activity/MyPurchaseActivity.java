/*
 * Shows a pull-to-refresh list of purchases built from shared lists in MyApp settings: the name
 * comes from searchResults and the price from recentItems at the same index. On create, the list
 * is filled at once when recentItems has entries; otherwise loadData shows a cancelable progress
 * dialog and starts an OrderLoader thread. The refreshing flag, set by onRefresh and onLoadMore,
 * makes the load helpers skip that dialog, and both pull handlers post a follow-up task one second
 * later. currentPage and totalPages are static, so they outlive the activity and decide whether
 * load-more is enabled.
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
import android.widget.SimpleAdapter;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.util.AppState;
import com.zalratia.main.api.PurchaseRecord;
import com.zalratia.main.api.ChapterInfo;
import com.zalratia.main.widget.LoadMoreListener;
import com.zalratia.main.widget.PullRefreshListener;
import com.zalratia.main.widget.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPurchaseActivity extends BaseActivity implements
		PullRefreshListener, LoadMoreListener {
	PullToRefreshView pullRefreshView;
	private ListView listView;
	private List items;
	/**
	 * Static, so it is shared by every instance and kept when the activity is recreated;
	 * initListView compares it with totalPages.
	 */
	static int currentPage = 1;
	static int totalPages = 1;
	/**
	 * True while a pull gesture drives the load, so loadPage, reloadOrders and loadData skip
	 * showing the modal progress dialog.
	 */
	boolean refreshing = false;//刷新标记
	Handler updateHandler=new PurchaseHandler(this);
    Handler errorHandler=new PurchaseDetailHandler(this);
    private Button backButton;
	
	private static final String KEY_NAME = "name";//书名
	private static final String KEY_FEE = "fee";//购买的价格
	
	//组装数据Adapter
	private static List buildPurchaseList(){
		// Builds one map per entry of searchResults, keyed by KEY_NAME and KEY_FEE to match the
		// adapter's from array; returns an empty list when searchResults is null.
		List list = new ArrayList();	
		if(MyApp.getInstance().settings.searchResults != null){
			for (int i = 0; i < MyApp.getInstance().settings.searchResults.size(); i++) {
				Map map = new HashMap();
				map.put(KEY_NAME, ((PurchaseRecord) MyApp.getInstance().settings.searchResults.get(i)).seasonName);//书名
				
					// The price is score times rotation, truncated to an int, with the coin name
					// appended; e.g. score 30 and rotation 0.5 give "15" followed by
					// AppState.coinName.
					float fee = ((ChapterInfo) MyApp.getInstance().settings.recentItems.get(i)).rotation;//折扣
					int fee2 = (int)(((ChapterInfo) MyApp.getInstance().settings.recentItems.get(i)).score * fee);
					map.put(KEY_FEE, fee2+AppState.coinName);//购买的价格
					list.add(map);
				
			}
		}
		return list;
	}
	
	//按页加载数据
	static void loadPage(MyPurchaseActivity activity, int page){
		// A dialog is opened only when none is showing, so repeated calls reuse one; the paging
		// cancel listener is attached only to a newly shown dialog. The load thread is started
		// whether or not refreshing is set.
		if(!activity.refreshing){
			if (activity.progressDialog == null
	            || !activity.progressDialog.isShowing()) {
	            activity.progressDialog = ProgressDialog.show(activity, "",
	                    activity.loadingText, true, true);
	            activity.progressDialog.setOnCancelListener(new PageDialogCancelListener(activity));
			}
		}
        new Thread(new PageLoader(activity, page)).start();
	}
	
	//重新加载数据
	static void reloadOrders(MyPurchaseActivity activity){
		// Same dialog rule as loadPage but with the reload cancel listener; the thread runs
		// OrderReloader with no page argument.
		if(!activity.refreshing){
			if (activity.progressDialog == null
	            || !activity.progressDialog.isShowing()) {
	            activity.progressDialog = ProgressDialog.show(activity, "",
	                    activity.loadingText, true, true);
	            activity.progressDialog.setOnCancelListener(new ReloadDialogCancelListener(activity));
			}
		}
        new Thread(new OrderReloader(activity)).start();
	}
	
	static void clearRefreshing(MyPurchaseActivity activity){
		// Resets the flag so that the next load helper shows its progress dialog again.
		activity.refreshing = false;
	}
		
	//刷新数据
	void loadData(){
		// Shared by onCreate and both pull handlers; a showing dialog is reused and keeps whatever
		// cancel listener it already had.
		if(!refreshing){
			if (progressDialog == null
	            || !progressDialog.isShowing()) {
	            progressDialog = ProgressDialog.show(this, "",
	                    loadingText, true, true);
	            progressDialog.setOnCancelListener(new PurchaseDialogDismissListener(this));
			}
		}		
        new Thread(new OrderLoader(this)).start();		
	}
	
	//显示最近更新时间
	static void updateRefreshTime(MyPurchaseActivity activity){
		// Pattern gives month/day/two-digit year, then 24-hour time, shown after the prefix in the
		// pull header.
		String time = new SimpleDateFormat("MM/dd/yy, HH:mm").format(new Date(System.currentTimeMillis()));
		activity.pullRefreshView.setLastUpdated("最近更新:" + time);
	}
	
	//填充ListView
	final void initListView(){
		listView = (ListView)findViewById(R.id.khv);
		// Load-more is on only while pages remain; with both static counters at their initial 1 it
		// stays off.
		if(currentPage<totalPages){
			pullRefreshView.setLoadMoreEnabled(true);//加载更多有效
		}else{
			pullRefreshView.setLoadMoreEnabled(false);//加载更多失效
		}
		items = new ArrayList();
		String[] from={KEY_NAME,KEY_FEE};//定义，对应的字段
		items = buildPurchaseList();
		// Rows bind the name and fee entries to the two text views of book_ordering_list_row, in
		// the order of from.
		SimpleAdapter adapter=new SimpleAdapter(this,
				items,R.layout.book_ordering_list_row,from,
				new int[] {R.id.pbook_name,R.id.pfee_money});
		listView.setAdapter(adapter);
		listView.setSelector(R.drawable.list_item_background);
		listView.setOnItemClickListener(new PurchaseItemClickListener(this));
	}	
	
	//下拉刷新
	@Override
	public final void onRefresh() {
		// Set before loadData so it skips the dialog; the task posted one second later runs on the
		// UI thread through the view's handler.
		refreshing = true;
		loadData();
		pullRefreshView.postDelayed(new PurchaseRefreshTask(this), 1000);		
	}
	
	//上拉加载
	@Override
	public final void onLoadMore() {
		refreshing = true;
		// Both shared lists are dropped before loading, so buildPurchaseList returns an empty list
		// until searchResults is set again.
		MyApp.getInstance().settings.recentItems = null;
		MyApp.getInstance().settings.searchResults = null;
		loadData();
		pullRefreshView.postDelayed(new PurchaseReloadTask(this), 1000);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.book_ordering);
		pullRefreshView = (PullToRefreshView)findViewById(R.id.pulllist);
		pullRefreshView.setOnLoadMoreListener((LoadMoreListener)this);
		// Starts disabled; initListView enables it when currentPage is below totalPages.
		pullRefreshView.setLoadMoreEnabled(false);
		pullRefreshView.setOnRefreshListener((PullRefreshListener)this);
		this.backButton = (Button) findViewById(R.id.header_back_btn);
		this.backButton.setOnClickListener(new PurchaseBackKeyClickListener(this));
		// A non-empty recentItems counts as already loaded; on the other path refreshing is
		// cleared so loadData shows its dialog.
		if(MyApp.getInstance().settings.recentItems != null
				&& MyApp.getInstance().settings.recentItems.size()>0){
			initListView();//填充ListView
		}else{
			refreshing = false;
			loadData();//刷新
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
    	// The first Back press brings the existing MainActivity to the front instead of creating a
    	// new one, then slides out and finishes. Returning false for every key leaves the event
    	// unconsumed.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		Intent intent = new Intent(this,MainActivity.class);
    		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    		startActivity(intent);
            this.overridePendingTransition(0, R.anim.slide_right);
    		this.finish();
        }
    	return false;
    }
}

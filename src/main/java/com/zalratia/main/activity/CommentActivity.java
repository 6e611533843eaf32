/*
 * onCreate chooses one of four background tasks from the session fields bookUrl, offline and
 * author, or shows cached comments directly when offline with a non-empty list. The three fetch
 * methods share one progress dialog, opening it only when none is showing, and differ only in
 * their task and cancel listener. showComments binds settings.comments to a single adapter and
 * turns load-more on while currentPage is below pageCount. The pull gestures call onRefresh or
 * onLoadMore, and both run CommentLoadTask2 and post a UI update one second later.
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
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.base.CommentAdapter;
import com.zalratia.main.util.PlaybackPrefs;
import com.zalratia.main.widget.LoadMoreListener;
import com.zalratia.main.widget.PullRefreshListener;
import com.zalratia.main.widget.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the comments for settings.currentBook, with pull-to-refresh and load-more. Before
 * loading it runs whichever login step the session state requires.
 */
public class CommentActivity extends BaseActivity implements PullRefreshListener, LoadMoreListener {
	/**
	 * These are static, so they are shared across instances. onCreate resets fromActivity on every
	 * launch.
	 */
	static int currentPage=1;
	static int pageCount=1;
	static String fromActivity="";
	PullToRefreshView pullToRefresh;
	Handler handler4 = new CommentHandler(this);
	private ListView listView;
	private CommentAdapter adapter;
	
	private TextView titleView;
	private Button backButton;
	private Button refreshButton;

	static void updateRefreshTime(CommentActivity activity) {
		String s = new SimpleDateFormat("MM/dd/yy, HH:mm").format(new Date(System.currentTimeMillis()));
		// Ends the refresh gesture and shows a two-digit month/day/year, 24-hour timestamp as the
		// last update.
		activity.pullToRefresh.onRefreshComplete("最近更新:" + s);
	}
	
	final void fetchComments() {
		// Reuses a dialog that is already showing, so chained fetches do not stack a second
		// dialog.
		if (progressDialog==null || !progressDialog.isShowing())
		{
			progressDialog = ProgressDialog.show(this, "", loadingText, true, true);
			progressDialog.setOnCancelListener(new CommentLoginCancelListener(this));
		}
		new Thread(new CommentAnonymousLoginTask(this)).start();
	}

	final void fetchCommentsFromPage() {
		if (progressDialog==null || !progressDialog.isShowing())
		{
			progressDialog = ProgressDialog.show(this, "", loadingText, true, true);
			progressDialog.setOnCancelListener(new BindMobileCancelListener2(this));
		}
		new Thread(new CommentUserLoginTask(this)).start();
	}
	
	final void fetchCommentsRetry() {
		if (progressDialog==null || !progressDialog.isShowing())
		{
			progressDialog = ProgressDialog.show(this, "", loadingText, true, true);
			progressDialog.setOnCancelListener(new CommentDialogCancelListener(this));
		}
		new Thread(new CommentLoadTask(this)).start();
	}
	
	/**
	 * No dialog is shown here, because the pull-to-refresh view already shows progress.
	 */
	private void loadCommentData() {
		new Thread(new CommentLoadTask2(this)).start();
	}
	
    final void showComments()
    {
		 // The list view is looked up lazily, because showComments can run before any other code
		 // has fetched it.
		 if (this.listView==null)
		 {
				this.listView = (ListView) this.findViewById(2131427428);		
		 }
		 
		 // With comments cleared to null by onRefresh, this skips the whole update and leaves the
		 // current rows in place.
		 if (MyApp.getInstance().settings.comments != null)
		 {
		   // Page 2 of 3 enables load-more, and page 3 of 3 disables it.
		   if (currentPage<pageCount)
		      pullToRefresh.setLoadMoreEnabled(true);
		   else
		      pullToRefresh.setLoadMoreEnabled(false);
			
		   // The adapter is created once. Later calls only replace its items, keeping the same
		   // adapter on the list.
		   if (adapter==null)
		   {
			    adapter = new CommentAdapter(this, MyApp.getInstance().settings.comments);
				listView.setAdapter(adapter);
		   }
		   else
		   {
			    adapter.setItems(MyApp.getInstance().settings.comments);
		   }
		 }	
	
    }

   @Override
   public final void onLoadMore() {
		// Pulling up, while more pages remain, fetches the next page.
		this.loadCommentData();
		// The view update is posted one second later on the UI thread, whether or not the load has
		// finished.
		pullToRefresh.postDelayed(new CommentViewUpdater(this), 1000);
   }

   @Override
   public final void onRefresh() {
		// Pulling down starts again at the first page. Comments are cleared before loading, so
		// showComments skips the list until new data arrives.
		MyApp.getInstance().settings.comments=null;
   		this.loadCommentData();
		pullToRefresh.postDelayed(new CommentReloadTask(this), 1000);
   }

   @Override
	public void onCreate(Bundle savedInstanceState) {
	   
		super.onCreate(savedInstanceState);		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903052);

		Bundle bundle = this.getIntent().getExtras();
		// fromActivity is reset to "" whenever the extra is missing, so a value from an earlier
		// launch cannot change where the back key goes.
		if (bundle != null) {
			if (bundle.containsKey("fromactivity")) {
				fromActivity = bundle.getString("fromactivity");
			}else
			{
				fromActivity = "";
			}
		}else
		{
			fromActivity = "";
		}
		
		// The program is restored from preferences once, and the stored copy is then cleared. If
		// there is still none, the screen returns to MainActivity and stops, because the title
		// below reads currentBook.title.
		if (MyApp.getInstance().settings.currentBook==null)
		{
			PlaybackPrefs prefs = new PlaybackPrefs(this);
			MyApp.getInstance().settings.currentBook = prefs.getCurrentProgram();
			prefs.clearCurrentProgram();
			if (MyApp.getInstance().settings.currentBook==null){
				
				this.startActivity(new Intent(CommentActivity.this, MainActivity.class));
				overridePendingTransition(0, 2130968592);
    			finish();
    			return;
			}
		}
		
		this.titleView = (TextView)((this).findViewById(2131427330));		
		titleView.setText(MyApp.getInstance().settings.currentBook.title);
		
		this.pullToRefresh = (PullToRefreshView) this.findViewById(2131427370);
		this.pullToRefresh.setOnLoadMoreListener(this); //加载更多监听
		this.pullToRefresh.setLoadMoreEnabled(false);
		this.pullToRefresh.setOnPullRefreshListener(this);	//下拉刷新监听	
		
		this.backButton = (Button)((this).findViewById(2131427329));		
		this.backButton.setOnClickListener(new CommentBackClickListener2(this));
		
		this.refreshButton = (Button)((this).findViewById(2131427411));		
		this.refreshButton.setOnClickListener(new CommentSendClickListener2(this)); 
		
		// Without a bookUrl, CommentAppLoginTask runs first. Otherwise, when online, the user or
		// anonymous login task runs depending on whether author is set.
		if (MyApp.getInstance().settings.bookUrl != null && MyApp.getInstance().settings.bookUrl.length()>0)
		{
			if (!MyApp.getInstance().settings.offline) {
				
				if (MyApp.getInstance().settings.author != null && MyApp.getInstance().settings.author.length()>0)
				{
					this.fetchCommentsFromPage();
				}else
				{
					this.fetchComments();
				}
			}
			else{
				// When offline, a non-empty cached comment list is shown at once, and anything
				// else falls back to CommentLoadTask.
				if (MyApp.getInstance().settings.comments != null && MyApp.getInstance().settings.comments.size()>0)
				{
					this.showComments();
				}else
				{
					this.fetchCommentsRetry();
				}
			}	
		}else
		{

			progressDialog = ProgressDialog.show(this, "", loadingText, true, true);
			progressDialog.setOnCancelListener(new CommentDialogCancelListener2(this));
			Thread t = new Thread(new CommentAppLoginTask(this));
			t.start();
		}
		
	}
	
    @Override    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat. Returning from "bookdetail" starts
        // BookDetailActivity, and any other origin brings MediaPlayerActivity forward.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
        {
    		finish();
    		Intent intent=new Intent();
    		if (fromActivity.equals("bookdetail"))
    		{
    			intent.setClass(CommentActivity.this, BookDetailActivity.class);
            	startActivity(intent);
    		}else
    		{
            	intent.setClass(CommentActivity.this, MediaPlayerActivity.class);
            	intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            	startActivity(intent);
    		}
    		// This is called right after startActivity, so the closing animation replaces the
    		// default transition.
    		overridePendingTransition(0, 2130968592);
  		
        }
        return false;
    } 

	@Override
	protected void onStart() {
		// Only calls through to the superclass.
		super.onStart();
	}
	
}

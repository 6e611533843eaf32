/*
 * Shows a paged book list for one category or one search keyword, with a slide-out tab panel and
 * pull-to-refresh. onCreate copies the list type and its parameter from the intent extras into
 * static fields and sizes the panels from AppState.shareType. It then draws the panel closed and
 * either shows the list already cached in MyApp settings or starts a background load behind a
 * progress dialog. showList picks categoryBooks or keywordBooks by bookType and feeds the adapter,
 * and onRefresh clears that same cache before reloading. updateLayout is the single place that
 * draws the panel open or closed; switchPage, showDrawer and the back key all go through it.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.base.BookCityAdapter;
import com.zalratia.main.api.NamedToken;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.RecordDao;
import com.zalratia.main.widget.RefreshListener3;
import com.zalratia.main.widget.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BookCityActivity extends BaseActivity implements RefreshListener3{
	/**
	 * These are static, so the list type, its parameter and the page counters outlive this
	 * activity and carry into the next launch. onCreate overwrites each one only when its extra is
	 * present.
	 */
	static String bookType="category"; // category or keywords
	static int categoryIndex=0;
	static String keyword="";
	static int searchType=0;
	
	/**
	 * showList compares these to decide on the load-more footer: page 1 of 3 adds and shows it,
	 * page 3 of 3 removes it.
	 */
	static int currentPage=1;
	static int pageCount=1;
	/**
	 * Holds the same reference as the cached list in MyApp settings, since showList and onCreate
	 * assign it directly.
	 */
	public List bookList2;
	
	private TextView titleView;
	/**
	 * True while the panel is drawn open. It is passed to updateLayout as face, and the back key
	 * checks it to decide between closing the panel and leaving.
	 */
	public boolean drawerOpen=false;
	private Button allTabButton;
	private Button tab2Button;
	private Button tab3Button;
	private Button tab4Button;
	private Button tab5Button;
	private Button tab6Button;
	private Button topTabButton;
	private Button backButton;
	private Button searchButton;
	private Button drawerToggleButton;
	private Button floatButton;
	private ListView listView;
	private LinearLayout loadMoreLayout;
	private RelativeLayout footerView;
	private BookCityAdapter adapter;
	
	private boolean loading = false;
	PullToRefreshView pullToRefreshView;

	// 关闭侧栏并切换到主界面的指定页面
	static void switchPage(BookCityActivity activity, int page) {
		// A position of 0 makes the next adapter built in showList select the top row.
		AppState.updateFlag = 0;
		activity.drawerOpen = false;
		// The panel is closed with animation before leaving, so this instance's drawerOpen stays
		// false.
		activity.updateLayout(activity.drawerOpen, true);
		// MainActivity's static fields are set before the intent is sent, so they are already in
		// place when it comes to the front.
		MainActivity.currentPage = page;
		MainActivity.menuOpen = false;
		MainActivity.drawerOpen = false;
		Intent intent = new Intent(activity, MainActivity.class);
		// REORDER_TO_FRONT brings an existing MainActivity in the task forward instead of stacking
		// a new one on top. This screen then finishes.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		activity.finish();
	}

	static void showDrawer(BookCityActivity activity, boolean open) {
		activity.updateLayout(open, true);
	}
		
    /**
     * face true draws the panel open and false draws it closed. animation only matters on the
     * closing path, because only that branch loads animations.
     */
    final void updateLayout(boolean face, boolean animation)
    { 	
    	//topTitleBar
    	this.allTabButton.setBackgroundResource(2130837642);
		this.tab2Button.setBackgroundResource(2130837632);
		this.tab3Button.setBackgroundResource(2130837651);
		this.tab4Button.setBackgroundResource(2130837554);
		this.tab5Button.setBackgroundResource(2130837652);
		this.topTabButton.setBackgroundResource(2130837504);
		this.tab6Button.setBackgroundResource(2130837719);
		
		if (MainActivity.currentPage==MainActivity.PAGE_HOME)
		{
			this.allTabButton.setBackgroundResource(2130837613);
		}else if (MainActivity.currentPage==MainActivity.PAGE_LISTEN)
		{
			this.tab2Button.setBackgroundResource(2130837612);
		}else if (MainActivity.currentPage==MainActivity.PAGE_BOOK)
		{
			this.tab3Button.setBackgroundResource(2130837615);
		}else if (MainActivity.currentPage==MainActivity.PAGE_LOGIN)
		{
			this.tab4Button.setBackgroundResource(2130837609);
		}else if (MainActivity.currentPage==MainActivity.PAGE_ACCOUNT)
		{
			this.tab4Button.setBackgroundResource(2130837609);
		}else if (MainActivity.currentPage==MainActivity.PAGE_RECORD)
		{
			this.tab5Button.setBackgroundResource(2130837616);
		}else if (MainActivity.currentPage==MainActivity.PAGE_SETTINGS)
		{
			this.tab6Button.setBackgroundResource(2130837619);
		}else
		{
			this.allTabButton.setBackgroundResource(2130837613);
		}
		
		//contentLayout
		RelativeLayout topLayout=(RelativeLayout)findViewById(2131427375);
		RelativeLayout contentLayout = (RelativeLayout) findViewById(2131427376);
		
		//ViewManipulate
        int panelWidth = (int)(getResources().getDimension(2131165191)/getResources().getDimension(2131165192)*AppState.shareType);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)topLayout.getLayoutParams();

        if (!face)
        {
        	this.drawerToggleButton.setBackgroundResource(2130837650); 
            if (animation){
            	topLayout.setAnimation(AnimationUtils.loadAnimation(this, 2130968591));
                contentLayout.setAnimation(AnimationUtils.loadAnimation(this, 2130968582));
            }        	
        	// A left margin of minus the panel's own width slides it fully past the left edge. The
        	// params object is changed in place.
        	params.setMargins(-1*panelWidth, 0, 0, 0);
        }
        else
        {
        	this.drawerToggleButton.setBackgroundResource(2130837614);
        	// A zero margin puts the panel back in view at the left edge.
        	params.setMargins(0, 0, 0, 0);
        }       
        
        
        //toolbar
        RelativeLayout contentLayout2 = (RelativeLayout) findViewById(2131427376);
        RelativeLayout contentLayout3 = (RelativeLayout)findViewById(2131427328);
        PullToRefreshView topPullToRefreshView = (PullToRefreshView) findViewById(2131427370);
        RelativeLayout topFilterLayout = (RelativeLayout)findViewById(2131427345);
        ImageView contentLayout4 = (ImageView) findViewById(2131427402);
        
        
        //ViewManipulate
        if (!face)
        {
        	// With the panel closed, the content views take input again, the overlay image is
        	// hidden, and the float button is rebound through setupPlayButton.
        	contentLayout2.setEnabled(true);
        	contentLayout3.setEnabled(true);
        	topPullToRefreshView.setEnabled(true);
        	contentLayout4.setVisibility(View.GONE);
        	contentLayout4.setBackgroundDrawable(null);
        	topFilterLayout.setOnClickListener(null);
        	
        	setupPlayButton(floatButton,true,"bookcity");
        }
        else
        {
        	// With the panel open, the content is disabled and the overlay image is shown over it.
        	// Taps on the filter layout and the float button go to panel listeners instead of
        	// their normal actions.
        	contentLayout2.setEnabled(false);
        	contentLayout3.setEnabled(false);
        	topPullToRefreshView.setEnabled(false);
        	contentLayout4.setVisibility(View.VISIBLE); 
        	contentLayout4.setBackgroundResource(2130837720);
        	topFilterLayout.setOnClickListener(new BookCityPanelToggleListener(this));
        	
        	floatButton.setOnClickListener(new BookCityPanelResetListener(this));
        }
        
        // The overlay's click listener is set in both states. It only receives taps while the
        // overlay is visible, which is only when the panel is open.
        contentLayout4.setOnClickListener(new BookCityToggleClickListener(this));
    }

	static void updateRefreshTime(BookCityActivity activity) {
		// Formats the current time as two-digit month/day/year with a 24-hour clock and shows it
		// under the pull-to-refresh header.
		String s = new SimpleDateFormat("MM/dd/yy, HH:mm").format(new Date(System.currentTimeMillis()));
		activity.pullToRefreshView.setLastUpdated("最近更新:" + s);
	}

	static void backToMain(BookCityActivity activity) {
		MainActivity.menuOpen = false;
		// Unlike switchPage, this sets MainActivity.drawerOpen to true before returning.
		MainActivity.drawerOpen = true;
		Intent intent = new Intent(activity, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		// Must be called right after startActivity so that the custom enter and exit animations
		// replace the default transition.
		activity.overridePendingTransition(2130968579, 2130968587);
		activity.finish();
	}
    
	final void fetchData() {
		// 正在载入中
		final String msg3 = this.loadingText;
		
		// The dialog is indeterminate and cancelable, and cancelling it runs
		// BookCityCancelListener. The load runs on a new thread so the UI thread stays free while
		// the dialog spins.
		progressDialog = ProgressDialog.show(this, "", msg3, true, true);
		progressDialog.setOnCancelListener(new BookCityCancelListener(this));
		Thread t = new Thread(new BookCityLoadTask(this));
		t.start();

	}
	
	Handler handler2 = new BookCityLoadHandler(this);
	
	final void showList()
	{		
		// If bookType is neither value, bookList2 keeps whatever reference it held before.
		if (bookType.equals("category"))
		{
			bookList2 = MyApp.getInstance().settings.categoryBooks;
		}else if (bookType.equals("keywords"))
		{
			bookList2 = MyApp.getInstance().settings.keywordBooks;
		}
		
		if (bookList2 != null)
		{
			
			// The getFooterViewsCount() checks keep the footer from being added or removed twice across
			// repeated calls.
			if (currentPage < pageCount) {
			    if (listView.getFooterViewsCount()==0) {
			       listView.addFooterView(footerView);
			    }
			    footerView.setVisibility(View.VISIBLE);
			} else {
			    if (listView.getFooterViewsCount()>0) {
	           	    listView.removeFooterView(footerView);
			    }
			    footerView.setVisibility(View.GONE);
			}
			
			// The adapter is built once. Later calls only swap its items, so the AppState.updateFlag
			// selection is applied only on the first call.
			if (adapter==null) {

				adapter = new BookCityAdapter(this, this, bookList2);
				
				listView.setAdapter(adapter);								
				listView.setSelector(2130837631);
				listView.setSelection(AppState.updateFlag);			
			}
			else {

				adapter.setItems(bookList2);
			}
			
			// Fresh click and scroll listeners are attached on every call and replace the previous
			// ones.
			listView.setOnItemClickListener(new BookCityItemClickListener(this));

            listView.setOnScrollListener(new BookCityScrollListener(this));
		}
	}
	

	
   @Override
   public final void onRefresh() {
		// Clearing the cache for the current type means the next showList or onCreate finds no
		// list until the reload refills it.
		if (bookType.equals("category"))
		{
			MyApp.getInstance().settings.categoryBooks = null;
		}
		else
		if (bookType.equals("keywords"))
		{
			MyApp.getInstance().settings.keywordBooks = null;
		}
		
		// The reload runs on its own thread, while the task posted below runs on the UI thread one
		// second later, whether or not the reload has finished.
		new Thread(new BookCityPageLoader(this)).start();
		
		pullToRefreshView.postDelayed(new BookCityReloadTask(this), 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before setContentView, or Android rejects it once content
		// has been added.
		setContentView(2130903049);
				
		adLoader = new RecordDao(this);
		// 提取参数
		Bundle bundle = this.getIntent().getExtras();
		// Without extras, all static parameters keep their values from the previous launch.
		if (bundle != null) {
			if (bundle.containsKey("type")) {
				bookType = bundle.getString("type");
			}

			// categoryIndex is read only for category lists, and keyword and searchType only for
			// keyword lists.
			if (bookType.equals("category")) {
				if (bundle.containsKey("item")) {
					categoryIndex = bundle.getInt("item");
				}
			}
			else
			if (bookType.equals("keywords")) {
				if (bundle.containsKey("keyword")) {
					keyword = bundle.getString("keyword");			
				}
				if (bundle.containsKey("searchtype")) {
					searchType = bundle.getInt("searchtype");
				}
			}
		}
		
		this.titleView = (TextView)((this).findViewById(2131427330));
		if (bookType.equals("category"))
		{
			// The bounds check guards the get call. An index past the end of the categories leaves
			// the title as the layout defined it.
			if (categoryIndex<MyApp.getInstance().settings.categories.size()){
				NamedToken p = (NamedToken) MyApp.getInstance().settings.categories.get(categoryIndex);
				titleView.setText(p.getData());			
			}
		}else if (bookType.equals("keywords"))
		{
			titleView.setText(keyword);
		}
		
	    this.pullToRefreshView = (PullToRefreshView) findViewById(2131427370);
	    this.pullToRefreshView.SetRefreshListener3(this);
	   
		LayoutInflater inflater = LayoutInflater.from(this);
		// The footer is inflated without a parent and kept hidden. showList attaches it to the
		// list only when more pages remain.
		this.footerView = (RelativeLayout) inflater.inflate(2130903071, null);
		this.loadMoreLayout=(LinearLayout)this.footerView.findViewById(2131427372);
		this.listView = (ListView) this.findViewById(2131427419);		
		this.footerView.setVisibility(View.GONE);
	    this.loadMoreLayout.setOnClickListener(new BookCityLoadMoreListener(this));
	    
		this.allTabButton = (Button) this.findViewById(2131427576);		
		this.allTabButton.setOnClickListener(new BookCityTabListener(this));
		
		this.tab2Button = (Button) this.findViewById(2131427577);
		this.tab2Button.setOnClickListener(new BookCityClickListener(this));

		this.tab3Button = (Button) this.findViewById(2131427578);
		this.tab3Button.setOnClickListener(new BookCityCategoryClickListener2(this));

		this.tab4Button = (Button) this.findViewById(2131427579);
		this.tab4Button.setOnClickListener(new BookCityTabClickListener(this));
		
		this.tab5Button = (Button) this.findViewById(2131427580);
		this.tab5Button.setOnClickListener(new BookCityRefreshClickListener(this));

		this.tab6Button = (Button) this.findViewById(2131427581);
		this.tab6Button.setOnClickListener(new BookCityCategoryClickListener(this));
		
		this.topTabButton = (Button) this.findViewById(2131427475);
		this.topTabButton.setOnClickListener(new BookCityOffersClickListener(this));
				
		this.backButton = (Button) this.findViewById(2131427343);		
		this.backButton.setOnClickListener(new BookCityBackListener(this));
				
		this.drawerToggleButton = (Button) this.findViewById(2131427513);		
		this.drawerToggleButton.setOnClickListener(new BookCityToggleListener(this));
		
		this.floatButton = (Button) this.findViewById(2131427404);
		setupPlayButton(floatButton,true,"bookcity");
		
		this.searchButton = (Button) this.findViewById(2131427515);		
		this.searchButton.setOnClickListener(new BookCityRefreshListener(this));
		
        // AppState.shareType is used as the screen width in pixels for every width below.
        int screen_width = AppState.shareType;
        
        RelativeLayout topLayout=(RelativeLayout)findViewById(2131427376);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)topLayout.getLayoutParams();
		params.width = (int)screen_width;
		topLayout.setLayoutParams(params);

		RelativeLayout mainLayout = (RelativeLayout)findViewById(2131427328);
		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)mainLayout.getLayoutParams();	    	
	    	params2.width = (int)screen_width;
	    	mainLayout.setLayoutParams(params2);
	    	
	    LinearLayout topLayout2 = (LinearLayout)findViewById(2131427370);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)topLayout2.getLayoutParams();
        params3.width = new Integer(screen_width);
        topLayout2.setLayoutParams(params3);
        
        RelativeLayout panelWidth = (RelativeLayout)findViewById(2131427345);
        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams)panelWidth.getLayoutParams();
        params5.width = new Integer(screen_width);
        panelWidth.setLayoutParams(params5);
        
        LinearLayout filterLayout = (LinearLayout)findViewById(2131427511);
        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams)filterLayout.getLayoutParams();
        params6.width = new Integer(screen_width);
        filterLayout.setLayoutParams(params6);

        RelativeLayout filterButton1 = (RelativeLayout)findViewById(2131427512);
        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams)filterButton1.getLayoutParams();
        // The two filter buttons each take half the width: 480 gives 240 each, and 481 also gives
        // 240 each because of integer division.
        params7.width = new Integer(screen_width / 2);
        filterButton1.setLayoutParams(params7);
        
        RelativeLayout filterButton2 = (RelativeLayout)findViewById(2131427514);
        LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams)filterButton2.getLayoutParams();
        params8.width = new Integer(screen_width / 2);
        filterButton2.setLayoutParams(params8);
        
        RelativeLayout picWidth = (RelativeLayout)findViewById(2131427403);
        RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams)picWidth.getLayoutParams();
        params9.width = new Integer(screen_width);
        picWidth.setLayoutParams(params9);
        
        RelativeLayout contentLayout = (RelativeLayout)findViewById(2131427375);
		int panelWidth2 = (int)(getResources().getDimension(2131165191)/getResources().getDimension(2131165192)*AppState.shareType);
		RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
		params4.width = panelWidth2;      
		contentLayout.setLayoutParams(params4);	  
		
		// The cast applies to the difference before the integer division. Width 480 and a
		// dimension of 80 give (480 − 80) / 2 = 200, which centres the float button horizontally.
		int marginWidth = (int)(screen_width-getResources().getDimension(2131165205))/2;
		LinearLayout.LayoutParams params10 = (LinearLayout.LayoutParams)floatButton.getLayoutParams();
		params10.setMargins(marginWidth, 0, 0, 0);
        

        // The first draw uses the current drawerOpen with no animation, so the screen opens
        // without a slide.
        this.updateLayout(this.drawerOpen,false);        
		
		if (bookType.equals("category"))
			bookList2 = MyApp.getInstance().settings.categoryBooks;
		else if (bookType.equals("keywords"))
			bookList2 = MyApp.getInstance().settings.keywordBooks;
		
		// An empty cached list is treated like a missing one and triggers a fresh fetch.
		if (bookList2!=null && bookList2.size()>0)
		{
			showList();
		}else
		{
			fetchData();		   
		}
	}	
	
    @Override    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat while the key is held. The first back press
        // closes an open panel, and the next one leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
        {
            if (this.drawerOpen){ 
            	this.drawerOpen = false;
            	updateLayout(this.drawerOpen,true);
            }
            else
            {
            	MainActivity.drawerOpen = true;
	    		Intent intentmain = new Intent(com.zalratia.main.activity.BookCityActivity.this, MainActivity.class);
	    		intentmain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	    		com.zalratia.main.activity.BookCityActivity.this.startActivity(intentmain); 
	    		overridePendingTransition(2130968579, 2130968587);
				finish();
            }
        }

        // Returns false for every key, including the back presses handled above.
        return false;
    } 
    
}

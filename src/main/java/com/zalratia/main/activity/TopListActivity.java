/*
 * Shows one ranked book list picked by the static topName, beside a slide-out left menu whose tabs
 * lead back into MainActivity. The list comes from the list cached in MyApp settings for that
 * name. If the cache is empty, onCreate starts a loader thread behind a progress dialog; otherwise
 * it builds rows right away in refreshList, which turns each BookDetail into a map of view values
 * for TopListAdapter. The left panel's width and hidden offset both come from the ratio
 * panel_width / screen_width times AppState.shareType, so the closed margin hides exactly the
 * panel's width. Navigation writes MainActivity's static page and drawer fields before bringing it
 * to the front.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.base.TopListAdapter;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.RecordDao;
import com.zalratia.main.widget.PullToRefreshView;
import com.zalratia.main.widget.RefreshListener;
import com.zalratia.main.widget.RefreshListener2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopListActivity extends BaseActivity implements RefreshListener2, RefreshListener {
	//侧边栏导航按钮
	private Button tabAllButton;
	private Button tabRecommendButton;
	private Button tabTopButton;
	private Button tabNewsButton;
	private Button tabSoleButton; 
	private Button tabFreeButton;
	private Button homeButton;
	private Button backButton;
	private Button menuButton;
	private Button panelButton;
	private Button moreButton;
	//左侧滑动相关变量
	public boolean menuOpen = false;
	/**
	 * Only cleared to false here; no method shown reads it.
	 */
	private boolean refreshing = false;
	private ListView listView;
	private List dataList;
	private TextView titleView;
	
	/**
	 * Drawables for the first five rows, filled in onCreate before any call to buildItems.
	 */
	private int[] rankIcons;

	PullToRefreshView refreshView;
	private TopListAdapter adapter;
	/**
	 * The BookDetail list currently shown, taken from the MyApp settings field that matches
	 * topName.
	 */
	public List items;
	
	/**
	 * Static, so it outlives this activity: when an intent carries no topname extra, the value
	 * from the previous instance is used again.
	 */
	public static String topName = "";
	
	/**
	 * Handler bound to this activity at construction time.
	 */
	Handler refreshHandler = new TopListLoadHandler(this);
	
	//关闭侧边栏并切换到主页面的指定页
	static void openMainPage(TopListActivity activity, int page) {
		// The menu is closed first so setMenuOpen slides the panel shut. MainActivity's static
		// fields are set before the intent, and REORDER_TO_FRONT brings an existing MainActivity
		// forward instead of stacking a new one.
		activity.menuOpen = false;
		activity.setMenuOpen(activity.menuOpen, true);
		MainActivity.currentPage = page;
		MainActivity.drawerOpen = false;
		MainActivity.menuOpen = false;
		Intent intent = new Intent(activity, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		activity.finish();
	}
	
	/**
	 * Only animates; menuOpen is not changed here, so callers must keep the flag in step
	 * themselves.
	 */
	static void animateMenu(TopListActivity activity, boolean open) {
		activity.setMenuOpen(open, true);
	}
	
	/**
	 * All six tab backgrounds and the home button are first reset to their plain drawables, then
	 * the tab matching MainActivity.currentPage gets its selected drawable. Without the reset, an
	 * earlier highlight would stay lit.
	 */
	final void setMenuOpen(boolean open, boolean animate) {
		//初始化全部页眉的背景图片
		tabAllButton.setBackgroundResource(R.drawable.first_tab);
		tabRecommendButton.setBackgroundResource(R.drawable.second_tab);
		tabTopButton.setBackgroundResource(R.drawable.third_tab);
		tabNewsButton.setBackgroundResource(R.drawable.fourth_tab);
		tabSoleButton.setBackgroundResource(R.drawable.fifth_tab);
		homeButton.setBackgroundResource(R.drawable.first_tab_bar);
		this.tabFreeButton.setBackgroundResource(R.drawable.six_tab);
		if (MainActivity.currentPage == MainActivity.PAGE_HOME) {
			tabAllButton.setBackgroundResource(R.drawable.first_tab_select);				
		} else if (MainActivity.currentPage == MainActivity.PAGE_LISTEN) {
			tabRecommendButton.setBackgroundResource(R.drawable.second_tab_select);				
		} else if (MainActivity.currentPage == MainActivity.PAGE_BOOK) {
			tabTopButton.setBackgroundResource(R.drawable.third_tab_select);
		} else if (MainActivity.currentPage == MainActivity.PAGE_LOGIN) {
			tabNewsButton.setBackgroundResource(R.drawable.fourth_tab_select);
		} else if (MainActivity.currentPage == MainActivity.PAGE_ACCOUNT) {
			tabNewsButton.setBackgroundResource(R.drawable.fourth_tab_select);
		} else if (MainActivity.currentPage == MainActivity.PAGE_RECORD) {
			tabSoleButton.setBackgroundResource(R.drawable.fifth_tab_select);
		} else if (MainActivity.currentPage == MainActivity.PAGE_SETTINGS) {
			tabFreeButton.setBackgroundResource(R.drawable.six_tab_select);
		} else {
			tabAllButton.setBackgroundResource(R.drawable.first_tab_select);		
		}
		RelativeLayout leftPanel = (RelativeLayout) findViewById(R.id.frame_panel_left);
		RelativeLayout mainPanel = (RelativeLayout) findViewById(R.id.frame_panel_main);
		// Worked example: panel_width 240 and screen_width 480 give ratio 0.5; with shareType 720,
		// off is 360. This matches the left panel width set in onCreate, so a margin of -360 moves
		// the whole panel off screen.
		float base = getResources().getDimension(R.dimen.panel_width);
		float ratio = base/getResources().getDimension(R.dimen.screen_width);
		int off = (int) (ratio*AppState.shareType);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)leftPanel.getLayoutParams();
		if (!open) {			
			menuButton.setBackgroundResource(R.drawable.home);
			// The zoom animations run only when animate is true; onCreate passes false so the
			// first layout appears without motion.
			if (animate) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_left);   
				leftPanel.setAnimation(animation);  
				mainPanel.setAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_left));
			}
			params.setMargins(-1*off, 0, 0, 0);
			
		} else {
			menuButton.setBackgroundResource(R.drawable.first_tab_back);
			// When open, a zero margin puts the left panel fully in view.
			params.setMargins(0, 0, 0, 0);
		}
		// Same view id as mainPanel above, looked up again.
		RelativeLayout dispPanel = (RelativeLayout) findViewById(R.id.frame_panel_main);
		RelativeLayout titlePanel = (RelativeLayout) findViewById(R.id.topframe);		
		PullToRefreshView listPanel = (PullToRefreshView) findViewById(R.id.topframe_refresh);
		RelativeLayout closePanel = (RelativeLayout) findViewById(R.id.mask_panel);
		ImageView drawerPanel = (ImageView) findViewById(R.id.mask_panel_left);
		// While closed, the main area, title, list and play button are enabled, the dark mask is
		// hidden, and the mask's tap listener is removed. The play button is then set up again by
		// setupPlayButton.
		if (!open) {
			dispPanel.setEnabled(true);
			titlePanel.setEnabled(true);
			listPanel.setEnabled(true);
			panelButton.setEnabled(true);
			drawerPanel.setVisibility(View.GONE);
			drawerPanel.setBackgroundDrawable(null);
			closePanel.setOnClickListener(null);
			setupPlayButton(panelButton, true, "top");
		} else {
			// While open, the main content is disabled so taps don't reach the list. A tap on the
			// mask panel or the play button goes to a listener holding this activity instead.
			dispPanel.setEnabled(false);
			titlePanel.setEnabled(false);
			listPanel.setEnabled(false);
			panelButton.setEnabled(false);
			drawerPanel.setVisibility(View.VISIBLE);
			drawerPanel.setBackgroundResource(R.drawable.drawer_mask_left);
			
			closePanel.setOnClickListener(new TopListDismissListener(this));
			
			panelButton.setOnClickListener(new TopListHideListener(this));			
		}
		// The left mask image gets its listener in both states, though it is only visible while
		// the menu is open.
		drawerPanel.setOnClickListener(new TopListCollapseListener(this));
	}
	
	//刷新控件显示当前时间
	static void updateRefreshTime(TopListActivity activity) {
		String time = new SimpleDateFormat("").format(new Date(System.currentTimeMillis()));
		activity.refreshView.setLastUpdated("" + time);
	}
	
	/**
	 * Rebuilds the adapter from the cached list for topName and re-attaches the click and scroll
	 * listeners each time.
	 */
	final void refreshList() {
		if (listView == null) {
	    	listView = (ListView) findViewById(R.id.detailframe_list);
	    }
	    // This check uses items as they stand before buildItems re-reads the cache below, so it
	    // reflects the list set by onCreate or an earlier call.
	    if (items != null && items.size()>0) {
	    	refreshView.setLoadMoreEnabled(true);
	    } else {
	    	refreshView.setLoadMoreEnabled(false);
	    }
	    
		dataList = new ArrayList();
		
		// icon=0, name=1, status=2, favorit=3, author=4, announcer=5, onedesc=6
	    String[] from = { "", "name", "status", "favorit", "author", "announcer", "onedesc" };
        int[] to = { R.id.playlist_cur_ic, R.id.itemName, R.id.itemStatus, R.id.itemFavorit, R.id.itemAuthor, R.id.itemAnnouncer, R.id.itemDesc };               

		dataList = buildItems();

		// Both branches build a fresh adapter. Only the first one also sets the selector and
		// scrolls to AppState.updateFlag; later refreshes keep the default selector and scroll.
		if (adapter == null) {
			adapter = new TopListAdapter(this, this, dataList, from, to);    
			listView.setAdapter(adapter);
			listView.setSelector(R.drawable.bar_panel);
			listView.setSelection(AppState.updateFlag);
		} else {
			adapter = new TopListAdapter(this, this, dataList, from, to);
			listView.setAdapter(adapter);
		}
		
    	listView.setOnItemClickListener(new TopListItemClickListener(this));

		listView.setOnScrollListener(new TopListScrollListener(this));
	}
	
	//返回主页面并显示侧边栏
	static void returnToMainWithMenu(TopListActivity activity) {
		MainActivity.menuOpen = false;
		MainActivity.drawerOpen = true;
		Intent intent = new Intent(activity, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_exit, R.anim.zoom_enter);
		activity.finish();
	}
	
	/**
	 * Reads the cached list for topName into items, then maps each BookDetail to the keys in
	 * refreshList's from array. An unknown topName leaves items as it was, and a null or empty
	 * list returns an empty list.
	 */
	private List buildItems() {
		List ret = new ArrayList();
		if (TopListActivity.topName.equals("toprecoms")) {
			this.items = MyApp.getInstance().settings.recommendBooks; //推荐榜单
		} else if (TopListActivity.topName.equals("toptops")) {
			this.items = MyApp.getInstance().settings.topBooks; //排行榜单
		} else if (TopListActivity.topName.equals("topnews")) {
			this.items = MyApp.getInstance().settings.newBooks; //最新榜单
		} else if (TopListActivity.topName.equals("topsoles")) {
			this.items = MyApp.getInstance().settings.soleBooks; //独播榜单
		} else if (TopListActivity.topName.equals("topfrees")) {
			this.items = MyApp.getInstance().settings.freeBooks; //免费榜单
		}
		if (this.items != null && this.items.size()>0) {
			for (int i=0; i<items.size(); i++) {
				Map map = new HashMap();
				BookDetail detail = (BookDetail)items.get(i);
				// Rows 0–4 get rankIcons[0..4]; every later row reuses the fifth icon. Example: 7
				// books give icons top1, top2, top3, top4, top5, top5, top5.
				if (i<5) {
					map.put("", rankIcons[i]);
				} else {
					map.put("", R.drawable.hcpttop5);
				}
			    map.put("name", detail.title);
			    map.put("status", R.drawable.ar);
			    map.put("favorit", detail.favCount);
			    // String concatenation means a null author or announcer shows as the text "null"
			    // instead of throwing.
			    map.put("author", ""+detail.author);
			    map.put("announcer", ""+detail.announcer);
		        map.put("onedesc", detail.oneDesc);
			    ret.add(map);
			}
		}
		return ret;
	}
	
	//--------------------------------------------------------------------------//
	//列表滚动，动态加载数据
	//--------------------------------------------------------------------------//
	@Override
	public final void onRefresh() {
        // Does no loading itself; it only posts TopListAdapterRefreshTask to run on the refresh
        // view 100 ms later.
        refreshView.postDelayed(new TopListAdapterRefreshTask(this), 100);			
	}

	/**
	 * The cache for the current list is dropped so the loader thread fetches it again. The reload
	 * task runs 1000 ms later on a fixed timer, whether or not the thread has finished by then.
	 */
	@Override
	public final void onLoadMore() {
		//清空当前榜单缓存后重新加载
		if (TopListActivity.topName.equals("toprecoms")) {
			MyApp.getInstance().settings.recommendBooks = null;
		} else if (TopListActivity.topName.equals("toptops")) {
			MyApp.getInstance().settings.topBooks = null;
		} else if (TopListActivity.topName.equals("topnews")) {
			MyApp.getInstance().settings.newBooks = null;
		} else if (TopListActivity.topName.equals("topsoles")) {
			MyApp.getInstance().settings.soleBooks = null;
		} else if (TopListActivity.topName.equals("topfrees")) {
			MyApp.getInstance().settings.freeBooks = null;
		}
		new Thread(new TopListLoaderAlt(this)).start();
        refreshView.postDelayed(new TopListReloadTask(this), 1000);
	}
	
	//--------------------------------------------------------------------------//
	//页面创建人口主方法，负责整个页面框架的创建
	//--------------------------------------------------------------------------//
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.top);
		// Created before any other setup in this method.
		adLoader = new RecordDao(this);
		Bundle bundle = getIntent().getExtras();
		// Sets topName only when the extra is present, so the branches below may use a name left
		// over from an earlier instance.
		if (bundle != null && bundle.containsKey("topname")) {
			TopListActivity.topName = bundle.getString("topname");
		}
        // Must be filled before refreshList, because buildItems indexes rankIcons[0..4].
        this.rankIcons = new int[5];
        rankIcons[0] = R.drawable.hcpttop1;
        rankIcons[1] = R.drawable.hcpttop2;
        rankIcons[2] = R.drawable.hcpttop3;
        rankIcons[3] = R.drawable.hcpttop4;
        rankIcons[4] = R.drawable.hcpttop5;
        this.titleView = (TextView) findViewById(R.id.toptitle);
        // Picks both the cached list and the title; an unrecognised name leaves items null and the
        // title unchanged, which sends control to the loading path at the end of onCreate.
        if (TopListActivity.topName.equals("toprecoms")) {
        	this.items = MyApp.getInstance().settings.recommendBooks; //推荐榜单
			this.titleView.setText(getResources().getString(R.string.book_recoms_top));
		} else if (TopListActivity.topName.equals("toptops")) {
			this.items = MyApp.getInstance().settings.topBooks; //排行榜单
			this.titleView.setText(getResources().getString(R.string.book_tops_top));
		} else if (TopListActivity.topName.equals("topnews")) {
			this.items = MyApp.getInstance().settings.newBooks; //最新榜单
			this.titleView.setText(getResources().getString(R.string.book_news_top));
		} else if (TopListActivity.topName.equals("topsoles")) {
			this.items = MyApp.getInstance().settings.soleBooks; //独播榜单
			this.titleView.setText(getResources().getString(R.string.book_soles_top));
		} else if (TopListActivity.topName.equals("topfrees")) {
			this.items = MyApp.getInstance().settings.freeBooks; //免费榜单
			this.titleView.setText(getResources().getString(R.string.book_frees_top));
		}

		this.refreshView = (PullToRefreshView) findViewById(R.id.topframe_refresh);
		// The casts choose which setListener overload is used, so the view gets this activity both
		// as its RefreshListener and as its RefreshListener2. Load-more stays off until
		// refreshList finds items.
		refreshView.setListener((RefreshListener)this);
        this.refreshView.setLoadMoreEnabled(false);
        this.refreshView.setListener((RefreshListener2)this);
        //初始化左侧导航条按钮等和事件
		this.tabAllButton = (Button) findViewById(R.id.first_tab_all);
	    tabAllButton.setOnClickListener(new TopListSecondTabClickListener(this));
	    this.tabRecommendButton = (Button) findViewById(R.id.second_tab_recommend);
	    tabRecommendButton.setOnClickListener(new TopListTabClickListener(this));
	    this.tabTopButton = (Button) findViewById(R.id.third_tab_top);
	    tabTopButton.setOnClickListener(new TopListThirdTabClickListener(this));
	    this.tabNewsButton = (Button) findViewById(R.id.fourth_tab_news);
	    tabNewsButton.setOnClickListener(new TopListFreeTabClickListener(this));
	    this.tabSoleButton = (Button) findViewById(R.id.fifth_tab_sole);
	    tabSoleButton.setOnClickListener(new TopListFourthTabClickListener(this));
	    this.tabFreeButton = (Button) findViewById(R.id.six_tab_account);
	    tabFreeButton.setOnClickListener(new TopListButtonClickListener(this));
	    
	    this.homeButton = (Button) findViewById(R.id.home);
	    homeButton.setOnClickListener(new TopListOffersClickListener(this));
        
        this.backButton = (Button) findViewById(R.id.frame_backbutton);
	    backButton.setOnClickListener(new TopListBackClickListener(this));	        	

	    this.menuButton = (Button) findViewById(R.id.frame_sidebar);
        menuButton.setOnClickListener(new TopListToggleClickListener(this));
	    
	    this.panelButton = (Button) findViewById(R.id.sublist_play);
	    setupPlayButton(panelButton, true, "top");
	    
	    this.moreButton = (Button) findViewById(R.id.sublist_more);
	    moreButton.setOnClickListener(new TopListRefreshClickListener(this));
	    
	    //计算并初始化左右滑动宽度，中央滑动部分的宽度都为屏幕宽度，
        //左侧滑动部分的宽度按尺寸比例计算
	    int width = AppState.shareType;
	    RelativeLayout frame_panel_main = (RelativeLayout) findViewById(R.id.frame_panel_main);
        RelativeLayout.LayoutParams frame_panel_main_params = (RelativeLayout.LayoutParams) frame_panel_main.getLayoutParams();
        frame_panel_main_params.width = width;
        frame_panel_main.setLayoutParams(frame_panel_main_params);
        
        RelativeLayout panel = (RelativeLayout) findViewById(R.id.topframe);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) panel.getLayoutParams();
        params.width = width;
        panel.setLayoutParams(params);
          
        LinearLayout topframe_refresh = (LinearLayout) findViewById(R.id.topframe_refresh);
        LinearLayout.LayoutParams topframe_refresh_params = (LinearLayout.LayoutParams) topframe_refresh.getLayoutParams();
        topframe_refresh_params.width = width;
        topframe_refresh.setLayoutParams(topframe_refresh_params);
        
        RelativeLayout mask_panel = (RelativeLayout) findViewById(R.id.mask_panel);
        RelativeLayout.LayoutParams mask_panel_params = (RelativeLayout.LayoutParams) mask_panel.getLayoutParams();
        mask_panel_params.width = width;
        mask_panel.setLayoutParams(mask_panel_params);
        
        LinearLayout bottombar = (LinearLayout) findViewById(R.id.bottombar);
        RelativeLayout.LayoutParams bottombar_params = (RelativeLayout.LayoutParams) bottombar.getLayoutParams();
        bottombar_params.width = width;
        bottombar.setLayoutParams(bottombar_params);
        
        RelativeLayout bottombar_first = (RelativeLayout) findViewById(R.id.sublist_play1);
        LinearLayout.LayoutParams bottombar_first_params = (LinearLayout.LayoutParams) bottombar_first.getLayoutParams();
        // The two bottom-bar halves each take width/2; with an odd width one pixel is left over.
        bottombar_first_params.width = width/2;
        bottombar_first.setLayoutParams(bottombar_first_params);
        
        RelativeLayout bottombar_second = (RelativeLayout) findViewById(R.id.sublist_more1);
        LinearLayout.LayoutParams bottombar_second_params = (LinearLayout.LayoutParams) bottombar_second.getLayoutParams();
        bottombar_second_params.width = width/2;
        bottombar_second.setLayoutParams(bottombar_second_params);
        
        RelativeLayout sidepanel_layout = (RelativeLayout) findViewById(R.id.sidemenu_frame);
	    RelativeLayout.LayoutParams sidepanel_layout_params = (RelativeLayout.LayoutParams) sidepanel_layout.getLayoutParams();
	    sidepanel_layout_params.width = width;
	    sidepanel_layout.setLayoutParams(sidepanel_layout_params);
	    
	    RelativeLayout sidepanel = (RelativeLayout) findViewById(R.id.frame_panel_left);
	    RelativeLayout.LayoutParams sidepanel_params = (RelativeLayout.LayoutParams) sidepanel.getLayoutParams();
	    float base, ratio;
	    base = getResources().getDimension(R.dimen.panel_width);
	    ratio = base/getResources().getDimension(R.dimen.screen_width);
	    // Same ratio times width as off in setMenuOpen, so the closed margin hides exactly this
	    // width.
	    sidepanel_params.width = (int)(ratio*width);
	    sidepanel.setLayoutParams(sidepanel_params);           
	    
	    LinearLayout.LayoutParams panelparams = (LinearLayout.LayoutParams) panelButton.getLayoutParams();
	    float main_panel_width = getResources().getDimension(R.dimen.button_width);
	    // The cast applies to the difference before the integer division: width 720 with
	    // button_width 96 gives (720 - 96) / 2 = 312, which centres the button.
	    int posbase = (int)(width - main_panel_width) / 2;
	    panelparams.setMargins(posbase, 0, 0, 0);
        // Must come after every button field above is assigned, since setMenuOpen dereferences
        // them all; menuOpen starts false, so this lays out the closed state.
        this.setMenuOpen(this.menuOpen, false);
        
        // With no cached list, a cancelable progress dialog covers the TopListLoader thread;
        // otherwise rows are built right away on the UI thread.
        if (this.items == null || this.items.size()<=0) {
        	progressDialog = ProgressDialog.show(this, "", this.loadingText, true, true);
	        progressDialog.setOnCancelListener(new TopListCancelListener(this));
	        new Thread(new TopListLoader(this)).start();
		} else {
			this.refreshList();
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the menu is open, back only closes it; otherwise it returns to MainActivity with
		// the zoom transition and finishes.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) { 
			if (this.menuOpen) {
				this.menuOpen = false;
			    setMenuOpen(this.menuOpen, true);
			} else {
				Intent i = new Intent(TopListActivity.this, MainActivity.class);				 
				i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(i);
				this.overridePendingTransition(R.anim.zoom_exit, R.anim.zoom_enter);
				finish();	
			}
		} 
		return false;
	}
}

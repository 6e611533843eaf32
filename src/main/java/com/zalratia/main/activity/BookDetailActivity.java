/*
 * Shows the detail screen for the book held in MyApp settings as currentBook: title, author,
 * narrator, episode count, cover, price and the follow, favorite and purchase buttons. onCreate
 * wires the buttons and sizes every panel to the width in AppState.shareType. onStart then reads
 * the intent extras into fields, many of them static, so they outlive this instance. It fills the
 * views, works out the purchase state with Session.resolveStatus and refreshPriceView, and starts
 * background loader threads. The static helpers near the end are called with the activity as an
 * argument; each shows the shared progress dialog and starts a task thread, and the Handler fields
 * are built from this activity. The back key uses the saved navigation fields to reopen the screen
 * that led here, and refreshPanel slides the left menu panel in and out according to panelOpen.
 */
package com.zalratia.main.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Session;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.StorageUtils;
import com.zalratia.main.util.DownloadCache;
import com.zalratia.main.util.ImageLoader;
import com.zalratia.main.util.ListenHistory;
import com.zalratia.main.util.PlaybackPrefs;
import com.zalratia.main.util.RecordCache;
import com.zalratia.main.util.RecordDao;
import com.zalratia.main.util.UserConfigPrefs;

/**
 * Holds its state in two kinds of fields. The static ones keep their values across instances and
 * are only overwritten when a matching extra arrives; the instance ones are rebuilt each time the
 * activity is created.
 */
public class BookDetailActivity extends BaseActivity {
    /**
     * Name of the screen that opened this one, taken from the "fromactivity" extra in onStart.
     * Because it is static and only replaced when that extra is present, an intent without the
     * extra keeps the previous value, and onKeyDown and onStart still branch on it.
     */
    static String fromActivity = "";
    /**
     * Return argument for TopListActivity, set only when fromActivity is "top" and the "topname"
     * extra is present.
     */
    private static String topName = "";
    /**
     * Category position passed back to BookCityActivity as "item"; updated only when type is
     * "category".
     */
    private static int itemIndex = 0;
    /**
     * Book-city listing type, "category" or "keywords", which decides whether itemIndex or keyword
     * is refreshed from the extras.
     */
    private static String bookType = "";
    private static String keyword = "";
    /**
     * Book restored as current by onStart when returntype is "close". The back key clears it,
     * except when returnType is "new".
     */
    static BookDetail pendingRecord = null;
    /**
     * Built and shown by showPurchaseDialog, and only for bookState 1 or 2.
     */
    Dialog purchaseDialog;
    Context appContext;
    private Button backButton;
    private Button menuButton;
    private Button adButton;
    private Button shelfButton;
    private ImageView coverImage;
    private ImageView buyImage;
    private ImageView statusImage;
    private ImageView vipImage;
    private TextView titleText;
    private TextView authorText;
    private TextView narratorText;
    private RelativeLayout priceLayout;
    private TextView priceText;
    private TextView priceLabelText;
    private TextView countText;
    private TextView descriptionText;

    private Button shareButton;

    Button favoriteButton;
    Button followButton;
    private Button purchaseButton, subscribeButton, commentButton, collectButton;
    private Button homeTab, myListenTab, myBookTab, purchaseTab, downloadTab, settingsTab, moreTab;
    TextView commentCountText;

    /**
     * True while the left menu panel is slid in; the back key closes the panel before it leaves
     * the screen.
     */
    public boolean panelOpen = false;
    private boolean loaded = false;
    /**
     * Set only when the "returnactivity" extra is present. returnType "new" sends the back key to
     * BookPartActivity, and "close" restores pendingRecord.
     */
    String returnActivity = "";
    private String returnType = "";
    /**
     * Parsed from currentBook.collectFlag in onStart. If parsing fails it keeps its previous
     * value, starting at 0, and 0 selects the unfilled favorite image.
     */
    int purchaseFlag = 0;
    // 0: free, 1 and 2: paid (2 also shows the VIP mark), 3: already bought
    int bookState = 0;
    /**
     * Recomputed by refreshPriceView from the signed-in record cache or the local listen history.
     */
    boolean isFavorite = false;

    /**
     * Compared with the exact string "false". Any other value makes a paid book (state 1 or 2)
     * show as bought, with the purchase button disabled.
     */
    String isAllowed = "false";
    String extraNote = "";
    /**
     * balance is in base price units; showPurchaseDialog multiplies it by vcReverseRatio to show
     * coins.
     */
    float balance = 0, unusedRate = 0, discountRate = 0;
    /**
     * Conversion rates between base price and coins; onCreate replaces both with stored
     * preferences, using these same values as defaults. Example: price "5" times 10.0 is shown as
     * 50 coins.
     */
    float vcRatio = 0.1f;
    float vcReverseRatio = 10.0f;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_detail);

        // Context kept for code that needs it after onCreate returns.
        appContext = this;

        adLoader = new RecordDao(this);
        bookList = new ListenHistory(this);
        chapterDao = new DownloadCache(this);
        historyDao = new RecordCache(this);

        UserConfigPrefs preferences = new UserConfigPrefs(this);
        // Keys "vc_ratio" and "vc_reverseRatio"; the fallbacks repeat the field initializers, so a
        // missing key changes nothing.
        vcRatio = preferences.getFloat2("vc_ratio", 0.1f);
        vcReverseRatio = preferences.getFloat2("vc_reverseRatio", 10.0f);

        // The loader must be initialised before onStart calls imageLoader.display for the cover.
        imageLoader.init(this);

        // Each side-panel tab gets its own listener object holding this activity; refreshPanel
        // later swaps their images to mark the current page.
        homeTab = (Button) findViewById(R.id.mainTab1);
        homeTab.setOnClickListener(new BookDetailTabClickListener(this));
        myListenTab = (Button) findViewById(R.id.mainTab2);
        myListenTab.setOnClickListener(new BookDetailTypeClickListener(this));
        myBookTab = (Button) findViewById(R.id.mainTab3);
        myBookTab.setOnClickListener(new BookDetailCategoryClickListener(this));
        purchaseTab = (Button) findViewById(R.id.mainTab4);
        purchaseTab.setOnClickListener(new BookDetailModeClickListener(this));
        downloadTab = (Button) findViewById(R.id.mainTab5);
        downloadTab.setOnClickListener(new BookDetailOrderTwoListener(this));
        settingsTab = (Button) findViewById(R.id.mainTab6);
        settingsTab.setOnClickListener(new BookDetailOrderOneListener(this));
        moreTab = (Button) findViewById(R.id.leftPanelButton6);
        moreTab.setOnClickListener(new BookDetailOffersClickListener2(this));

        backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(new BookDetailBackKeyListener(this));

        menuButton = (Button) findViewById(R.id.menuButton);
        menuButton.setOnClickListener(new BookDetailToggleListener(this));
        adButton = (Button) findViewById(R.id.reloadButton);
        // refreshPanel calls this again when the panel closes, because opening the panel replaces
        // this button's click listener with a collapse listener.
        setupPlayButton(adButton, true, "bookdetail");

        shelfButton = (Button) findViewById(R.id.shelfButton);
        shelfButton.setOnClickListener(new BookDetailRefreshListener(this));

        // The width comes from AppState.shareType and is written into the layout params of each
        // full-width container, so they all share one width.
        int screenWidth = AppState.shareType;
        RelativeLayout mainPanel = (RelativeLayout) findViewById(R.id.rightPanel);
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mainPanel.getLayoutParams();
        rp.width = screenWidth;
        mainPanel.setLayoutParams(rp);

        RelativeLayout listenContainer = (RelativeLayout) findViewById(R.id.detailcontainer);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) listenContainer.getLayoutParams();
        lp.width = screenWidth;
        listenContainer.setLayoutParams(lp);

        LinearLayout topPanel = (LinearLayout) findViewById(R.id.top_panel);
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) topPanel.getLayoutParams();
        lp2.width = screenWidth;
        topPanel.setLayoutParams(lp2);

        LinearLayout topPanelLeft = (LinearLayout) findViewById(R.id.menuContainer2);
        LinearLayout.LayoutParams lp2a = (LinearLayout.LayoutParams) topPanelLeft.getLayoutParams();
        lp2a.width = screenWidth;
        topPanelLeft.setLayoutParams(lp2a);

        RelativeLayout controlContainer = (RelativeLayout) findViewById(R.id.leftPanelLayout);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) controlContainer.getLayoutParams();
        lp3.width = screenWidth;
        controlContainer.setLayoutParams(lp3);

        LinearLayout bottomPanel = (LinearLayout) findViewById(R.id.bottomGroup);
        RelativeLayout.LayoutParams rp2 = (RelativeLayout.LayoutParams) bottomPanel.getLayoutParams();
        rp2.width = screenWidth;
        bottomPanel.setLayoutParams(rp2);

        // These two containers are looked up by raw resource id and each given half the width, so
        // they split the row between them.
        RelativeLayout menuButtonContainer = (RelativeLayout) findViewById(2131427512);
        LinearLayout.LayoutParams lpMenu = (LinearLayout.LayoutParams) menuButtonContainer.getLayoutParams();
        lpMenu.width = screenWidth / 2;
        menuButtonContainer.setLayoutParams(lpMenu);

        RelativeLayout shelfButtonContainer = (RelativeLayout) findViewById(2131427514);
        LinearLayout.LayoutParams lpShelf = (LinearLayout.LayoutParams) shelfButtonContainer.getLayoutParams();
        lpShelf.width = screenWidth / 2;
        shelfButtonContainer.setLayoutParams(lpShelf);

        RelativeLayout bottomPanel2 = (RelativeLayout) findViewById(R.id.navButton3b);
        RelativeLayout.LayoutParams rp3 = (RelativeLayout.LayoutParams) bottomPanel2.getLayoutParams();
        rp3.width = screenWidth;
        bottomPanel2.setLayoutParams(rp3);

        RelativeLayout leftPanel = (RelativeLayout) findViewById(R.id.leftPanel);
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) leftPanel.getLayoutParams();
        // Scales the left panel by the ratio of two dimension resources. Example: left_panel_width
        // 200 and main_panel_width 480 with a width of 720 gives (200 / 480) * 720 = 300 px.
        // refreshPanel computes the same value as its slide offset.
        lp4.width = (int) (getResources().getDimension(R.dimen.left_panel_width) / getResources().getDimension(R.dimen.main_panel_width) * screenWidth);
        leftPanel.setLayoutParams(lp4);

        LinearLayout.LayoutParams lp9 = (LinearLayout.LayoutParams) adButton.getLayoutParams();
        // The left margin centres the button: with a width of 720 and a button width of 160 it is
        // (720 - 160) / 2 = 280. The params object is changed in place, without a later
        // setLayoutParams call.
        lp9.setMargins((int) (screenWidth-getResources().getDimension(R.dimen.adview_button_width))/2, 0, 0, 0);


        // Lays the panel out closed without animation and highlights the tab for
        // MainActivity.currentPage.
        refreshPanel(panelOpen, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the VM for a garbage collection after the activity is torn down.
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the first back event of a key press. The method returns false for every
        // key and never calls the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // With the panel open, the back key only closes it (animated) and stays on this
            // screen.
            if (panelOpen) {
                panelOpen = false;
                refreshPanel(panelOpen, true);
            } else {
                Intent intent = new Intent();
                // A "new" return goes to BookPartActivity and forwards fromActivity. pendingRecord
                // is left intact on this path.
                if (returnType.equals("new")) {
                    intent.setClass(this, BookPartActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("fromactivity", fromActivity);
                    intent.putExtras(bundle);
                } else {
                    // Every other return drops pendingRecord and picks the destination from
                    // fromActivity, passing back the saved static arguments.
                    pendingRecord=null;
                    if (fromActivity.equals("bookcity")) {
                        intent.setClass(this, BookCityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", bookType);
                        bundle.putInt("item", itemIndex);
                        bundle.putString("keyword", keyword);
                        intent.putExtras(bundle);
                    } else if (fromActivity.equals("top")) {
                        intent.setClass(this, TopListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("topname", topName);
                        intent.putExtras(bundle);
                    } else if (fromActivity.equals("mydownload")) {
                        // Setting the static MainActivity.currentPage before starting MainActivity
                        // picks the page; refreshPanel also reads this value to highlight tabs.
                        MainActivity.currentPage = MainActivity.PAGE_RECORD;
                        intent.setClass(this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                    } else if (fromActivity.equals("mybook")) {
                        MainActivity.currentPage = MainActivity.PAGE_BOOK;
                        intent.setClass(this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                    } else if (fromActivity.equals("mylisten")) {
                        MainActivity.currentPage = MainActivity.PAGE_LISTEN;
                        intent.setClass(this, MainActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                    } else if (fromActivity.equals("mypurchase")) {
                        intent.setClass(this, MyPurchaseActivity.class);
                        Bundle bundle = new Bundle();
                        intent.putExtras(bundle);
                    } else if (fromActivity.equals("main")) {
                        MainActivity.currentPage = MainActivity.PAGE_HOME;
                        intent.setClass(this, MainActivity.class);
                    } else {
                        // An unknown or empty fromActivity opens MainActivity and leaves
                        // currentPage unchanged.
                        intent.setClass(this, MainActivity.class);
                    }
                }
                // Starts the destination with a custom transition, then finishes this activity.
                startActivity(intent);
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The extras are read in onStart, so they are applied again each time the activity returns
        // to the foreground with the same intent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("fromactivity")) {
                fromActivity = bundle.getString("fromactivity");
            }
            System.out.println("fromactivity=" + fromActivity);
            // For the book city, the type is read first; it decides whether the category index or
            // the search keyword is refreshed.
            if (fromActivity.equals("bookcity")) {
                if (bundle.containsKey("type")) {
                    bookType = bundle.getString("type");
                }
                if (bookType.equals("category")) {
                    if (bundle.containsKey("item")) {
                        itemIndex = bundle.getInt("item");
                    }
                } else if (bookType.equals("keywords")) {
                    if (bundle.containsKey("keyword")) {
                        keyword = bundle.getString("keyword");
                    }

                }
            } else if (fromActivity.equals("top")) {
                if (bundle.containsKey("topname")) {
                    topName = bundle.getString("topname");
                }
            }

            // The return-related extras are read only when "returnactivity" is present; otherwise
            // returnType and isAllowed keep their earlier values.
            if (bundle.containsKey("returnactivity")) {
                returnActivity = bundle.getString("returnactivity");
                if (bundle.containsKey("returntype")) {
                    returnType = bundle.getString("returntype");
                }
                if (bundle.containsKey("isAllow")) {
                    isAllowed = bundle.getString("isAllow");
                }
                if (returnType.equals("close")) {
                    // Restores the remembered book as current only if one was stored; a null
                    // pendingRecord leaves the current book as it is.
                    if (pendingRecord != null) {
                        MyApp.getInstance().settings.setCurrentBook(pendingRecord);
                    }
                }
            }
        }


        // With no current book, falls back to the program saved in PlaybackPrefs and clears it, so
        // it is used only once. If that is also null, it opens MainActivity and returns early, so
        // the code below never reads a null book.
        if (MyApp.getInstance().settings.currentBook == null) {
            PlaybackPrefs preferences = new PlaybackPrefs(this);
            MyApp.getInstance().settings.currentBook = preferences.getCurrentProgram();
            preferences.clearCurrentProgram();
            if (MyApp.getInstance().settings.currentBook == null) {
                startActivity(new Intent(BookDetailActivity.this, MainActivity.class));
                overridePendingTransition(0, R.anim.fade_focus_next);
                finish();
                return;
            }
        }

        titleText = (TextView) findViewById(R.id.book_name);
        titleText.setText(MyApp.getInstance().settings.currentBook.title);
        // When the title wraps to more than one line, each info block below has its top margin
        // halved, for example 20 px to 10 px, pulling the blocks up under the taller title.
        int lc1 = titleText.getLineCount();
        authorText = (TextView) findViewById(R.id.book_author);
        authorText.setText("作者：" + MyApp.getInstance().settings.currentBook.author);
        LinearLayout l3 = (LinearLayout) findViewById(R.id.left_author_container);
        if (lc1 > 1) {
            LinearLayout.LayoutParams ttl = (LinearLayout.LayoutParams) l3.getLayoutParams();
            ttl.topMargin = ttl.topMargin / 2;
            l3.setLayoutParams(ttl);
        }
        narratorText = (TextView) findViewById(R.id.book_narrator);
        narratorText.setText("播音：" + MyApp.getInstance().settings.currentBook.narrator);
        LinearLayout l4 = (LinearLayout) findViewById(R.id.left_narrator_container);
        if (lc1 > 1) {
            LinearLayout.LayoutParams ttl = (LinearLayout.LayoutParams) l4.getLayoutParams();
            ttl.topMargin = ttl.topMargin / 2;
            l4.setLayoutParams(ttl);
        }
        countText = (TextView) findViewById(R.id.book_count);
        String strStatus = "";
        // A status of exactly "0" shows 连载中 (ongoing); null or any other value shows 已完结
        // (finished).
        if (MyApp.getInstance().settings.currentBook.status != null && MyApp.getInstance().settings.currentBook.status.equals("0")) {
            strStatus = "连载中";
        } else {
            strStatus = "已完结";
        }
        // Example: chapterCount 120 with status "0" gives 共120集/连载中, that is 120 episodes,
        // ongoing.
        countText.setText("共" + MyApp.getInstance().settings.currentBook.chapterCount + "集/" + strStatus);
        LinearLayout l5 = (LinearLayout) findViewById(R.id.left_info_container);
        if (lc1 > 1) {
            LinearLayout.LayoutParams ttl = (LinearLayout.LayoutParams) l5.getLayoutParams();
            ttl.topMargin = ttl.topMargin / 2;
            l5.setLayoutParams(ttl);
        }

        LinearLayout descContainer = (LinearLayout) findViewById(R.id.descriptionContainer);
        if (lc1 > 1) {
            LinearLayout.LayoutParams ttl = (LinearLayout.LayoutParams) descContainer.getLayoutParams();
            ttl.topMargin = ttl.topMargin / 2;
            descContainer.setLayoutParams(ttl);
        }
        descriptionText = (TextView) findViewById(R.id.book_description);
        descriptionText.setText(MyApp.getInstance().settings.currentBook.description);

        commentCountText = (TextView) findViewById(2131427412);
        // The raw comment count is formatted by StorageUtils.formatCount before it is wrapped as
        // 评论(n).
        String commentCount = StorageUtils.formatCount(MyApp.getInstance().settings.currentBook.commentCount);
        commentCountText.setText("评论(" + commentCount + ")");

        coverImage = (ImageView) findViewById(R.id.book_cover);
        buyImage = (ImageView) findViewById(R.id.buy_image);
        statusImage = (ImageView) findViewById(R.id.status_image);
        vipImage = (ImageView) findViewById(R.id.vip_image);
        // OutOfMemoryError while setting images is caught and ignored, so the screen still builds
        // with whatever images loaded.
        try {
            coverImage.setBackgroundResource(R.drawable.cover_default);
            statusImage.setImageResource(R.drawable.operation_free);
        } catch (OutOfMemoryError e) {
        }
        priceText = (TextView) findViewById(R.id.price_text);
        priceLabelText = (TextView) findViewById(R.id.vc_name_text);
        priceLayout = (RelativeLayout) findViewById(R.id.price_text_container);

        // display cover image
        int headerWidth = StorageUtils.dpToPx(this, 120.0f);
        int headerHeight = StorageUtils.dpToPx(this, 150.0f);
        imageLoader.display(MyApp.getInstance().settings.currentBook.coverUrl, coverImage, headerWidth, headerHeight);
        StorageUtils.startFadeAnimation(coverImage);

        favoriteButton = (Button) findViewById(R.id.favoriteButton);
        favoriteButton.setOnClickListener(new BookDetailPlayListener(this));

        shareButton = (Button) findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new BookDetailEpisodeListListener(this));

        followButton = (Button) findViewById(R.id.followButton);
        // Signed-in users get the follow state from the settings bookmarks; otherwise
        // RecordDao.exists checks the local records.
        if (MyApp.getInstance().settings.isUserSignedIn()) {
            if (MyApp.getInstance().settings.hasBookmark(MyApp.getInstance().settings.currentBook)) {
                followButton.setBackgroundResource(R.drawable.xml_button_image_detail_follow_on);
            } else {
                followButton.setBackgroundResource(R.drawable.xml_button_image_detail_follow_off);
            }
        } else {
            if (RecordDao.exists(MyApp.getInstance().settings.currentBook)) {
                followButton.setBackgroundResource(R.drawable.xml_button_image_detail_follow_on);
            } else {
                followButton.setBackgroundResource(R.drawable.xml_button_image_detail_follow_off);
            }
        }
        followButton.setOnClickListener(new BookDetailCollectListener(this));

        purchaseButton = (Button) findViewById(R.id.purchaseButton);
        purchaseButton.setOnClickListener(new BookDetailPayClickListener(this));

        subscribeButton = (Button) findViewById(R.id.downloadButton);
        subscribeButton.setOnClickListener(new BookDetailDownloadListener(this));

        commentButton = (Button) findViewById(R.id.commentButton);
        commentButton.setOnClickListener(new BookDetailCommentListener(this));

        collectButton = (Button) findViewById(R.id.collectButton);
        try {
            // A null or non-numeric collectFlag throws; the exception is swallowed and
            // purchaseFlag keeps its previous value.
            purchaseFlag = Integer.parseInt(MyApp.getInstance().settings.currentBook.collectFlag);
        } catch (Exception e) {

        }
        if (purchaseFlag == 0) {
            collectButton.setBackgroundResource(R.drawable.xml_button_image_favorite);
        } else {
            collectButton.setBackgroundResource(R.drawable.xml_button_image_favorite_on);
        }
        collectButton.setOnClickListener(new BookDetailRelatedBooksListener(this));

        // refreshPriceView resolves bookState again itself, so it stays correct when called later
        // on its own.
        bookState = Session.resolveStatus(MyApp.getInstance().settings.currentBook);
        refreshPriceView();

        // While AppState.isPlaying is true, only the status load runs; none of the other loaders
        // below are started.
        if (AppState.isPlaying) {
            loadBookDetail();
        } else {
            // Fuller book info is fetched in the background only when the user came from one of
            // the three library screens.
            if (fromActivity.equals("mybook") || fromActivity.equals("mylisten") || fromActivity.equals("mydownload")) {
                new Thread(new BookDetailInfoLoader(this)).start();
            }
            // The episode list is fetched when it is null or empty.
            if (MyApp.getInstance().settings.currentBook.episodes==null || MyApp.getInstance().settings.currentBook.episodes.size()<=0) {
                new Thread(new BookDetailListLoader(this)).start();
            }
            // A non-empty bookUrl goes straight to loadBookInfo; otherwise a login task runs
            // first, behind a cancellable progress dialog.
            if (MyApp.getInstance().settings.bookUrl != null && MyApp.getInstance().settings.bookUrl.length() > 0) {
                loadBookInfo();
            } else {
                if (progressDialog == null || !progressDialog.isShowing()) {
                    // The dialog is shown only when the window has focus, but the task thread
                    // starts either way.
                    if (hasWindowFocus()) {
                        progressDialog = ProgressDialog.show(BookDetailActivity.this, "", loadingText, true, true);
                        progressDialog.setOnCancelListener(new BookDetailSecondCancelListener(this));
                    }
                }
                new Thread(new BookDetailLoginTask(this)).start();
            }
        }
    }

    /**
     * Resets all seven tab images, then marks the one for MainActivity.currentPage. PAGE_LOGIN and
     * PAGE_ACCOUNT both mark the purchase tab, and any other page marks home.
     */
    final void refreshPanel(boolean open, boolean anim) {
        homeTab.setBackgroundResource(R.drawable.button_home);
        myListenTab.setBackgroundResource(R.drawable.button_my_listen);
        myBookTab.setBackgroundResource(R.drawable.button_my_book);
        purchaseTab.setBackgroundResource(R.drawable.button_purchase);
        downloadTab.setBackgroundResource(R.drawable.button_download);
        moreTab.setBackgroundResource(R.drawable.button_help);
        settingsTab.setBackgroundResource(R.drawable.button_settings);
        if (MainActivity.currentPage == MainActivity.PAGE_HOME) {
            homeTab.setBackgroundResource(R.drawable.button_home_on);
        } else if (MainActivity.currentPage == MainActivity.PAGE_LISTEN) {
            myListenTab.setBackgroundResource(R.drawable.button_my_listen_on);
        } else if (MainActivity.currentPage == MainActivity.PAGE_BOOK) {
            myBookTab.setBackgroundResource(R.drawable.button_my_book_on);
        } else if (MainActivity.currentPage == MainActivity.PAGE_LOGIN) {
            purchaseTab.setBackgroundResource(R.drawable.button_purchase_on);
        } else if (MainActivity.currentPage == MainActivity.PAGE_ACCOUNT) {
            purchaseTab.setBackgroundResource(R.drawable.button_purchase_on);
        } else if (MainActivity.currentPage == MainActivity.PAGE_RECORD) {
            downloadTab.setBackgroundResource(R.drawable.button_download_on);
        } else if (MainActivity.currentPage == MainActivity.PAGE_SETTINGS) {
            settingsTab.setBackgroundResource(R.drawable.button_settings_on);
        } else {
            homeTab.setBackgroundResource(R.drawable.button_home_on);
        }

        RelativeLayout leftPanel = (RelativeLayout) findViewById(R.id.leftPanel);
        RelativeLayout mainPanel = (RelativeLayout) findViewById(R.id.rightPanel);
        // Same width formula as in onCreate. When closed, a left margin of minus that width moves
        // the panel fully off screen; when open, the margin is 0. The slide animations play only
        // when anim is true and the panel is closing.
        int unit = (int) (getResources().getDimension(R.dimen.left_panel_width) / getResources().getDimension(R.dimen.main_panel_width) * AppState.shareType);
        RelativeLayout.LayoutParams rp3 = (RelativeLayout.LayoutParams) leftPanel.getLayoutParams();
        if (!open) {
            menuButton.setBackgroundResource(R.drawable.button_expand);
            if (anim) {
                Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.main_left_scale);
                leftPanel.setAnimation(animation1);
                Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.main_right_scale);
                mainPanel.setAnimation(animation2);
            }
            rp3.setMargins(-1 * unit, 0, 0, 0);
        } else {
            menuButton.setBackgroundResource(R.drawable.button_collapse);
            rp3.setMargins(0, 0, 0, 0);
        }

        RelativeLayout listenContainer = (RelativeLayout) findViewById(R.id.rightPanel);
        RelativeLayout topPanel = (RelativeLayout) findViewById(R.id.detailcontainer);
        LinearLayout leftPanelContainer = (LinearLayout) findViewById(R.id.top_panel);
        LinearLayout rightPanelContainer = (LinearLayout) findViewById(2131427399);
        LinearLayout leftPanelContainer2 = (LinearLayout) findViewById(R.id.menuContainer2);
        ImageView mainScreen = (ImageView) findViewById(R.id.rightPanelTransparentOverlay);
        RelativeLayout descContainer = (RelativeLayout) findViewById(R.id.leftPanelLayout);

        // Closed: the main containers are enabled, the shaded overlay is hidden, the layout click
        // is removed and the play button's normal behaviour is restored.
        if (!open) {
            listenContainer.setEnabled(true);
            topPanel.setEnabled(true);
            leftPanelContainer.setEnabled(true);
            rightPanelContainer.setEnabled(true);
            leftPanelContainer2.setEnabled(true);
            mainScreen.setVisibility(View.GONE);
            mainScreen.setBackgroundDrawable(null);
            descContainer.setOnClickListener(null);
            setupPlayButton(adButton, true, "bookdetail");
        } else {
            // Open: the main containers are disabled and the overlay is shown. A tap on the layout
            // or the ad button now collapses the panel.
            listenContainer.setEnabled(false);
            topPanel.setEnabled(false);
            leftPanelContainer.setEnabled(false);
            rightPanelContainer.setEnabled(false);
            leftPanelContainer2.setEnabled(false);
            mainScreen.setVisibility(View.VISIBLE);
            mainScreen.setBackgroundResource(R.drawable.main_panel_hideshadow);

            descContainer.setOnClickListener(new BookDetailToggleClickListener(this));
            adButton.setOnClickListener(new BookDetailCollapseListener(this));
        }
        // Set in both states, but the overlay is GONE while closed, so it only receives taps while
        // the panel is open.
        mainScreen.setOnClickListener(new BookDetailCollapseAltListener(this));
    }

    final void refreshPriceView() {
        // Hides every price element and clears both texts first, so each call starts blank and
        // only the matching branch below shows anything. A bookState outside 0 to 3 leaves them
        // all hidden.
        buyImage.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
        vipImage.setVisibility(View.GONE);
        priceLayout.setVisibility(View.GONE);
        priceText.setText("");
        priceLabelText.setText("");

        bookState = Session.resolveStatus(MyApp.getInstance().settings.currentBook);
        if (bookState == 0) {
            statusImage.setVisibility(View.VISIBLE);
            try {
                statusImage.setImageResource(R.drawable.operation_free);
            } catch (OutOfMemoryError e) {
            }

            buyImage.setEnabled(false);
            priceLayout.setVisibility(View.VISIBLE);
            // Free books show blank spaces as the price and 免费 (free) as the label.
            priceText.setText("    ");
            priceLabelText.setTextColor(getResources().getColorStateList(R.color.vc_text2));
            priceLabelText.setText("免费");
        } else if (bookState == 1) {
            if (isAllowed.equals("false")) {
                statusImage.setVisibility(View.VISIBLE);
                try {
                    statusImage.setImageResource(R.drawable.operation_free);
                } catch (OutOfMemoryError e) {
                }

                buyImage.setEnabled(true);
                priceLayout.setVisibility(View.VISIBLE);
                priceText.setTextColor(getResources().getColorStateList(R.color.vc_text));
                // The price string is parsed as an int, multiplied by vcReverseRatio and
                // truncated: "5" times 10.0 gives 50. A non-numeric price throws
                // NumberFormatException, which is not caught here.
                int coins = (int)(Integer.parseInt(MyApp.getInstance().settings.currentBook.price) * vcReverseRatio);
                priceText.setText(new StringBuilder().append(coins).toString());
                priceLabelText.setTextColor(getResources().getColorStateList(R.color.vc_text));
                priceLabelText.setText(AppState.coinName);
            } else {
                statusImage.setVisibility(View.VISIBLE);
                try {
                    statusImage.setImageResource(R.drawable.operation_free);
                } catch (OutOfMemoryError e) {
                }

                buyImage.setEnabled(false);
                priceLayout.setVisibility(View.VISIBLE);
                priceText.setText("  ");
                priceLabelText.setTextColor(getResources().getColorStateList(R.color.vc_text2));
                priceLabelText.setText("已购买");
            }
        } else if (bookState == 2) {
            // State 2 works like state 1 but uses its own colour, a status image given by raw id,
            // and the VIP mark.
            if (isAllowed.equals("false")) {
                statusImage.setVisibility(View.VISIBLE);
                try {
                    statusImage.setImageResource(2130837826);
                } catch (OutOfMemoryError e) {
                }

                buyImage.setEnabled(true);
                vipImage.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.VISIBLE);
                priceText.setTextColor(getResources().getColorStateList(R.color.vc_text3));
                int coins = (int)(Integer.parseInt(MyApp.getInstance().settings.currentBook.price) * vcReverseRatio);
                priceText.setText(new StringBuilder().append(coins).toString());
                priceLabelText.setTextColor(getResources().getColorStateList(R.color.vc_text3));
                priceLabelText.setText(AppState.coinName);
            } else {
                statusImage.setVisibility(View.VISIBLE);
                try {
                    statusImage.setImageResource(R.drawable.operation_free);
                } catch (OutOfMemoryError e) {
                }

                buyImage.setEnabled(false);
                priceLayout.setVisibility(View.VISIBLE);
                priceText.setText("  ");
                priceLabelText.setTextColor(getResources().getColorStateList(R.color.vc_text2));
                priceLabelText.setText("已购买");
            }
        } else if (bookState == 3) {
            statusImage.setVisibility(View.VISIBLE);
            try {
                statusImage.setImageResource(R.drawable.operation_free);
            } catch (OutOfMemoryError e) {
            }

            buyImage.setEnabled(false);
            priceLayout.setVisibility(View.VISIBLE);
            priceText.setText("  ");
            priceLabelText.setTextColor(getResources().getColorStateList(R.color.vc_text2));
            priceLabelText.setText("已购买");
        }
        // Signed-in users get the favorite state from RecordCache; otherwise ListenHistory is
        // checked, both keyed by the book URL.
        if (MyApp.getInstance().settings.isUserSignedIn()) {
            isFavorite = RecordCache.hasRecord(MyApp.getInstance().settings.currentBook.bookUrl);
        }
        else {
            isFavorite = ListenHistory.hasListen(MyApp.getInstance().settings.currentBook.bookUrl);
        }
        // The button is looked up again, so refreshPriceView also works on the reference set in
        // onStart.
        favoriteButton = (Button) findViewById(R.id.favoriteButton);
        if (isFavorite) {
            try {
                favoriteButton.setBackgroundResource(R.drawable.xml_button_image_detail_favorite_on);
            } catch (Exception e) {

            }
        } else {
            try {
                favoriteButton.setBackgroundResource(R.drawable.xml_button_image_detail_favorite_off);
            } catch (Exception e) {
            }
            // A book that is not a favorite, is paid (state 1 or 2) and is not yet allowed gets
            // the coin variant of the favorite image.
            if (bookState != 0) {
                if (bookState == 1) {
                    if (isAllowed.equals("false")) {
                        try {
                            favoriteButton.setBackgroundResource(R.drawable.xml_button_image_detail_vcfavorite_off);
                        } catch (Exception e) {
                        }
                    }
                } else if (bookState == 2) {

                    if (isAllowed.equals("false")) {
                        try {
                            favoriteButton.setBackgroundResource(R.drawable.xml_button_image_detail_vcfavorite_off);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        // The purchase button is enabled only for states 1 and 2 with isAllowed "false"; every
        // other case shows a disabled download image.
        if (bookState == 0) {
            try {
                purchaseButton.setBackgroundResource(R.drawable.xml_button_image_detail_download_off);
            } catch (Exception e) {
            }
            purchaseButton.setEnabled(false);
        } else if (bookState == 1) {
            if (isAllowed.equals("false")) {
                try {
                    purchaseButton.setBackgroundResource(R.drawable.xml_button_image_detail_vcdownload);
                } catch (Exception e) {
                }
                purchaseButton.setEnabled(true);
            } else {
                try {
                    purchaseButton.setBackgroundResource(R.drawable.xml_button_image_detail_download);
                } catch (Exception e) {
                }
                purchaseButton.setEnabled(false);
            }
        } else if (bookState == 2) {
            if (isAllowed.equals("false")) {
                try {
                    purchaseButton.setBackgroundResource(R.drawable.xml_button_image_detail_vipdownload);
                } catch (Exception e) {
                }
                purchaseButton.setEnabled(true);
            } else {
                try {
                    purchaseButton.setBackgroundResource(R.drawable.xml_button_image_detail_download);
                } catch (Exception e) {
                }
                purchaseButton.setEnabled(false);
            }
        } else if (bookState == 3) {
            try {
                purchaseButton.setBackgroundResource(R.drawable.xml_button_image_detail_download);
            } catch (Exception e) {
            }
            purchaseButton.setEnabled(false);
        }
    }

    /**
     * Shows a cancellable dialog when none is showing and the window has focus, then loads the
     * book info on a new thread holding this activity.
     */
    final void loadBookInfo() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            if (hasWindowFocus()) {
                progressDialog = ProgressDialog.show(BookDetailActivity.this, "", loadingText, true, true);
                progressDialog.setOnCancelListener(new BookDetailThirdCancelListener(this));
            }
        }
        new Thread(new BookDetailInfoTask(this)).start();
    }

    /**
     * Same pattern as loadBookInfo, but the dialog has no cancel listener and the status task runs
     * instead.
     */
    final void loadBookDetail() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            if (hasWindowFocus()) {
                progressDialog = ProgressDialog.show(BookDetailActivity.this, "", loadingText, true, true);
            }
        }
        new Thread(new BookDetailStatusTask(this)).start();
    }

    /**
     * Each static helper takes the activity explicitly. It shows the shared progress dialog only
     * if none is showing and the window has focus, then starts its task on a new thread.
     */
    static void startReload(BookDetailActivity activity) {
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            if (activity.hasWindowFocus()) {
                activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
            }
        }
        new Thread(new BookDetailReloadTask(activity)).start();
    }

    /**
     * Resets AppState.updateFlag and closes the panel with animation, sets MainActivity's static
     * page and menu flags, then brings MainActivity to the front. FLAG_ACTIVITY_REORDER_TO_FRONT
     * reuses an existing instance in the task instead of stacking a new one, and this activity
     * finishes.
     */
    static void openMainPage(BookDetailActivity activity, int page) {
        AppState.updateFlag = 0;
        activity.panelOpen = false;
        activity.refreshPanel(activity.panelOpen, true);
        MainActivity.currentPage = page;
        MainActivity.menuOpen = false;
        MainActivity.drawerOpen = false;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Redraws the panel in the given state with animation without changing panelOpen, so the
     * caller must keep that field in step.
     */
    static void updatePanel(BookDetailActivity activity, boolean open) {
        activity.refreshPanel(open, true);
    }

    static void startQueryTask(BookDetailActivity activity) {
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            if (activity.hasWindowFocus()) {
                activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
            }
        }
        new Thread(new BookDetailQueryTask(activity)).start();
    }

    /**
     * Runs its task with no progress dialog.
     */
    static void startBackgroundTask(BookDetailActivity activity) {
        new Thread(new BookDetailBackgroundTask(activity)).start();
    }

    /**
     * Does nothing unless the book is paid (state 1 or 2). Balance, cost and remainder are all
     * shown in coins, that is, base units times vcReverseRatio.
     */
    static void showPurchaseDialog(BookDetailActivity activity) {
        if (activity.bookState == 1 || activity.bookState == 2) {
            activity.purchaseDialog = new Dialog(activity, 2131296257);
            activity.purchaseDialog.setContentView(2130903051);
            TextView balanceText = (TextView) activity.purchaseDialog.findViewById(2131427395);
            Button topButton = (Button) activity.purchaseDialog.findViewById(2131427421);
            TextView costText = (TextView) activity.purchaseDialog.findViewById(2131427423);
            TextView remainText = (TextView) activity.purchaseDialog.findViewById(2131427425);
            topButton.setOnClickListener(new PurchaseDialogButtonListener(activity));
            Button confirmButton = (Button) activity.purchaseDialog.findViewById(2131427426);
            confirmButton.setOnClickListener(new PurchaseDialogConfirmListener(activity));
            Button cancelButton = (Button) activity.purchaseDialog.findViewById(2131427427);
            cancelButton.setSingleLine(true);
            cancelButton.setOnClickListener(new PurchaseDialogCancelListener(activity));
            balanceText.setText("钱包总额：" + (int) (activity.balance * activity.vcReverseRatio) + " "
                    + AppState.coinName);
            int price;
            // Only state 1 charges the parsed price; state 2 uses 0, so its cost shows 0 coins and
            // the remainder equals the balance.
            if (activity.bookState == 1) {
                price = Integer.parseInt(MyApp.getInstance().settings.currentBook.price);
            } else {
                price = 0;
            }
            costText.setText(new StringBuilder().append((int) (price * activity.vcReverseRatio)).toString());
            // Example: balance 12.5 and price 5 leave 7.5, shown as 75 coins with confirm enabled.
            // A negative remainder shows 余额不足 (insufficient balance) and disables confirm.
            float remain = activity.balance - price;
            if (remain >= 0.0f) {
                remainText.setText("购买后余额：" + (int) (remain * activity.vcReverseRatio) + " "
                        + AppState.coinName);
                confirmButton.setEnabled(true);
                confirmButton.setBackgroundResource(2130837524);
            } else {
                remainText.setText("余额不足");
                confirmButton.setEnabled(false);
                confirmButton.setBackgroundResource(2130837526);
            }
            activity.purchaseDialog.show();
        }
    }

    static void startOrderTask(BookDetailActivity activity) {
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            if (activity.hasWindowFocus()) {
                activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
            }
        }
        new Thread(new BookDetailOrderTask(activity)).start();
    }

    /**
     * Same as the other task starters, with a cancel listener attached to the dialog.
     */
    static void startSyncTask(BookDetailActivity activity) {
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            if (activity.hasWindowFocus()) {
                activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
                activity.progressDialog.setOnCancelListener(new BookDetailSyncCancelListener(activity));
            }
        }
        new Thread(new BookDetailSyncTask(activity)).start();
    }

    static void startRecordTask(BookDetailActivity activity) {
        // Logs the collect event with the book id and title before the dialog and the record task
        // start.
        Analytics.trackBookCollect(activity, MyApp.getInstance().settings.currentBook.id,
                MyApp.getInstance().settings.currentBook.title, Analytics.VALUE_2);
        if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
            if (activity.hasWindowFocus()) {
                activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
                activity.progressDialog.setOnCancelListener(new BookDetailRecordCancelListener(activity));
            }
        }
        new Thread(new BookDetailRecordTask(activity)).start();
    }

    /**
     * Unlike openMainPage, this sets drawerOpen to true, leaves currentPage and the panel
     * untouched, and plays the slide transition.
     */
    static void returnToMain(BookDetailActivity activity) {
        MainActivity.menuOpen = false;
        MainActivity.drawerOpen = true;
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        activity.finish();
    }

    /**
     * Each Handler is created with the object, before onCreate runs, and holds this activity.
     */
    Handler detailHandler = new BookLoadHandler(this);


    Handler commentHandler = new FavoriteResultHandler(this);

    Handler chapterHandler = new FavoriteStateHandler2(this);

    /**
     * The handler classes' names do not match these field names; check the class before changing
     * what a field handles.
     */
    Handler purchaseHandler = new BookDetailRefreshHandler(this);

    Handler downloadHandler = new PurchaseCheckHandler(this);

    Handler followHandler = new BookDetailRefreshHandler2(this);

    Handler favoriteHandler = new BookDetailStatusHandler(this);


    /**
     * Built from this activity like the handlers above it.
     */
    Handler ratingHandler = new BookDetailOrderHandler(this);

    Handler shelfHandler = new BookDetailPurchaseHandler(this);

}

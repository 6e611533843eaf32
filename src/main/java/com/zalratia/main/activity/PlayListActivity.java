/*
 * Shows the episode list of the book in MyApp.currentBook and handles buying it. payFeeStatus,
 * read from the intent extras and replaced by Session.resolveStatus while something is playing,
 * picks the pricing: 1 charges the book's price, 2 shows a price of zero, and only these two
 * values open the pay dialog. Amounts are kept in base units and shown multiplied by pointsRate,
 * so a price of 5 reads as 50 coins. Background work runs on new threads behind a shared progress
 * dialog. When something is playing, onCreate starts PlayListLoadTask2; otherwise paid content
 * whose allowFlag is "false" goes through loadData.
 */
package com.zalratia.main.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.api.Session;
import com.zalratia.main.base.PlayListAdapter;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.DownloadCache;

public class PlayListActivity extends BaseActivity {
	private TextView titleView;
	private Button backButton;
	private ListView listView;
	private PlayListAdapter adapter;
	public RelativeLayout rootLayout;
	/**
	 * 0 by default; only 1 and 2 change the pay dialog and the buy button price.
	 */
	public int payFeeStatus = 0;//收费状态
	/**
	 * Compared as a string; only the exact value "false" lets onCreate start the paid-content
	 * load.
	 */
	public String allowFlag = "false";
	String orderId = "";
	public BookDetail program;//当前播放的节目
	Dialog payDialog;//购买对话框
	String note = "";
	/**
	 * Kept in base units like price; the pay dialog multiplies by pointsRate only for display.
	 */
	float balance = 0.0f;//账户余额
	float price = 0.0f;
	float rate = 0.0f;
	float minRate = 0.1f;
	/**
	 * Multiplier from base units to displayed coins, 10 by default.
	 */
	float pointsRate = 10f;
	Handler loadHandler = new PlayListLoadHandler(this);
	Handler walletHandler = new ExchangeRateHandler2(this);
	Handler playHandler = new PlayListHandler2(this);
	Handler orderHandler = new OrderPurchaseHandler(this);
	Handler checkHandler = new PurchaseCheckHandler2(this);
	Button buyButton;
	private Button optionButton1;
	private Button optionButton2;
	
	//加载数据
	final void loadData() {
        
        // Reuses a showing dialog; no cancel listener is set here, so cancelling only hides the
        // dialog and nothing here stops the PlayListLoadTask thread.
        if (progressDialog == null
                || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "",
                    loadingText, true, true);
		}
		
        new Thread(new PlayListLoadTask(this)).start();
	}
	
	//显示购买对话框
	static void showPayDialog(PlayListActivity activity) {
		// Does nothing for any other status. The cost is the current book's price parsed as an int
		// for status 1, and 0 for status 2.
		if (activity.payFeeStatus == 1 || activity.payFeeStatus == 2) {
			activity.payDialog = new Dialog(activity, 2131296257);
			activity.payDialog.setContentView(2130903051);
			TextView totalView = (TextView) activity.payDialog.findViewById(2131427395);
			Button closeButton = (Button) activity.payDialog.findViewById(2131427427);
			TextView costView = (TextView) activity.payDialog.findViewById(2131427423);
			TextView remainView = (TextView) activity.payDialog.findViewById(2131427425);
			closeButton.setOnClickListener(new PayDialogCloseListener(activity));
			Button confirmButton = (Button) activity.payDialog.findViewById(2131427426);
			confirmButton.setOnClickListener(new PayDialogConfirmListener(activity));
			Button rechargeButton = (Button) activity.payDialog.findViewById(2131427421);
			rechargeButton.setSingleLine(true);
			rechargeButton.setOnClickListener(new PayDialogRechargeListener(activity));
			// Wallet total in coins: balance 3.5 with pointsRate 10 shows 35.
			totalView.setText("钱包总额：" + (int) (activity.balance * activity.pointsRate) + " " + AppState.coinName);
			int cost;
			if (activity.payFeeStatus == 1) {
				// parseInt throws NumberFormatException if the price is not a plain integer
				// string.
				cost = Integer.parseInt(MyApp.getInstance().settings.currentBook.price);
			} else {
				cost = 0;
			}
			costView.setText(String.valueOf((int) (cost * activity.pointsRate)));
			// The remainder is compared in base units before scaling; e.g. balance 4 and cost 5
			// leave -1, which disables confirm and shows the insufficient-balance text, while
			// exactly 0 still allows buying.
			float remain = activity.balance - cost;
			if (remain >= 0.0f) {
				remainView.setText("购买后余额：" + (int) (remain * activity.pointsRate) + " "
						+ AppState.coinName);
				confirmButton.setEnabled(true);
				confirmButton.setBackgroundResource(2130837524);
			} else {
				remainView.setText("余额不足");
				confirmButton.setEnabled(false);
				confirmButton.setBackgroundResource(2130837526);
			}
			activity.payDialog.show();
		}
	}
	
	//填充ListView
	final void initListView(){
		listView = (ListView)findViewById(R.id.slist);
		// With no episodes, the list gets no adapter and stays empty.
		if(program.episodes != null){
				adapter = new PlayListAdapter(this,this,program);
			    listView.setAdapter(adapter);
			    listView.setSelector(R.drawable.list_item_background);
				listView.setOnItemClickListener(new PlayListItemClickListener(this));
		}
	}
	
	static void startOrderTask(PlayListActivity activity) {
		// Shows the shared dialog only if none is showing, then runs PlayListOrderTask on a new
		// thread.
		if (activity.progressDialog == null
				|| !activity.progressDialog.isShowing()) {
			activity.progressDialog = ProgressDialog.show(activity, "",
					activity.loadingText, true, true);
		}
		new Thread(new PlayListOrderTask(activity)).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.play_list);
	    chapterDao = new DownloadCache(this);
	    Bundle bundle = getIntent().getExtras();
		// Each extra is read only when present, so the defaults 0 and "false" remain otherwise.
		if(bundle!=null){
			if(bundle.containsKey("payFeeStatus")){
			    payFeeStatus = bundle.getInt("payFeeStatus");//收费状态
			}
			if(bundle.containsKey("isAllow")){
			    allowFlag = bundle.getString("isAllow");
			}
		}
		titleView = (TextView) findViewById(R.id.header_title);

		// With no current book a toast is shown and the activity finishes; the else branch keeps
		// the views from being set up.
		if (MyApp.currentBook == null) {
			Toast.makeText(this,"没有正在播放的节目！", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			// 显示
			program = MyApp.currentBook.getDetail();
			titleView.setText(program.title);
			rootLayout = (RelativeLayout) findViewById(R.id.container);
			backButton = (Button) findViewById(R.id.header_back_btn);
			backButton.setOnClickListener(new PlayListBackKeyListener(this));
			buyButton = (Button) findViewById(R.id.awbtn);
			// Displayed price: a price of 5 with pointsRate 10 gives 50, and status 2 shows 0;
			// parseInt throws on a non-integer price.
			int fenBi = (int)(Integer.parseInt(program.price)*pointsRate);
			if(payFeeStatus == 2){
				fenBi = 0;
			}
		    buyButton.setText("以"+fenBi+AppState.coinName+"购买本节目");
		    buyButton.setOnClickListener(new PlayListPurchaseListener(this));
		    optionButton1 = (Button) findViewById(R.id.kbtn1);
		    optionButton1.setOnClickListener(new PlayListOffersListener(this));
		    optionButton2 = (Button) findViewById(R.id.kbtn2);
		    optionButton2.setOnClickListener(new PlayListHideListener(this));
			//填充ListVeiw
			initListView();
	        // While playing, the status from the intent is replaced with one computed from the
	        // book detail, and PlayListLoadTask2 runs without checking allowFlag.
	        if (AppState.isPlaying) {
	        	//获得状态
	            payFeeStatus = Session.resolveStatus(MyApp.currentBook.getDetail());
	            //更新界面
	            if (progressDialog == null
	                    || !progressDialog.isShowing()) {
	                    progressDialog = ProgressDialog.show(this, "",
	                            loadingText, true, true);
	            }
	            new Thread(new PlayListLoadTask2(this)).start();
	        } else if ((payFeeStatus == 1 
	        		|| payFeeStatus == 2)
	        		&& allowFlag.equals("false")) {// 如果是付费或者部分付费的
	            loadData();
	        } 
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event){
    	// Back finishes with the slide-out animation and sets result code 0 with the starting
    	// intent; returning false leaves every key unconsumed.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            setResult(0, super.getIntent());
            this.overridePendingTransition(0, R.anim.slide_right);
        }
    	return false;
    }
}

/*
 * Lists items related to the current book from settings.cachedEntries, and starts
 * LoadBookPartRunnable behind a progress dialog when that cache is null or empty. onCreate reads
 * the caller's extras, sets the title and back button, and builds the list right away when data is
 * cached. buildItems turns each BookDetail into a row map whose keys match the columns given to
 * BookPartAdapter. The back key finishes this screen and opens BookDetailActivity, passing on the
 * caller's extras.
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
import com.zalratia.main.base.BookPartAdapter;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.AppState;
import com.zalratia.main.util.RecordDao;
import com.zalratia.main.util.StorageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookPartActivity extends BaseActivity {
	
	private String channel="";
	private TextView titleView;
	private Button backButton;
	String fromActivity="";
	private ListView listView;
	private List itemList;
		
	/**
	 * These defaults stay in place when the caller sends no matching extra. isAllow is passed back
	 * to BookDetailActivity on the back key.
	 */
	private int payFeeStatus=0;
	private String isAllow="false";
	
	public List bookList3;
	Handler handler3 = new BookPartHandler(this);
	
	final void initList() {
		
		this.listView = (ListView) this.findViewById(2131427420);
		
	    itemList = new ArrayList();

	    //生成Adapter的Item和动态数组对应的元素
	    String[] strColumn={"name","status","favorit","author","announcer","onedesc"};
	    // Columns and view ids pair up by position, so the first key "name" binds to the first id,
	    // and so on for all six.
	    itemList=buildItems();
	    BookPartAdapter itemListAdapter = new BookPartAdapter(this, this, itemList, 
	       strColumn, new int[]{2131427444, 2131427479, 2131427560, 2131427561, 2131427562, 2131427563} );
	    
	    listView.setAdapter(itemListAdapter);
	    listView.setSelector(2130837631);
		// Restores the list position saved in AppState.updateFlag.
		listView.setSelection(AppState.updateFlag);	
		
		listView.setOnItemClickListener(new BookPartItemClickListener(this));

        listView.setOnScrollListener(new BookPartScrollListener(this));
        
	} 
	
	private List buildItems() {
	    List list = new ArrayList();
	    // Reassigns bookList3 from the cache, so rows always reflect the cache at the time of the
	    // call.
	    bookList3 = MyApp.getInstance().settings.cachedEntries;
		if (bookList3 != null && bookList3.size()>0)
		{
		    for (int j=0; j<bookList3.size(); j++)
		    {
		      Map map = new HashMap();
	
		      BookDetail p = (BookDetail)bookList3.get(j);
		      map.put("name", p.name);
		      // Every row gets the same status drawable whatever the entry's state.
		      map.put("status", 2130837585);
		      map.put("favorit", p.favorites);
		      // The author and announcer fields are shown with fixed Chinese labels in front of
		      // them.
		      map.put("author", "作者："+p.author);
		      map.put("announcer", "播音："+p.announcer);
		      map.put("onedesc", p.oneDesc);	      
		      
		      list.add(map);
		    }
		    
		    return list;
		}else
		{
			// A null or empty cache yields an empty list, so the adapter shows no rows rather than
			// failing.
			return list;
		}
	}  
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903050);
		
		adLoader = new RecordDao(this);
		// Reads the "UMENG_CHANNEL" meta-data value through StorageUtils.getMetaDataString.
		channel = StorageUtils.getMetaDataString(this, "UMENG_CHANNEL");
		
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("fromactivity")) {
				fromActivity = bundle.getString("fromactivity");
			}			
			if (bundle.containsKey("payFeeStatus")) {
				payFeeStatus = bundle.getInt("payFeeStatus");
			}
			if (bundle.containsKey("isAllow")) {
				isAllow = bundle.getString("isAllow");
			}
		}
		
		this.titleView = (TextView)((this).findViewById(2131427330));
		titleView.setText("书籍相关");
		
		this.backButton = (Button)((this).findViewById(2131427329));
		this.backButton.setOnClickListener(new BookPartBackKeyListener(this));
		
		//load bookpartList
		bookList3 = MyApp.getInstance().settings.cachedEntries;
		if (bookList3 != null && bookList3.size()>0)
		{
			initList();
		}else
		{
			progressDialog = ProgressDialog.show(this, "",loadingText,true,true);
			progressDialog.setOnCancelListener(new BookPartCancelListener(this));
			Thread t = new Thread(new LoadBookPartRunnable(this));
			t.start();
		}

	}
	
    @Override    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	
        	// The screen finishes before the next one starts, so returning to BookDetailActivity
        	// does not leave this screen on the back stack.
        	finish();
			Intent intent2 = new Intent(com.zalratia.main.activity.BookPartActivity.this,BookDetailActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putString("fromactivity", fromActivity);
			bundle2.putString("returnactivity", "bookpart");
			bundle2.putString("returntype","close");
			bundle2.putString("isAllow", isAllow);
			intent2.putExtras(bundle2);
			startActivity(intent2); 
			overridePendingTransition(0, 2130968592);			
        }
       
        return false;
    } 
    
}

/*
 * Shows a title-less list of sleep-timer choices: cancel the timer, 10 to 60 minutes, or stop
 * after the current episode. Each choice is wrapped as a HistoryEntry and handed to
 * SleepTimerAdapter. The header back button and the list's item-click listener both receive this
 * activity, and the hardware back key closes it with an exit animation.
 */
package com.zalratia.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.zalratia.main.R;
import com.zalratia.main.base.SleepTimerAdapter;
import com.zalratia.main.feed.HistoryEntry;

import java.util.ArrayList;
import java.util.List;

public class SleepTimerActivity extends BaseActivity {
    private ListView episodeList;
	
	List episodes;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, or Android throws when the
		// title feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sleeptimer);
		
		episodes = new ArrayList();
		
		// The list positions reported to the item-click listener follow this insertion order, so
		// reordering or inserting entries changes which option each position means.
		episodes.add(new HistoryEntry("取消定时"));
		episodes.add(new HistoryEntry("10分钟"));
		episodes.add(new HistoryEntry("15分钟"));
		episodes.add(new HistoryEntry("20分钟"));
		episodes.add(new HistoryEntry("30分钟"));
		episodes.add(new HistoryEntry("45分钟"));
		episodes.add(new HistoryEntry("60分钟"));
		episodes.add(new HistoryEntry("听完这集就睡"));
		
		//处理页眉按钮事件
	    Button backButton = (Button) findViewById(R.id.orderlist_back);
	    backButton.setOnClickListener(new SleepTimerBackClickListener(this));
						
		SleepTimerAdapter fadapater = new SleepTimerAdapter(SleepTimerActivity.this, episodes);
		// The view is looked up only once, while the field is still null.
		if (episodeList == null) {
	    	episodeList = (ListView) findViewById(R.id.sleeptimer_list);  //绑定列表和列表变量
	    }      	    
	    episodeList.setAdapter(fadapater);
		episodeList.setSelector(R.drawable.bar_green);
		episodeList.setOnItemClickListener(new SleepTimerItemClickListener(this));	  	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down acts; auto-repeats from a held back key are ignored. finish()
		// comes before overridePendingTransition because the transition applies to the finish just
		// requested, and 0 means no enter animation.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) { 
			this.finish();
			this.overridePendingTransition(0, R.anim.gohome_exit);  
		} 
		
		return false;
	}
	
}

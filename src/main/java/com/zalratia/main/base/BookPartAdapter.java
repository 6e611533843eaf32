/*
 * Binds book rows through SimpleAdapter and highlights each book the user already has a record
 * for: when logged in, the check is against bookmarks in the app settings, otherwise against
 * RecordDao. Three static starters each show a cancelable progress dialog on the owning activity
 * and start a load, clear or refresh task on a new thread. The adapter keeps one Handler for each
 * task kind. Row clicks go to a BookPartItemClickListener bound to the row's position.
 */
package com.zalratia.main.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.BookPartActivity;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.RecordDao;

import java.util.List;

public final class BookPartAdapter extends SimpleAdapter {
	BookDetail book;

	Handler loadHandler = new BookPartLoadHandler(this);
	
	Handler clearHandler = new BookPartClearHandler(this);
	
	Handler refreshHandler = new BookPartRefreshHandler(this);
	
	Context context;
	
	BookPartActivity activity;
	
	public BookPartAdapter(Context ctx, BookPartActivity act, List data, String[] from, int[] to) {
		super(ctx, data, R.layout.book_list_item, from, to);
		this.context = ctx;
		this.activity = act;
	}

	/**
	 * Shows the progress dialog unless one is already showing, then runs the load task in the background.
	 */
	static void startLoadTask(BookPartAdapter adapter) {
		// A dialog that is already showing is reused, so repeated loads do not stack dialogs; the
		// load thread starts in either case.
		if (adapter.activity.progressDialog == null || !adapter.activity.progressDialog.isShowing()) {
			adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
			adapter.activity.progressDialog.setOnCancelListener(new BookPartLoadCancelListener(adapter));
		}
		new Thread(new BookPartLoadTask(adapter)).start();
	}

	/**
	 * Shows the progress dialog and runs the clear task in the background.
	 */
	static void startClearTask(BookPartAdapter adapter) {
		// Unlike startLoadTask, this always shows a new dialog and overwrites the activity's
		// reference, without checking for one already showing.
		adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
		adapter.activity.progressDialog.setOnCancelListener(new BookPartClearCancelListener(adapter));
		new Thread(new BookPartClearTask(adapter)).start();
	}

	/**
	 * Shows the progress dialog and runs the refresh task in the background.
	 */
	static void startRefreshTask(BookPartAdapter adapter) {
		adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
		adapter.activity.progressDialog.setOnCancelListener(new BookPartRefreshCancelListener(adapter));
		new Thread(new BookPartRefreshTask(adapter)).start();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// SimpleAdapter inflates or reuses the row and binds the mapped columns first; the code
		// below only adjusts the row's style.
		View row = super.getView(position, convertView, parent);
		
		RelativeLayout layout = (RelativeLayout) row.findViewById(R.id.rl_layout);
		TextView textview = (TextView) row.findViewById(R.id.tv_bookname);
		// highlight books that have a listening record
	    if (MyApp.getInstance().settings.isLoggedIn()){
		    // bookList3 is indexed by the adapter position, so it must match the adapter's data
		    // list in order and size.
		    if (MyApp.getInstance().settings.hasBookmark((BookDetail)this.activity.bookList3.get(position))) {
			    layout.setBackgroundResource(R.drawable.rl_sh_bg1);
	    		textview.setTextColor(context.getResources().getColorStateList(R.color.yue_9c0));
		    } else {
		    	// Both branches set background and text color, because a recycled row would
		    	// otherwise keep the highlight of the book it showed before.
		    	layout.setBackgroundResource(R.drawable.rl_sh_bg2);
	    		textview.setTextColor(context.getResources().getColorStateList(R.color.white_2));
		    }
	    } else {
		    if (RecordDao.exists((BookDetail) this.activity.bookList3.get(position))) {
			    layout.setBackgroundResource(R.drawable.rl_sh_bg1);
	    		textview.setTextColor(context.getResources().getColorStateList(R.color.yue_9c0));
		    } else {
		    	layout.setBackgroundResource(R.drawable.rl_sh_bg2);
	    		textview.setTextColor(context.getResources().getColorStateList(R.color.white_2));
		    }
	    }
		
		// A new listener is attached on every bind, replacing the one left by the row's previous
		// position.
		layout.setOnClickListener(new BookPartItemClickListener(this, position));
		
		return row;
	}
	
}

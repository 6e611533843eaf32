/*
 * Binds ranking rows through SimpleAdapter. On the list named "toptops" it marks the first five
 * rows with an icon, and on every list it highlights books the user has a record for, using
 * settings bookmarks when logged in and RecordDao otherwise. Static starters show a cancelable
 * progress dialog on the owning TopListActivity and run a load, clear or refresh task on a new
 * thread. The adapter keeps one Handler for each task kind, and row clicks go to a
 * TopListItemClickListener bound to the row's position.
 */
package com.zalratia.main.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.activity.TopListActivity;
import com.zalratia.main.api.BookDetail;
import com.zalratia.main.util.RecordDao;

import java.util.List;

public final class TopListAdapter extends SimpleAdapter {
	BookDetail book;
	
	Handler loadHandler = new TopListLoadHandler(this);
	
	Handler clearHandler = new TopListClearHandler(this);
	
	Handler refreshHandler = new TopListRefreshHandler(this);
	
	Context context;
	
	TopListActivity activity;
	
	public TopListAdapter(Context ctx, TopListActivity act, List data, String[] from, int[] to) {
		super(ctx, data, R.layout.top_list_item, from, to);
		this.context = ctx;
		this.activity = act;
	}

	/**
	 * Shows the progress dialog unless one is already showing, then runs the load task in the background.
	 */
	static void startLoadTask(TopListAdapter adapter) {
		// A dialog that is already showing is kept, so repeated loads do not stack dialogs; the
		// load thread starts in either case.
		if (adapter.activity.progressDialog == null || !adapter.activity.progressDialog.isShowing()) {
			adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
			adapter.activity.progressDialog.setOnCancelListener(new TopListLoadCancelListener(adapter));
		}
		new Thread(new TopListLoadTask(adapter)).start();
	}

	/**
	 * Shows the progress dialog and runs the clear task in the background.
	 */
	static void startClearTask(TopListAdapter adapter) {
		// The clear and refresh starters always show a new dialog and overwrite the activity's
		// reference, without checking for one already showing.
		adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
		adapter.activity.progressDialog.setOnCancelListener(new TopListClearCancelListener(adapter));
		new Thread(new TopListClearTask(adapter)).start();
	}

	/**
	 * Shows the progress dialog and runs the refresh task in the background.
	 */
	static void startRefreshTask(TopListAdapter adapter) {
		adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", adapter.activity.loadingText, true, true);
		adapter.activity.progressDialog.setOnCancelListener(new TopListRefreshCancelListener(adapter));
		new Thread(new TopListRefreshTask(adapter)).start();
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		// SimpleAdapter inflates or reuses the row and binds the mapped columns before the
		// visibility and style changes below.
		View row = super.getView(position, convertView, parent);
		
		ImageView iv_left = (ImageView) row.findViewById(R.id.playlist_cur_ic);
		// On "toptops", positions 0 to 4 show the icon and later positions hide it; for example,
		// position 4 shows it and position 5 does not. On other lists the icon is always hidden.
		// Both visibilities are set because rows are recycled, and topName must not be null.
		if (TopListActivity.topName.equals("toptops")) {
			if (position < 5)
			    iv_left.setVisibility(View.VISIBLE);
			else
			    iv_left.setVisibility(View.GONE);
		} else {
			iv_left.setVisibility(View.GONE);
		}
		
		RelativeLayout layout = (RelativeLayout) row.findViewById(R.id.rl_layout);
		TextView textview = (TextView) row.findViewById(R.id.tv_bookname);
		// highlight books that have a listening record
	    if (MyApp.getInstance().settings.isLoggedIn()){
		    // activity.items is indexed by the adapter position, so it must match the adapter's
		    // data list in order and size.
		    if (MyApp.getInstance().settings.hasBookmark((BookDetail)this.activity.items.get(position))) {
			    layout.setBackgroundResource(R.drawable.rl_sh_bg1);
	    		textview.setTextColor(context.getResources().getColorStateList(R.color.yue_9c0));
		    } else {
		    	// Each branch sets both background and text color so that a recycled row drops the
		    	// style of the book it showed before.
		    	layout.setBackgroundResource(R.drawable.rl_sh_bg2);
	    		textview.setTextColor(context.getResources().getColorStateList(R.color.white_2));
		    }
	    } else {
		    if (RecordDao.exists((BookDetail) this.activity.items.get(position))) {
			    layout.setBackgroundResource(R.drawable.rl_sh_bg1);
	    		textview.setTextColor(context.getResources().getColorStateList(R.color.yue_9c0));
		    } else {
		    	layout.setBackgroundResource(R.drawable.rl_sh_bg2);
	    		textview.setTextColor(context.getResources().getColorStateList(R.color.white_2));
		    }
	    }
		
		// A new listener is attached on every bind, so the click always uses the row's current
		// position.
		layout.setOnClickListener(new TopListItemClickListener(this, position));
		
		return row;
	}
	
}

/*
 * Lists favorites through SimpleAdapter with the menu_item layout and starts their removal.
 * startLoading shows a progress dialog and runs FavoriteTask on a new thread. resultHandler is
 * created along with the adapter, so it is bound to the constructing thread's Looper and receives
 * the task's result there.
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

import com.zalratia.main.R;
import com.zalratia.main.activity.BaseActivity;

import java.util.List;

public final class FavoriteAdapter extends SimpleAdapter {

	Context context;

	BaseActivity activity;

	Handler resultHandler = new FavoriteResultHandler(this);

	public FavoriteAdapter(Context context, BaseActivity activity,
			List maps, String[] from, int[] to) {
		super(context, maps, R.layout.menu_item, from, to);
		this.context = context;
		this.activity = activity;
	}

	// shows a cancelable progress dialog and runs the task for the given row
	static void startLoading(FavoriteAdapter adapter, int position) {
		// The dialog is indeterminate and cancelable, and it is stored on the activity so
		// FavoriteCancelListener can dismiss it.
		adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "",
				adapter.activity.loadingText, true, true);
		adapter.activity.progressDialog
				.setOnCancelListener(new FavoriteCancelListener(adapter));
		new Thread(new FavoriteTask(adapter, position)).start();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView menuButton1 = (TextView) view.findViewById(R.id.menu_title);

		menuButton1.setTextColor(context.getResources().getColorStateList(
				R.color.program_purchase_color_selector));
		RelativeLayout parentView = (RelativeLayout) view
				.findViewById(R.id.parent_layout);
		// A new listener is attached on every getView call, so a recycled row always carries its
		// current position.
		parentView.setOnClickListener(new FavoriteClickListener(this, position));

		return view;
	}
}

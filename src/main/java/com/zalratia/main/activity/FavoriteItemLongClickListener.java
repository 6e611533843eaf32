/*
 * A long press on a favourites row asks for confirmation before removing it, and the confirm
 * listener receives the row index.
 */
package com.zalratia.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zalratia.main.MyApp;

final class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final MainActivity activity;
	
	FavoriteItemLongClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> perent, View v, int index, long id) {
		if (index < 0 || index >= MyApp.getInstance().settings.books.size()) {
			// Returning true consumes the long press even for out-of-range rows, so the item click
			// listener does not also fire.
			return true;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setMessage("是否取消收藏？");
		builder.setTitle("取消收藏");
		// The index is the row's position at the moment of the long press.
		builder.setPositiveButton("确定", new ConfirmCancelFavoriteListener(this, index));
		builder.setNegativeButton("取消", new CancelFavoriteDismissListener(this));
		builder.create().show();
		return true;
	}
}

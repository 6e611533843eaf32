/*
 * Receives the result of removing a favorite for a FavoriteAdapter. Code 264 dismisses the
 * progress dialog, shows a success toast and reloads the favorites on the owning MainActivity.
 * Code 0 dismisses the dialog and shows a failure toast, and every other code is ignored.
 */
package com.zalratia.main.base;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.activity.MainActivity;

final class FavoriteResultHandler extends Handler {
    private FavoriteAdapter owner;
    
    FavoriteResultHandler( FavoriteAdapter owner) {
        this.owner = owner;
    }
    
	/* (非 Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 264:
			Thread.currentThread().interrupt();
			if (this.owner.activity.progressDialog != null)
				this.owner.activity.progressDialog.dismiss();
			Toast.makeText(this.owner.context, "取消收藏成功！",
					Toast.LENGTH_SHORT).show();
			// This cast requires the adapter's activity to be a MainActivity.
			MainActivity activity = (MainActivity)this.owner.activity;
			activity.showFavoriteList();
			break;
		case 0:
			Thread.currentThread().interrupt();
			if (this.owner.activity.progressDialog != null)
				this.owner.activity.progressDialog.dismiss();
			Toast.makeText(this.owner.context, "取消收藏失败！",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}

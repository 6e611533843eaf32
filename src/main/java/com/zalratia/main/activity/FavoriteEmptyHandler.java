/*
 * On a 264 message, closes the progress dialog and redraws the favorites list. It then shows a
 * hint toast when the user has no favorites.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.MyApp;

final class FavoriteEmptyHandler extends Handler {
    private MainActivity activity;

    FavoriteEmptyHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 264:
            Thread.currentThread().interrupt();
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            activity.showFavoriteList();
            // The null check comes first, so a list that was never loaded counts as empty instead
            // of throwing; a size of 0 also shows the hint.
            if (MyApp.getInstance().settings.books == null
                    || MyApp.getInstance().settings.books.size() <= 0) {
                Toast.makeText(activity, "您还没有收藏任何节目哦～", Toast.LENGTH_SHORT)
                        .show();
            }
            break;
        default:
            break;
        }

    }

}

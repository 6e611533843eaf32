/*
 * Reports the result of a cancel-favorite request on the main screen. Both handled codes close the
 * progress dialog, if there is one, and toast the outcome; any other code is ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class CancelFavoriteHandler extends Handler {
    private MainActivity activity;

    CancelFavoriteHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 0:
            Thread.currentThread().interrupt();
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            Toast.makeText(activity, "取消收藏失败！", Toast.LENGTH_SHORT).show();
            break;
        // Only code 264 calls showFavoriteList, so the list is rebuilt after success; code 0
        // leaves it as already shown.
        case 264:
            Thread.currentThread().interrupt();
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            Toast.makeText(activity, "取消收藏成功！", Toast.LENGTH_SHORT).show();
            activity.showFavoriteList();
            break;
        default:
            break;
        }

    }

}

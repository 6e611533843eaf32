/*
 * Finishes loading the favorites list on the main screen. A currentBookId other than "1" is logged
 * together with currentBookUrl, and loadingFlag decides what happens next.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class FavoriteListHandler extends Handler {
    private MainActivity activity;

    FavoriteListHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 264:
            Thread.currentThread().interrupt();
            if (!activity.currentBookId.equals("1")) {
                System.out.println("获取用户收藏列表失败！" + activity.currentBookUrl);
            }
            // With loadingFlag 0, only the progress dialog is closed. With 1, the dialog is not
            // dismissed here and showFavoriteList runs. Other values do neither.
            if (activity.loadingFlag == 0 && activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            if (activity.loadingFlag == 1) {
                activity.showFavoriteList();
            }
            break;
        default:
            break;
        }

    }

}

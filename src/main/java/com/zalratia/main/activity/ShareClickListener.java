/*
 * Shares the current book through Weibo only when the value read from the Weibo SDK for this
 * activity passes ShareHelper.isNotExpired. Otherwise it shows a toast asking the user to bind a
 * Weibo account and starts authorisation with initWeiboAuth.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.ShareHelper;

final class ShareClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    ShareClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        com.weibo.sdk.android.j accessToken = com.weibo.sdk.android.a.a_2.b(activity);

        // Two values from that object decide the path, and the click is tracked only when sharing
        // goes ahead.
        if (!ShareHelper.isNotExpired(accessToken.b(), accessToken.d())) {
            Toast.makeText(activity, "请绑定微博账号", Toast.LENGTH_SHORT).show();
            activity.initWeiboAuth();
        } else {
            Analytics.trackPlayButClick(activity, "转发");
            MediaPlayerActivity.shareBook(activity);
        }
    }
}

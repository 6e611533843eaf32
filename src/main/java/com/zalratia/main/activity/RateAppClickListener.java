/*
 * Opens the app's store page from the rate button, logging the tap first.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.util.Analytics;

final class RateAppClickListener implements View.OnClickListener {
    private MainActivity activity;

    RateAppClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(final View v) {
        // Logged before launching, so failed launches still count.
        Analytics.trackSetButClick(activity, "给阅耳打分");

        try {
            Uri uri = Uri
                    .parse("market://details?id=com.zalratia.main");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "您没有安装应用市场！", Toast.LENGTH_SHORT).show();
        }
    }

}

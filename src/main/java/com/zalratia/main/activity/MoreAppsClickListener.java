/*
 * Click listener that keeps its MainActivity and opens an external web page from it.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalratia.main.util.Analytics;

final class MoreAppsClickListener implements View.OnClickListener {
    private MainActivity activity;

    MoreAppsClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the tap with Analytics before opening the more-apps page through an ACTION_VIEW intent.
     */
    public final void onClick(final View v) {
        Analytics.trackSetButClick(activity, "更多应用");

        Uri uri = Uri
            .parse("http://ftp.app-vendor.example/appclientmore/client/commonapp-android/more/more.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app can view the URI,
        // and nothing in this method catches it.
        activity.startActivity(intent);
    }

}

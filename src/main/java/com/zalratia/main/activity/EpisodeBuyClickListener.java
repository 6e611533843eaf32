/*
 * Handles a tap on the episode list's buy control. It logs an analytics event whose label depends
 * on payStatus and sets MainActivity.purchaseHintType: 2 for status 1, 3 for status 2, and
 * unchanged for any other status. A user who is not signed in is sent to MainActivity's login
 * page, after playback and MainActivity's static flags are set. A signed-in user goes straight to
 * EpisodeListActivity.startPurchase.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.R;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.AppState;

final class EpisodeBuyClickListener implements View.OnClickListener {

    private EpisodeListActivity activity;

    EpisodeBuyClickListener(final EpisodeListActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(final View view) {
        if (activity.payStatus == 1) {
            Analytics.trackBookBuy(activity, "购买", MyApp.getInstance().settings.currentBook.title);
            MainActivity.purchaseHintType = 2;
        } else if (activity.payStatus == 2) {
            Analytics.trackBookBuy(activity, "限免", MyApp.getInstance().settings.currentBook.title);
            MainActivity.purchaseHintType = 3;
        }
        // The static page, sort and panel state is set before MainActivity is brought forward so
        // it can read them. A signed-in user loads the wallet here and then sees the purchase dialog.
        if (!MyApp.getInstance().settings.isUserSignedIn()) {
            AppState.isPlaying = true;
            AppState.playMode = 1;
            MainActivity.currentPage = MainActivity.PAGE_LOGIN;
            MainActivity.sortMode = 0;
            MainActivity.drawerOpen = false;
            MainActivity.menuOpen = false;
            Intent intent = new Intent(activity, MainActivity.class);
            Bundle bundle = new Bundle();
            // The "fromactivity" extra tells MainActivity that the episode list opened it.
            bundle.putString("fromactivity", "episodelist");
            intent.putExtras(bundle);
            // REORDER_TO_FRONT brings forward a MainActivity already in the task, if there is one,
            // rather than stacking a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_right_in,
                    R.anim.slide_left_out);
        } else {
            EpisodeListActivity.startPurchase(activity);
        }

    }
}

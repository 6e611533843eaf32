/*
 * Starts a purchase from the play list. It tracks the click and sets MainActivity.purchaseHintType
 * from payFeeStatus: 1 gives 2, 2 gives 3, and any other value changes nothing. The sign-in check
 * then chooses between the login page and the order task.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.Analytics;
import com.zalratia.main.util.AppState;

final class PlayListPurchaseListener implements View.OnClickListener {
    private PlayListActivity activity;

    PlayListPurchaseListener(PlayListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.payFeeStatus == 1) {
            Analytics.trackBookBuy(activity, "购买", activity.program.allowFlag);
            MainActivity.purchaseHintType = 2;
        } else if (activity.payFeeStatus == 2) {
            Analytics.trackBookBuy(activity, "限免", activity.program.allowFlag);
            MainActivity.purchaseHintType = 3;
        }

        // With no signed-in user, MainActivity's static state is set to the login page, with
        // drawer and menu closed, before the start.
        if (!MyApp.getInstance().settings.isUserSignedIn()) {
            // These static fields are written before startActivity, so they are already set when
            // MainActivity comes up.
            AppState.isPlaying = true;
            AppState.playMode = 2;
            MainActivity.currentPage = MainActivity.PAGE_LOGIN;
            MainActivity.sortMode = 0;
            MainActivity.drawerOpen = false;
            MainActivity.menuOpen = false;

            Intent intent = new Intent(activity, MainActivity.class);

            Bundle bundle = new Bundle();
            bundle.putString("fromactivity", "playlist");
            intent.putExtras(bundle);
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity in the task to the
            // front instead of creating another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            activity.startActivity(intent);
            activity.overridePendingTransition(2130968581,
                    2130968589);
        } else {
            // A signed-in user starts the purchase directly.
            PlayListActivity.startOrderTask(activity);
        }
    }
}

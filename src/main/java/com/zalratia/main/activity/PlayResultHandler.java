/*
 * Routes the main screen after a 264 message. The progress dialog is closed first. The static
 * sortMode, AppState.isPlaying, AppState.playMode and purchaseHintType then choose between opening
 * another activity, showing the account or settings page, and calling AppConnect's showOffers. The
 * routing matches the failure branch of PlayListHandler.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import cn.waps.AppConnect;

import com.zalratia.main.R;
import com.zalratia.main.util.AppState;

final class PlayResultHandler extends Handler {
    private MainActivity activity;

    PlayResultHandler(final MainActivity activity) {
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

            if (MainActivity.sortMode == 0) {
                if (AppState.isPlaying) {
                    // currentPage is set to PAGE_ACCOUNT even though the main screen is then left
                    // for another activity.
                    MainActivity.currentPage = MainActivity.PAGE_ACCOUNT;

                    // playMode 0, 1 and 2 open the book detail, episode list and play list
                    // activities. Any other value starts nothing, but the transition is still
                    // applied.
                    if (AppState.playMode == 0) {
                        Intent intent = new Intent(activity,
                                BookDetailActivity.class);
                        activity.startActivity(intent);
                    } else if (AppState.playMode == 1) {
                        Intent intent = new Intent(activity,
                                EpisodeListActivity.class);
                        activity.startActivity(intent);
                    } else if (AppState.playMode == 2) {
                        Intent intent = new Intent(activity,
                                PlayListActivity.class);
                        activity.startActivity(intent);
                    }
                    activity.overridePendingTransition(R.anim.page_in,
                            R.anim.page_out);
                } else {
                    // purchaseHintType 0 shows the account page and 1 the settings page, each with
                    // the page_in animation. Other values show neither page.
                    if (MainActivity.purchaseHintType == 0) {
                        MainActivity.showAccountPage(activity);

                        activity.accountPage.setAnimation(AnimationUtils
                                .loadAnimation(activity, R.anim.page_in));
                    } else if (MainActivity.purchaseHintType == 1) {
                        MainActivity.showSettingsPage(activity);

                        activity.settingsPage.setAnimation(AnimationUtils
                                .loadAnimation(activity, R.anim.page_in));
                    }
                    MainActivity.sortMode = 0;
                }
            } else {
                // A non-zero sortMode picks the page without animation, resets sortMode to 0, and
                // then shows the AppConnect offers.
                if (MainActivity.purchaseHintType == 0) {
                    MainActivity.showAccountPage(activity);
                } else if (MainActivity.purchaseHintType == 1) {
                    MainActivity.showSettingsPage(activity);
                }
                MainActivity.sortMode = 0;
                AppConnect.getInstance(activity).showOffers(activity);
            }

            break;
        default:
            break;
        }

    }

}

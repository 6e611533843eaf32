/*
 * Handles the result of fetching the user's listen list on the main screen. When currentBookId is
 * "1", the listen records are shown and the progress dialog is left alone. Otherwise the dialog is
 * closed, currentBookUrl is logged, and the user is routed the same way PlayResultHandler does,
 * using the static sortMode and purchaseHintType and the AppState playback fields.
 */
package com.zalratia.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import cn.waps.AppConnect;

import com.zalratia.main.R;
import com.zalratia.main.util.AppState;

final class PlayListHandler extends Handler {
    private MainActivity activity;

    PlayListHandler(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 264:
            Thread.currentThread().interrupt();
            if (activity.currentBookId.equals("1")) {
                MainActivity.showListenRecords(activity);
            } else {
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                System.out.println("获取用户收听列表失败！" + activity.currentBookUrl);
                // With sortMode 0, the route depends on whether something is playing. With a
                // non-zero sortMode, the page is chosen without animation and offers are shown.
                if (MainActivity.sortMode == 0) {
                    if (AppState.isPlaying) {
                        MainActivity.currentPage = MainActivity.PAGE_ACCOUNT;

                        // playMode 0, 1 and 2 open the book detail, episode list and play list
                        // activities. Any other playMode starts nothing, but the transition call
                        // below still runs.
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
                        // When nothing is playing, purchaseHintType 0 shows the account page and 1
                        // shows the settings page, each sliding in with page_in. Other values show
                        // neither page. sortMode is reset to 0 in every case.
                        if (MainActivity.purchaseHintType == 0) {
                            MainActivity.showAccountPage(activity);

                            activity.accountPage
                                    .setAnimation(AnimationUtils
                                            .loadAnimation(activity,
                                                    R.anim.page_in));
                        } else if (MainActivity.purchaseHintType == 1) {
                            MainActivity.showSettingsPage(activity);

                            activity.settingsPage.setAnimation(AnimationUtils
                                    .loadAnimation(activity, R.anim.page_in));
                        }
                        MainActivity.sortMode = 0;
                    }
                } else {
                    // The same page choice as above, but without an animation. sortMode is then
                    // reset to 0 before AppConnect's showOffers is called on this activity.
                    if (MainActivity.purchaseHintType == 0) {
                        MainActivity.showAccountPage(activity);
                    } else if (MainActivity.purchaseHintType == 1) {
                        MainActivity.showSettingsPage(activity);
                    }
                    MainActivity.sortMode = 0;
                    AppConnect.getInstance(activity).showOffers(activity);
                }
            }

            break;
        default:
            break;
        }

    }

}

/*
 * Opens the AppConnect library's offers view, using the instance obtained for the play-list
 * activity.
 */
package com.zalratia.main.activity;

import android.view.View;

import cn.waps.AppConnect;

final class PlayListOffersListener implements View.OnClickListener {
    private PlayListActivity activity;

    PlayListOffersListener(PlayListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        AppConnect.getInstance(activity).showOffers(activity);
    }
}

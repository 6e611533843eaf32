/*
 * On message 264, closes the episode list's progress dialog if there is one and reloads the
 * episodes through loadEpisodes; unlike the order handler, it does not check currentBookId.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class EpisodeRefreshHandler extends Handler {

    private EpisodeListActivity activity;

    EpisodeRefreshHandler(final EpisodeListActivity a) {
        activity = a;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 264:
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                activity.loadEpisodes();
                break;
            default:
                break;
        }
    }

}

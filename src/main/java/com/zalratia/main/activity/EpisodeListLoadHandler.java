package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class EpisodeListLoadHandler extends Handler {

    private EpisodeListActivity activity;

    EpisodeListLoadHandler(final EpisodeListActivity a) {
        activity = a;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Message 264 reloads comments through getComments. Other codes are ignored.
        switch (msg.what) {
            case 264:
                Thread.currentThread().interrupt();
                activity.currentBookId.equals("1");
                activity.loadEpisodes();
                break;
            default:
                break;
        }
    }

}

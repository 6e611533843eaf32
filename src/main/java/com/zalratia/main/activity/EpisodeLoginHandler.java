package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class EpisodeLoginHandler extends Handler {

    private EpisodeListActivity activity;

    EpisodeLoginHandler(final EpisodeListActivity a) {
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
                // Only success code "1" goes on to the purchase dialog. The progress dialog is hidden for any
                // result.
                if (activity.currentBookId.equals("1")) {
                    EpisodeListActivity.showPurchaseDialog(activity);
                }
                break;
            default:
                break;
        }
    }

}

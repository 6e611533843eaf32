/*
 * Handles the confirm button of the episode list's purchase dialog: it closes that dialog, makes
 * sure a cancelable loading dialog is showing, and starts an EpisodeLoadRunnable, given the same
 * activity, on a new thread.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.view.View;

final class PurchaseConfirmListener implements View.OnClickListener {
    private EpisodeListActivity activity;

    PurchaseConfirmListener(EpisodeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.purchaseDialog.dismiss();

        // A loading dialog already on screen is reused rather than stacked, and the load thread
        // starts in either case.
        if (this.activity.progressDialog == null
                || !this.activity.progressDialog
                .isShowing()) {
            this.activity.progressDialog = ProgressDialog.show(
                    this.activity,
                    "",
                    this.activity.loadingText,
                    true, true);
            this.activity.progressDialog
                    .setOnCancelListener(new EpisodeListCancelListener(this.activity));
        }
        Thread loadThread = new Thread(
                new EpisodeLoadRunnable(
                        this.activity));
        loadThread.start();
    }
}

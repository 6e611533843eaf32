/*
 * Ends a favourite-state request on the book detail screen by closing its progress dialog. For
 * message 264 it also sets a new background on followButton.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

final class FavoriteStateHandler2 extends Handler {
    private BookDetailActivity activity;

    FavoriteStateHandler2(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264: {
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();

                activity.followButton
                        .setBackgroundResource(2130837824);

                break;
            }
            // Message 0 only closes the dialog and leaves followButton's look as it was.
            case 0: {
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                break;
            }
        }
    }
}

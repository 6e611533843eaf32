/*
 * Handles the purchase-rights check on the book detail screen (message 264). It closes the
 * progress dialog and prints the URL when currentBookId is not "1". It then branches on the shared
 * AppState.isPlaying flag.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.util.AppState;

final class PurchaseCheckHandler extends Handler {
    private BookDetailActivity activity;

    PurchaseCheckHandler(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264: {
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                if (!activity.currentBookId.equals("1")) {
                    System.out.println("内容权限校验（按部）失败！"
                            + activity.currentBookUrl);
                }

                // The flag is consumed here: it is reset before the inner branch, so a second
                // message takes the else path. When the flag was set, isAllowed "true" shows a
                // toast and redraws the price, and any other value opens the purchase dialog. When
                // it was clear, the price is redrawn and the query task starts.
                if (AppState.isPlaying) {

                    AppState.isPlaying = false;

                    if (activity.isAllowed.equals("true")) {
                        Toast.makeText(activity, "您已购买了本节目！",
                                Toast.LENGTH_SHORT).show();
                        activity.refreshPriceView();
                    } else {
                        BookDetailActivity.showPurchaseDialog(activity);
                    }
                } else {
                    activity.refreshPriceView();
                    BookDetailActivity.startQueryTask(activity);
                }
                break;
            }
        }
    }
}

/*
 * Handles replies posted to the book detail screen and decides what to load or redraw next.
 * Message 264 calls loadBookInfo when the activity's currentBookId reads "1"; otherwise it closes
 * the progress dialog and prints the book URL. Message 265 refreshes the comment count when the id
 * reads "1". It then either goes on to loadBookDetail or closes the dialog and redraws the price.
 * Any other what code is ignored.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class BookDetailRefreshHandler extends Handler {
    private BookDetailActivity activity;

    BookDetailRefreshHandler(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 264: {
                Thread.currentThread().interrupt();
                if (activity.currentBookId.equals("1"))
                    activity.loadBookInfo();
                else {
                    if (activity.progressDialog != null)
                        activity.progressDialog.dismiss();
                    System.out.println("APP登录失败！" + activity.currentBookUrl);
                }
                break;
            }
            case 265: {
                Thread.currentThread().interrupt();
                if (activity.currentBookId.equals("1")) {
                    String count = StorageUtils
                            .formatCount(MyApp.getInstance().settings.currentBook.commentCount);
                    activity.commentCountText.setText("评论(" + count + ")");
                }

                // Book states 1 and 2 go on to loadBookDetail only when the settings' offline flag
                // is set. In every other case the dialog closes here and refreshPriceView runs, so
                // exactly one of the two paths follows.
                if (activity.bookState == 1 || activity.bookState == 2) {
                    if (MyApp.getInstance().settings.offline)
                        activity.loadBookDetail();
                    else {
                        if (activity.progressDialog != null)
                            activity.progressDialog.dismiss();
                        activity.refreshPriceView();
                    }
                } else {
                    if (activity.progressDialog != null)
                        activity.progressDialog.dismiss();
                    activity.refreshPriceView();
                }
                break;
            }
        }

    }
}

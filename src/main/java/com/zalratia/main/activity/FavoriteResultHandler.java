/*
 * Finishes an add-to-favourites request. Either result closes the progress dialog. Message 264
 * gives followButton its followed background and shows a success toast; message 0 shows only a
 * failure toast.
 */
package com.zalratia.main.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalratia.main.R;

final class FavoriteResultHandler extends Handler {

    private BookDetailActivity activity;

    FavoriteResultHandler(BookDetailActivity activity) {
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
                        .setBackgroundResource(R.drawable.book_follow_on);
                Toast.makeText(activity, "收藏成功！", Toast.LENGTH_SHORT).show();
                break;
            }
            // Any other what value leaves the dialog open.
            case 0: {
                Thread.currentThread().interrupt();
                if (activity.progressDialog != null)
                    activity.progressDialog.dismiss();
                Toast.makeText(activity, "收藏失败！", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}

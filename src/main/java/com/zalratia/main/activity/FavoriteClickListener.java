/*
 * Toggles the saved state of the book in MyApp.currentBook. If the book is already saved, the
 * click shows the cancel toast and starts the background task; if not, it starts the book task. A
 * signed-out user whose book has no episodes gets the reload task instead.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.RecordDao;

final class FavoriteClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    FavoriteClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        // Nothing happens when MyApp.currentBook is null.
        if (MyApp.currentBook != null) {
            // For a signed-in user, saved state comes from settings bookmarks; otherwise it comes
            // from RecordDao.
            if (MyApp.getInstance().settings.isUserSignedIn()) {
                if (MyApp.getInstance().settings.hasBookmark(MyApp.currentBook.get())) {
                    Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
                    MediaPlayerActivity.startBackgroundTask(activity);
                } else {
                    MediaPlayerActivity.startBookTask(activity);
                }
            } else {
                if (RecordDao.exists(MyApp.currentBook.get())) {
                    Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
                    MediaPlayerActivity.startBackgroundTask(activity);
                } else {
                    // For a signed-out user, a book without a non-empty episode list runs
                    // startReloadTask rather than startBookTask.
                    if (MyApp.currentBook.get().episodes != null && MyApp.currentBook.get().episodes.size() > 0)
                    {
                        MediaPlayerActivity.startBookTask(activity);
                    }
                    else
                    {
                        MediaPlayerActivity.startReloadTask(activity);
                    }
                }
            }
        }
    }
}

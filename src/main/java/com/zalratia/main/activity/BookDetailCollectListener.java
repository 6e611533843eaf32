/*
 * Handles the favorite button of the book detail screen by choosing between two background tasks
 * of BookDetailActivity. The book is always the app-wide settings.currentBook, and whether it is
 * already saved decides the task: a saved book shows a toast and runs startSyncTask, an unsaved
 * one runs startRecordTask.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.RecordDao;

final class BookDetailCollectListener implements View.OnClickListener {
    private BookDetailActivity activity;

    BookDetailCollectListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Toggles the favorite. A signed-in user checks local bookmarks, otherwise RecordDao is
     * checked. Only removal shows a toast here.
     */
    public final void onClick(View view) {
        if (MyApp.getInstance().settings.isUserSignedIn()) {
            if (MyApp.getInstance().settings.hasBookmark(MyApp.getInstance().settings.currentBook)) {
                Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
                BookDetailActivity.startSyncTask(activity);
            } else {
                BookDetailActivity.startRecordTask(activity);
            }
        } else {
            // Signed-out path: the saved state is read from RecordDao instead of the settings
            // bookmarks, so the two stores are consulted separately depending on sign-in.
            if (RecordDao.exists(MyApp.getInstance().settings.currentBook)) {
                Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
                BookDetailActivity.startSyncTask(activity);
            } else {
                BookDetailActivity.startRecordTask(activity);
            }
        }
    }

}

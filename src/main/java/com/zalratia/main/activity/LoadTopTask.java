/*
 * Worker-thread job that caches the latest-program list as settings.newBooks and then posts 264 to
 * MainActivity's homeHandler3.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Chapter;

final class LoadTopTask implements Runnable {

    private MainActivity activity;

    LoadTopTask(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        // Prepares a Looper so Handlers can be created on this worker thread; it may run only once
        // per thread.
        Looper.prepare();
        try {
            // Fetches latest programs only when newBooks is null or empty. homeHandler3 gets
            // 264 either way.
            if (MyApp.getInstance().settings.newBooks == null
                    || MyApp.getInstance().settings.newBooks.size() <= 0) {
                Chapter chapter = AudioStoreClient
                        .fetchLatestPrograms();
                // Pages are stored as returned, so an empty or null list lets the next run
                // refetch, and an exception keeps newBooks as it was.
                MyApp.getInstance().settings.newBooks = chapter.pages;
            }
        } catch (Exception e) {
        }
        Message m = new Message();
        m.what = 264;
        activity.homeHandler3.sendMessage(m);
    }

}

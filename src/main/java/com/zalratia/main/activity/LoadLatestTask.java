/*
 * Background job that loads the top-program list into the app-wide settings and then messages
 * MainActivity's homeHandler2 with 264.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Chapter;

final class LoadLatestTask implements Runnable {
    private MainActivity activity;

    LoadLatestTask(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        // The Looper lets code on this worker thread create Handlers; it is prepared once per
        // thread.
        Looper.prepare();
        try {
            // Fetches top programs only when topBooks is null or empty. homeHandler2 gets 264
            // either way.
            if (MyApp.getInstance().settings.topBooks == null
                    || MyApp.getInstance().settings.topBooks.size() <= 0) {
                Chapter chapter = AudioStoreClient.fetchTopPrograms();
                // The list is stored as returned; if it is null or empty the guard lets the next
                // run fetch again, and an exception leaves topBooks unchanged.
                MyApp.getInstance().settings.topBooks = chapter.pages;
            }
        } catch (Exception e) {
        }
        Message m = new Message();
        m.what = 264;
        activity.homeHandler2.sendMessage(m);
    }

}

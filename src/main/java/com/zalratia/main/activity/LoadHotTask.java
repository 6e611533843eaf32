/*
 * Worker-thread job that keeps the exclusive-program list in the shared MyApp settings filled and
 * then signals MainActivity on homeHandler1 with 264.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Chapter;

final class LoadHotTask implements Runnable {

    private MainActivity activity;

    LoadHotTask(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        // Prepares a Looper for this thread, as Android requires before a Handler is made here;
        // calling it twice on one thread throws.
        Looper.prepare();
        try {
            // Fetches exclusive programs only when soleBooks is null or empty. homeHandler1 gets
            // 264 either way.
            if (MyApp.getInstance().settings.soleBooks == null
                    || MyApp.getInstance().settings.soleBooks.size() <= 0) {
                Chapter chapter = AudioStoreClient
                        .fetchExclusivePrograms();
                // A failed fetch is swallowed and keeps the previous list, while a null pages
                // value leaves soleBooks null for the next run to refetch.
                MyApp.getInstance().settings.soleBooks = chapter.pages;
            }
        } catch (Exception e) {
        }
        Message m = new Message();
        m.what = 264;
        activity.homeHandler1.sendMessage(m);
    }

}

/*
 * Worker-thread job that fills the recommended-program list in the shared MyApp settings, then
 * signals MainActivity on homeHandler4 with message 264.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Chapter;

final class LoadHomeTask implements Runnable {

    private MainActivity activity;

    LoadHomeTask(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        // Gives this thread a Looper, which Android needs before a Handler can be created on it; a
        // second call on the same thread throws.
        Looper.prepare();
        try {
            // Fetches recommended programs only when recommendBooks is null or empty. homeHandler4
            // gets 264 either way.
            if (MyApp.getInstance().settings.recommendBooks == null
                    || MyApp.getInstance().settings.recommendBooks.size() <= 0) {
                Chapter chapter = AudioStoreClient
                        .fetchRecommended();
                // The pages list is stored as returned, so a null or empty result lets a later run
                // fetch again, while an exception is dropped and keeps the old list.
                MyApp.getInstance().settings.recommendBooks = chapter.pages;
            }
        } catch (Exception e) {
        }
        Message m = new Message();
        m.what = 264;
        activity.homeHandler4.sendMessage(m);
    }

}

/*
 * Worker-thread job that caches the free-program list in the shared MyApp settings and then
 * signals MainActivity on homeHandler5 with 264.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Chapter;

final class LoadRecommendTask implements Runnable {

    private MainActivity activity;

    LoadRecommendTask(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        // A Looper must exist on this thread before any Handler is created here; preparing a
        // second one on the same thread throws.
        Looper.prepare();
        try {
            // Fetches free programs only when freeBooks is null or empty. homeHandler5 gets 264
            // either way.
            if (MyApp.getInstance().settings.freeBooks == null
                    || MyApp.getInstance().settings.freeBooks.size() <= 0) {
                Chapter chapter = AudioStoreClient
                        .fetchFreePrograms();
                // Null or empty pages leave the guard open so a later run fetches again; a thrown
                // exception is dropped and freeBooks keeps its old value.
                MyApp.getInstance().settings.freeBooks = chapter.pages;
            }
        } catch (Exception e) {
        }
        Message m = new Message();
        m.what = 264;
        activity.homeHandler5.sendMessage(m);
    }

}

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
        Looper.prepare();
        try {
            // Fetches recommended programs only when featuredBooks is null or empty. homeHandler4
            // gets 264 either way.
            if (MyApp.getInstance().settings.featuredBooks == null
                    || MyApp.getInstance().settings.featuredBooks.size() <= 0) {
                Chapter chapter = AudioStoreClient
                        .fetchRecommended();
                MyApp.getInstance().settings.featuredBooks = chapter.pages;
            }
        } catch (Exception e) {
        }
        Message m = new Message();
        m.what = 264;
        activity.homeHandler4.sendMessage(m);
    }

}

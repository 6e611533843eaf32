/*
 * Background job that loads listen records for MainActivity, keeps the reply's name and url in the
 * activity, and on a "1" result copies the leading groups into settings.chapterGroups2, then
 * messages listenedEmptyHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Folder;

import java.util.ArrayList;

final class BookListLoadTask implements Runnable {
    private MainActivity activity;

    BookListLoadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // These defaults survive if the fetch throws, because the catch below is empty.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            Folder fetchFolder = MyApp.getInstance().status.getListenRecords(MyApp.getInstance().settings.isPlaying);
            this.activity.currentBookId = fetchFolder.name;
            this.activity.currentBookUrl = fetchFolder.url;
            if (this.activity.currentBookId.equals("1") && fetchFolder.groups != null && fetchFolder.groups.length > 0) {
                // A fresh list replaces the old one only on this path; any other result leaves the
                // previous chapterGroups2 untouched.
                MyApp.getInstance().settings.chapterGroups2 = new ArrayList<>();
                for (int i = 0; i < fetchFolder.groups.length; i++) {
                    MyApp.getInstance().settings.chapterGroups2.add(fetchFolder.groups[i]);
                    // The check follows the add, so index 10 is still copied: with 15 groups,
                    // indices 0 to 10 go in, 11 items in all.
                    if (i >= 10) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        Message message = new Message();
        message.what = 264;
        this.activity.listenedEmptyHandler.sendMessage(message);
    }
}

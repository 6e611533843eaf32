/*
 * Background job that loads the favourites list for MainActivity, keeps the reply's name and url
 * in the activity, and on a "1" result with items rebuilds settings.chapterGroups before messaging
 * listHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.ChapterGroup;

import java.util.ArrayList;

final class ListLoadTask implements Runnable {
    private MainActivity activity;

    ListLoadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // Defaults stay when getFavoritList throws, since the catch is empty.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            ChapterGroup errorMessage = MyApp.getInstance().status.getFavoritList(MyApp.getInstance().settings.isPlaying);
            this.activity.currentBookId = errorMessage.name;
            this.activity.currentBookUrl = errorMessage.url;
            // All items are copied, with no cap; a non-"1" result, a null array or zero items
            // keeps the old chapterGroups list.
            if (this.activity.currentBookId.equals("1") && errorMessage.items != null && errorMessage.items.length > 0) {
                MyApp.getInstance().settings.chapterGroups = new ArrayList<>();
                for (int i = 0; i < errorMessage.items.length; i++) {
                    MyApp.getInstance().settings.chapterGroups.add(errorMessage.items[i]);
                }
            }
        } catch (Exception e) {
        }
        // Code 264 is sent on every path, so the handler runs after failures as well.
        Message message = new Message();
        message.what = 264;
        this.activity.listHandler.sendMessage(message);
    }
}

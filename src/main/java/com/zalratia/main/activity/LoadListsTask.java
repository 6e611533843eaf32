/*
 * Fills two lists in the app settings, each only when it is null or empty: categories from
 * fetchCategories with Session.defaultVersion, and subscriptions from the hot-keyword catalog's
 * children. Lists that are already loaded are not fetched again. An exception is swallowed and
 * also skips any fetch after it. Message 264 then goes to MainActivity.feedHandler, so either list
 * may still be empty when that handler runs.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.b.AudioStoreClient;
import com.zalratia.main.api.Catalog;
import com.zalratia.main.api.Session;
import com.zalratia.main.api.Volume;

final class LoadListsTask implements Runnable {

    private MainActivity activity;

    LoadListsTask(final MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Looper.prepare();
        try {
            if (MyApp.getInstance().settings.categories == null
                    || MyApp.getInstance().settings.categories.size() <= 0) {
                Volume volume = AudioStoreClient
                        .fetchCategories(Session.defaultVersion);
                MyApp.getInstance().settings.categories = volume.entries;
            }
            if (MyApp.getInstance().settings.subscriptions == null
                    || MyApp.getInstance().settings.subscriptions.size() <= 0) {
                Catalog catalog = AudioStoreClient.fetchHotKeywords();
                MyApp.getInstance().settings.subscriptions = catalog.children;
            }
        } catch (Exception e) {
        }
        Message m = new Message();
        m.what = 264;
        activity.feedHandler.sendMessage(m);
    }
}

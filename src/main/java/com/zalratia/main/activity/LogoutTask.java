/*
 * Background job that logs the current user out for MainActivity, keeps the reply's name and value
 * in the activity, resets the login-related settings and stored password, then messages
 * dataRefreshHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;
import com.zalratia.main.util.UserConfigPrefs;

final class LogoutTask implements Runnable {
    private MainActivity activity;

    LogoutTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // If logout throws, the settings reset below is skipped and these defaults remain.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            KeyValueText fetchCategories = MyApp.getInstance().status.logout(MyApp.getInstance().settings.bookTitle);
            this.activity.currentBookId = fetchCategories.name;
            this.activity.currentBookUrl = fetchCategories.value;
            // Runs only after the logout call returns; the flags go back to their signed-out
            // values.
            MyApp.getInstance().settings.bookTitle = "";
            MyApp.getInstance().settings.autoSave = true;
            MyApp.getInstance().settings.enabled = true;
            MyApp.getInstance().settings.offline = false;
            MyApp.getInstance().settings.status = "";
            // The stored "password" entry is overwritten with the status value just cleared.
            new UserConfigPrefs(MainActivity.appContext).putString("password", MyApp.getInstance().settings.status);
        } catch (Exception e) {
        }
        Message message = new Message();
        message.what = 264;
        this.activity.dataRefreshHandler.sendMessage(message);
    }
}

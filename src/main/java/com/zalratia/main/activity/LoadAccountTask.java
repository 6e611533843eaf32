/*
 * Fetches the user's account info on a background thread, keyed by settings.bookTitle. When the
 * code is "1", it copies the info into settings and UserConfigPrefs. The code and content are left
 * on MainActivity's currentBookId and currentBookUrl. A message with what = 264 always goes to
 * loginStateHandler afterwards, even when the call throws.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.LoginResult;
import com.zalratia.main.util.UserConfigPrefs;

final class LoadAccountTask implements Runnable {
    private MainActivity activity;

    LoadAccountTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Looper.prepare throws if this thread already has a Looper, so the task needs a thread
        // without one.
        Looper.prepare();
        // Defaults that stay in place when getUserInfo throws, so the handler then sees code "-1".
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            LoginResult loginResult = MyApp.getInstance().status.getUserInfo(MyApp.getInstance().settings.bookTitle);
            this.activity.currentBookId = loginResult.code;
            if (!this.activity.currentBookId.equals("1")) {
                // Any code other than "1" keeps the content in currentBookUrl and leaves settings
                // untouched.
                this.activity.currentBookUrl = loginResult.content;
            } else {
                MyApp.getInstance().settings.userId = loginResult.uuid;
                MyApp.getInstance().settings.author = loginResult.userName;
                MyApp.getInstance().settings.nickname = loginResult.nickName;
                // The literal string "null" becomes empty: mobileNo "null" gives language "". A
                // real null throws, which skips the remaining steps, though the message is still
                // sent.
                if (loginResult.mobileNo.equals("null")) {
                    MyApp.getInstance().settings.language = "";
                } else {
                    MyApp.getInstance().settings.language = loginResult.mobileNo;
                }
                if (loginResult.email.equals("null")) {
                    MyApp.getInstance().settings.summary = "";
                } else {
                    MyApp.getInstance().settings.summary = loginResult.email;
                }
                UserConfigPrefs prefs = new UserConfigPrefs(MainActivity.appContext);
                prefs.putString("username", MyApp.getInstance().settings.author);
                prefs.putString("mobile", MyApp.getInstance().settings.language);
                prefs.putString("email", MyApp.getInstance().settings.summary);
            }
        } catch (Exception e) {
        }
        Message message = new Message();
        message.what = 264;
        this.activity.loginStateHandler.sendMessage(message);
    }
}

/*
 * Background sign-in for RegistActivity: it calls signIn on the status service, copies the
 * returned id and title into currentBookId and currentBookUrl, and sends message 264, not 265 like
 * the other Regist tasks, to registHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class RegistLoginTask implements Runnable {
    private RegistActivity activity;

    RegistLoginTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // Reset so that after a thrown signIn the handler reads "-1" and an empty title.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";

        try {
            Hyperlink link = MyApp.getInstance().status.signIn();
            activity.currentBookId = link.id;
            activity.currentBookUrl = link.title;
            // Only an id of "1" replaces settings.bookUrl with link.url. Otherwise the old
            // session id stays.
            if (activity.currentBookId.equals("1")) {
                MyApp.getInstance().settings.bookUrl = link.url;
                System.out.println("app登录");
            }
        } catch (Exception e) {
        }

        Message toMsg = new Message();
        toMsg.what = 264;
        activity.registHandler.sendMessage(toMsg);
    }
}

/*
 * Runs the app sign-in on a worker thread and reports to the bind-email handler with message 264.
 * The outcome fields are reset first, so a sign-in that throws leaves id "-1", which the handler
 * treats as failure.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.Hyperlink;

final class BindEmailLoginTask implements Runnable {
    private BindEmailActivity activity;

    BindEmailLoginTask(BindEmailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Looper.prepare();

        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";

        try {
            Hyperlink result = MyApp.getInstance().status.signIn();
            this.activity.currentBookId = result.id;
            this.activity.currentBookUrl = result.title;
            if(this.activity.currentBookId.equals("1")) {
                // Caching the URL lets the submit button skip this login next time, since it logs
                // in only while settings.bookUrl is empty.
                MyApp.getInstance().settings.bookUrl = result.url;
            }
        } catch(Exception e) {
        }

        Message message = new Message();
        message.what = 264;
        this.activity.sendHandler.sendMessage(message);
    }
}

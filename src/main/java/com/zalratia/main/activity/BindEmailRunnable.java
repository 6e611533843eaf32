/*
 * Worker-thread task that sends the email and code typed on BindEmailActivity to status.bindEmail,
 * stores the reply's name and value in the activity's currentBookId and currentBookUrl, and then
 * posts message 265 to sendHandler, which reads those two fields.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class BindEmailRunnable implements Runnable {
    private BindEmailActivity activity;

    BindEmailRunnable(BindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Gives this worker thread a Looper, which Android requires before a Handler can be
        // created on it.
        Looper.prepare();
        // These defaults stay in place if reading the fields or the request throws, so the handler
        // then sees "-1" as the result code.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            String email = this.activity.emailEdit.getText()
                    .toString();
            String code = this.activity.codeEdit.getText()
                    .toString();
            KeyValueText kv = MyApp.getInstance().status.bindEmail(
                    MyApp.getInstance().settings.bookTitle, email,
                    code);
            this.activity.currentBookId = kv.name;
            this.activity.currentBookUrl = kv.value;
        } catch (Exception localException) {
        }
        Message msg = new Message();
        msg.what = 265;
        this.activity.sendHandler.sendMessage(msg);
    }
}

/*
 * Runs the mobile bind request on a worker thread and posts message 265 to the bind-mobile
 * handler. It sends settings.bookTitle with the typed phone number and code to bindMobile. The
 * result's name becomes currentBookId and its value becomes currentBookUrl for the handler to
 * read.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class BindMobileVerifyTask implements Runnable {
    private BindMobileActivity activity;

    BindMobileVerifyTask(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Looper.prepare();

        // These defaults remain if reading the fields or the call throws, so the handler sees id
        // "-1".
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";

        try {
            String mobile = this.activity.phoneEdit.getText().toString();
            String code = this.activity.codeEdit.getText().toString();

            KeyValueText result = MyApp
                    .getInstance().status.bindMobile(
                    MyApp.getInstance().settings.bookTitle, mobile, code);
            this.activity.currentBookId = result.name;
            this.activity.currentBookUrl = result.value;
        } catch(Exception e) {
        }

        Message message = new Message();
        message.what = 265;
        this.activity.sendHandler.sendMessage(message);
    }
}

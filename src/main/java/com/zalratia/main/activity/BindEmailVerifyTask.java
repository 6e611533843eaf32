/*
 * Runs a mobile unbind request on a worker thread for the bind-mobile screen and posts message 265
 * to its handler. It reads the phone and code fields and calls unbindMobile with
 * settings.bookTitle. The result's name and value are copied into currentBookId and
 * currentBookUrl.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class BindEmailVerifyTask implements Runnable {
    private BindMobileActivity activity;

    BindEmailVerifyTask(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Looper.prepare();

        // Preset to "-1" so an exception from the call still leads to a failure message.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";

        try {
            String mobile = this.activity.phoneEdit.getText().toString();
            String code = this.activity.codeEdit.getText().toString();

            KeyValueText result = MyApp
                    .getInstance().status.unbindMobile(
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

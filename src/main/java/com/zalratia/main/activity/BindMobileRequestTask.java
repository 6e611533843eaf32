/*
 * Worker that requests a check code for the mobile number in phoneEdit and copies the reply's name
 * and value into currentBookId and currentBookUrl. It then sends what 265 to sendHandler, whether
 * the request succeeded or threw.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class BindMobileRequestTask implements Runnable {
    private BindMobileActivity activity;

    BindMobileRequestTask(BindMobileActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Looper.prepare();

        // Defaults are set before the call, so a thrown exception leaves "-1" and "" for the
        // handler to read.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";

        try {
            String mobile = this.activity.phoneEdit.getText().toString();
            KeyValueText result = MyApp
                    .getInstance().status.requestCheckcode(
                    MyApp.getInstance().settings.bookUrl, mobile);

            this.activity.currentBookId = result.name;
            this.activity.currentBookUrl = result.value;
        } catch(Exception e) {
        }

        Message message = new Message();
        message.what = 265;
        this.activity.sendHandler.sendMessage(message);
    }
}

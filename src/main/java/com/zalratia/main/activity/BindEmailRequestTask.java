/*
 * Worker that asks the server for a check code for the email typed into emailEdit and copies the
 * reply's name and value into currentBookId and currentBookUrl. It then sends what 265 to
 * sendHandler, whether the request succeeded or threw.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class BindEmailRequestTask implements Runnable {
    private BindEmailActivity activity;

    BindEmailRequestTask(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // Defaults are set before the call, so if the request throws, the handler reads "-1" and
        // an empty string instead of a stale earlier result.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            KeyValueText result = MyApp.getInstance().status.requestCheckcode(MyApp.getInstance().settings.bookUrl, this.activity.emailEdit.getText().toString());
            this.activity.currentBookId = result.name;
            this.activity.currentBookUrl = result.value;
        } catch (Exception e) {
        }
        Message message = new Message();
        message.what = 265;
        this.activity.sendHandler.sendMessage(message);
    }
}

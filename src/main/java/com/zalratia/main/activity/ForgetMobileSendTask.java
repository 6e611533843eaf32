/*
 * Requests a check code for the typed mobile number on a worker thread. The reply's name goes to
 * currentBookId and its value to currentBookUrl, and 265 is then posted to sendCodeHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class ForgetMobileSendTask implements Runnable {
    private ForgetMobileActivity activity;

    ForgetMobileSendTask(ForgetMobileActivity forgetMobileActivity) {
        this.activity = forgetMobileActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // Defaults that remain when the request throws, so the handler always has values to read.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            KeyValueText result = MyApp.getInstance().status.requestCheckcode(MyApp.getInstance().settings.bookUrl, this.activity.mobileInput.getText().toString());
            this.activity.currentBookId = result.name;
            this.activity.currentBookUrl = result.value;
        } catch (Exception e) {
        }
        Message message = new Message();
        message.what = 265;
        this.activity.sendCodeHandler.sendMessage(message);
    }
}

/*
 * Asks the server for a check code for the typed e-mail on a worker thread. The reply's name goes
 * to currentBookId and its value to currentBookUrl, then 265 is posted to sendCodeHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class ForgetEmailSendTask implements Runnable {

    private ForgetEmailActivity activity;

    ForgetEmailSendTask(final ForgetEmailActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // Reset first, so an exception leaves "-1" and an empty string for the handler.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        try {
            // Reads the input field from this worker thread, so it sends the text typed at that
            // moment.
            String account = activity.emailInput.getText().toString();

            KeyValueText entry = MyApp
                    .getInstance().status.requestCheckcode(MyApp.getInstance().settings.bookUrl,
                            account);
            activity.currentBookId = entry.name;
            activity.currentBookUrl = entry.value;
        } catch (Exception e) {
        }
        Message m = new Message();
        m.what = 265;
        activity.sendCodeHandler.sendMessage(m);
    }

}

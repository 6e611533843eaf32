/*
 * Background runnable that sends the text of passwordInput to requestCheckcode with
 * settings.bookUrl, stores the reply name and value on RegistActivity, and posts message 265 to
 * registHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class RegistCodeTask implements Runnable {
    private RegistActivity activity;

    RegistCodeTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // These defaults remain if reading the input or the request throws, since the catch is
        // empty and the message is still sent.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        KeyValueText sData;
        try {
            String code = activity.passwordInput.getText().toString();
            sData = MyApp.getInstance().status.requestCheckcode(
                    MyApp.getInstance().settings.bookUrl, code);
            activity.currentBookId = sData.name;
            activity.currentBookUrl = sData.value;
        } catch (Exception e) {
        }

        Message toMsg = new Message();
        toMsg.what = 265;
        activity.registHandler.sendMessage(toMsg);
    }
}

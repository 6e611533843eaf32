/*
 * Background runnable that sends the phoneInput text, read as an email, to checkEmailRepeat with
 * settings.bookUrl, then stores the reply key, value and enabled flag on RegistActivity and posts
 * message 265 to registHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.ReadingSetting;

final class RegistResendTask implements Runnable {
    private RegistActivity activity;

    RegistResendTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Looper.prepare();
        // On any exception, sendingCode keeps its previous value, while id and url stay at these
        // defaults.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        ReadingSetting sData;
        try {
            String email = activity.phoneInput.getText().toString();
            sData = MyApp.getInstance().status.checkEmailRepeat(
                    MyApp.getInstance().settings.bookUrl, email);
            activity.currentBookId = sData.key;
            activity.currentBookUrl = sData.value;
            activity.sendingCode = sData.enabled;
        } catch (Exception e) {
        }

        Message toMsg = new Message();
        toMsg.what = 265;
        activity.registHandler.sendMessage(toMsg);
    }
}

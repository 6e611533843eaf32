/*
 * Background job that passes the text of passwordInput and settings.bookUrl to checkMobileRepeat
 * and copies the reply into RegistActivity fields. It always ends by posting what=265 to
 * registHandler. RegisterClickListener later reads sendingCode to refuse a repeat registration.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.ReadingSetting;

final class CheckPhoneTask implements Runnable {
    private RegistActivity activity;

    CheckPhoneTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Gives this worker thread its own Looper; Looper.prepare throws if the thread already has
        // one, so the task needs a fresh thread.
        Looper.prepare();
        // These defaults survive any exception below, so the handler then sees id "-1" and an
        // empty url.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";
        ReadingSetting sData;
        try {
            String phone = activity.passwordInput.getText().toString();
            sData = MyApp.getInstance().status.checkMobileRepeat(
                    MyApp.getInstance().settings.bookUrl, phone);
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

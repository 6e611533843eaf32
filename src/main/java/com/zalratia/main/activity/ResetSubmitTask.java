/*
 * Background runnable that resets the password: it sends activity.mobile, the new password and the
 * phoneInput text to resetPassword with settings.bookUrl, stores the reply name and value on
 * ResetPasswordActivity, and sends message 0x109 to resetHandler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class ResetSubmitTask implements Runnable {
    private ResetPasswordActivity activity;

    ResetSubmitTask(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Looper.prepare();
        // These defaults reach the handler when reading the fields or the call throws.
        activity.currentBookId = "-1";
        activity.currentBookUrl = "";

        try {
            String newPass = activity.newPasswordInput.getText().toString();
            String code = activity.phoneInput.getText().toString();
            KeyValueText keyValueText = MyApp.getInstance().status.resetPassword(MyApp.getInstance().settings.bookUrl, activity.mobile, newPass, code);
            activity.currentBookId = keyValueText.name;
            activity.currentBookUrl = keyValueText.value;
        } catch (Exception ignored) {

        }
        Message msg = new Message();
        // 0x109 is 265, the same value the Regist tasks send to registHandler.
        msg.what = 0x109;
        activity.resetHandler.sendMessage(msg);
    }

}

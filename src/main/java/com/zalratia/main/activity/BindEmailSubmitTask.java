/*
 * Background job that submits the email and code typed into BindEmailActivity with the stored book
 * title, stores the reply's name and value in the activity, then notifies its send handler.
 */
package com.zalratia.main.activity;

import android.os.Looper;
import android.os.Message;

import com.zalratia.main.MyApp;
import com.zalratia.main.api.KeyValueText;

final class BindEmailSubmitTask implements Runnable {
    private BindEmailActivity activity;

    BindEmailSubmitTask(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Looper.prepare();
        // Reset first, so if bindEmail throws, the empty catch leaves id "-1" and an empty url in
        // the activity.
        this.activity.currentBookId = "-1";
        this.activity.currentBookUrl = "";
        try {
            KeyValueText result = MyApp.getInstance().status.bindEmail(MyApp.getInstance().settings.bookTitle, this.activity.emailEdit.getText().toString(), this.activity.codeEdit.getText().toString());
            this.activity.currentBookId = result.name;
            this.activity.currentBookUrl = result.value;
        } catch (Exception e) {
        }
        // Sent on success and failure alike; it carries only code 265, and the outcome lives in
        // the two fields.
        Message message = new Message();
        message.what = 265;
        this.activity.sendHandler.sendMessage(message);
    }
}

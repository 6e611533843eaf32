/*
 * Starts the verification-code request for the bind-email screen. Once the email passes
 * validation, it starts the countdown and sets retryCount to 0. It then either signs in first or
 * goes straight to submitInBackground; on a successful login, BindEmailHandler carries on into
 * that same request.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class BindEmailSubmitClickListener implements View.OnClickListener {
    private BindEmailActivity activity;

    BindEmailSubmitClickListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        String mobile = this.activity.emailEdit.getText().toString();
        if(mobile != null && mobile.length() > 0) {
            if(!StorageUtils.isValidEmail(mobile)) {
                Toast.makeText(this.activity, "邮箱地址不正确！",
                        Toast.LENGTH_SHORT).show();
            } else {
                // The countdown starts before any network work, so it runs even if the later login
                // or request fails.
                BindEmailActivity.startCountdown(this.activity);
                this.activity.retryCount = 0;
                // An empty settings.bookUrl means no login has succeeded yet; BindEmailLoginTask
                // fills it on success.
                if(MyApp.getInstance().settings.bookUrl == null
                        || MyApp.getInstance().settings.bookUrl.length() <= 0) {
                    BindEmailActivity activity = this.activity;
                    activity.progressDialog = ProgressDialog.show(activity, "",
                            activity.loadingText, true, true);
                    activity.progressDialog
                            .setOnCancelListener(new BindEmailLoginCancelListener(activity));
                    Thread t = new Thread(new BindEmailLoginTask(activity));
                    t.start();
                } else {
                    BindEmailActivity.submitInBackground(this.activity);
                }
            }
        } else {
            Toast.makeText(this.activity, "请输入邮箱地址！",
                    Toast.LENGTH_SHORT).show();
        }
    }
}

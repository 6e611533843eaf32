/*
 * Validates the email field before a verification request of ForgetEmailActivity. An empty or
 * malformed address only gets a toast; unlike the focus check, no comparison with settings.summary
 * is made. A valid address starts the countdown first, then either sends the request at once when
 * settings.bookUrl is non-empty, or shows a cancelable progress dialog and loads the session on a
 * new thread through ForgetEmailSessionLoader.
 */
package com.zalratia.main.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class ForgetEmailNextListener implements View.OnClickListener {
    private ForgetEmailActivity activity;

    ForgetEmailNextListener(ForgetEmailActivity activity) {
        this.activity = activity;
    }


    public final void onClick(View view) {
        String email = activity.emailInput.getText().toString();
        if (email != null && email.length() > 0) {

            if (!StorageUtils.isValidEmail(email)) {
                Toast.makeText(activity, "邮箱地址不正确！", Toast.LENGTH_SHORT).show();
            } else {
                ForgetEmailActivity.startCountdown(activity);
                if (MyApp.getInstance().settings.bookUrl != null && MyApp.getInstance().settings.bookUrl.length() > 0) {
                    ForgetEmailActivity.sendVerifyRequest(activity);
                } else {
                    // The cancel listener is attached before the loader thread starts, so a cancel
                    // during loading reaches ForgetEmailCancelListener.
                    activity.progressDialog = ProgressDialog.show(activity, "", activity.loadingText, true, true);
                    activity.progressDialog.setOnCancelListener(new ForgetEmailCancelListener(activity));
                    new Thread(new ForgetEmailSessionLoader(activity)).start();

                }
            }
        } else {
            Toast.makeText(activity, "请输入邮箱地址！", Toast.LENGTH_SHORT).show();
        }

    }

}

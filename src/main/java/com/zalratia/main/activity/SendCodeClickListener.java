/*
 * Handles a tap on the get-code button. The number in passwordInput must pass
 * StorageUtils.isValidPhoneNumber. Then the countdown starts, retryCount becomes 3, and the code
 * task runs, or the login task when settings hold no bookUrl. Empty or invalid text only shows a
 * toast.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class SendCodeClickListener implements View.OnClickListener {

    private RegistActivity activity;

    SendCodeClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        String pw = activity.passwordInput.getText().toString();
        if (pw != null && pw.length() > 0) {
            boolean isValid = StorageUtils.isValidPhoneNumber(pw);
            if (!isValid)
                Toast.makeText(activity, "请输入11位手机号！", Toast.LENGTH_SHORT)
                        .show();
            else {
                // The countdown starts before either task, so it runs whatever the request's
                // outcome. retryCount 3 selects the code branches in RegistHandler.
                RegistActivity.startCountdown(activity);
                activity.retryCount = 3;

                if (MyApp.getInstance().settings.bookUrl != null
                        && MyApp.getInstance().settings.bookUrl.length() > 0)
                    RegistActivity.startCodeTask(activity);
                else
                    RegistActivity.startLoginTask(activity);

            }
        } else
            Toast.makeText(activity, "请输入11位手机号！", Toast.LENGTH_SHORT).show();

    }

}

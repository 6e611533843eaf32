/*
 * Validates the RegistActivity form and starts the matching background task. Missing username or
 * password stops with a toast. When agreeCheck is ticked, the number must not already be
 * registered and the code must have exactly six characters. An empty bookUrl always leads to the
 * login task. Otherwise the invite or register task runs, depending on whether the username passes
 * StorageUtils.isValidEmail.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class RegisterClickListener implements View.OnClickListener {
    private RegistActivity activity;

    RegisterClickListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String heading = activity.phoneInput.getText().toString();
        if (heading == null || heading.length() <= 0) {
            Toast.makeText(activity, "请输入用户名！", Toast.LENGTH_SHORT).show();
            return;
        }

        // These two checks apply only when agreeCheck is ticked; unticked skips both.
        if (activity.agreeCheck.isChecked()) {
            if (activity.sendingCode) {
                Toast.makeText(activity, "该手机已注册，请重新输入！", Toast.LENGTH_SHORT).show();
                return;
            }

            String referral = activity.referralInput.getText().toString();
            // For example "12345" has length 5 and is rejected; "123456" passes.
            if (referral == null || referral.length() != 6) {
                Toast.makeText(activity, "验证码错误，请重新输入！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String password = activity.codeInput.getText().toString();
        if (password == null || password.length() <= 0) {
            Toast.makeText(activity, "请输入密码！", Toast.LENGTH_SHORT).show();
            return;
        }

        // retryCount becomes 5 when isValidEmail accepts the username and 4 otherwise, set before
        // any task starts.
        if (StorageUtils.isValidEmail(heading)) {
            activity.retryCount = 5;
            if (MyApp.getInstance().settings.bookUrl == null
                    || MyApp.getInstance().settings.bookUrl.length() <= 0) {
                RegistActivity.startLoginTask(activity);
            } else {
                RegistActivity.startInviteTask(activity);
            }
        } else {
            activity.retryCount = 4;
            if (MyApp.getInstance().settings.bookUrl == null
                    || MyApp.getInstance().settings.bookUrl.length() <= 0) {
                RegistActivity.startLoginTask(activity);
            } else {
                RegistActivity.startRegistTask(activity);
            }
        }
    }
}

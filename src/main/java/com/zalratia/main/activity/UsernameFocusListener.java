/*
 * When the username field (phoneInput) loses focus, sorts its text into one of four cases. A true
 * result from StorageUtils.isValidUsername gives a warning toast, and an email starts step 1. A
 * length outside 6 to 16 shows the naming rule, and anything else starts the name check as step 0.
 * Empty text gets a prompt toast.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class UsernameFocusListener implements View.OnFocusChangeListener {
    private RegistActivity activity;

    UsernameFocusListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String phone = activity.phoneInput.getText().toString();
            if (phone != null && phone.length() > 0) {
                boolean isValid = StorageUtils.isValidUsername(phone);
                if (isValid)
                    Toast.makeText(activity, "请按要求输入用户名！", Toast.LENGTH_SHORT).show();
                else if (StorageUtils.isValidEmail(phone)) {
                    // With no bookUrl in settings, either step runs the login task instead.
                    // RegistHandler then starts the step's own task from retryCount when a 264
                    // arrives.
                    activity.retryCount = 1;
                    if (MyApp.getInstance().settings.bookUrl != null
                            && MyApp.getInstance().settings.bookUrl.length() > 0)
                        RegistActivity.startResendTask(activity);
                    else
                        RegistActivity.startLoginTask(activity);
                } else if (phone.length() < 6 || phone.length() > 16)
                    Toast.makeText(activity, "用户名是6-16位字母开头的字母，数字组合！",
                            Toast.LENGTH_SHORT).show();
                else {
                    // Any text of 6 to 16 characters that took neither earlier branch reaches here
                    // and sets step 0.
                    activity.retryCount = 0;
                    if (MyApp.getInstance().settings.bookUrl != null
                            && MyApp.getInstance().settings.bookUrl.length() > 0)
                        RegistActivity.startCheckTask(activity);
                    else
                        RegistActivity.startLoginTask(activity);
                }
            } else
                Toast.makeText(activity, "请输入用户名！", Toast.LENGTH_SHORT).show();
        }
    }
}

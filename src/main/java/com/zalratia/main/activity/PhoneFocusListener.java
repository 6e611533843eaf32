/*
 * When the field loses focus, checks the number in passwordInput. If it passes
 * StorageUtils.isValidPhoneNumber, the phone check starts. Empty or invalid text only shows a
 * toast.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class PhoneFocusListener implements View.OnFocusChangeListener {
    private RegistActivity activity;

    PhoneFocusListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String pw = activity.passwordInput.getText().toString();
            if (pw != null && pw.length() > 0) {
                boolean isValid = StorageUtils.isValidPhoneNumber(pw);
                if (!isValid)
                    Toast.makeText(activity, "请输入11位手机号！", Toast.LENGTH_SHORT)
                            .show();
                else {
                    // retryCount 2 selects the phone branches in RegistHandler. With no bookUrl in
                    // settings, the login task runs instead, and RegistHandler starts
                    // CheckPhoneTask when a 264 message reaches it at step 2.
                    activity.retryCount = 2;
                    if (MyApp.getInstance().settings.bookUrl != null
                            && MyApp.getInstance().settings.bookUrl.length() > 0)
                        new Thread(new CheckPhoneTask(activity)).start();
                    else
                        RegistActivity.startLoginTask(activity);
                }
            } else
                Toast.makeText(activity, "请输入11位手机号！", Toast.LENGTH_SHORT).show();
        }
    }
}

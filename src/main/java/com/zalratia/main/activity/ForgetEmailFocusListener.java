/*
 * Checks the email field of ForgetEmailActivity whenever it gains or loses focus. On losing focus,
 * an empty or malformed address gets a toast, and a well-formed one that differs from
 * settings.summary puts a message in hintView; on gaining focus only that last check runs. The
 * hint is only ever set here, never cleared, so typing a matching address later leaves the earlier
 * message in place.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class ForgetEmailFocusListener implements View.OnFocusChangeListener {
    private ForgetEmailActivity activity;

    ForgetEmailFocusListener(ForgetEmailActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        String email = activity.emailInput.getText().toString();
        if (!hasFocus) {
            if (email != null && email.length() > 0) {

                if (!StorageUtils.isValidEmail(email)) {
                    Toast.makeText(activity, "邮箱地址不正确！", Toast.LENGTH_SHORT).show();
                } else if (!email.equals(MyApp.getInstance().settings.summary)) {
                    activity.hintView.setText("该邮箱未绑定，请重新输入。");
                }
            } else {
                Toast.makeText(activity, "请输入邮箱地址！", Toast.LENGTH_SHORT).show();
            }
        } else if (StorageUtils.isValidEmail(email)) {
            if (!email.equals(MyApp.getInstance().settings.summary)) {
                activity.hintView.setText("该邮箱未绑定，请重新输入。");
            }
        }
    }

}

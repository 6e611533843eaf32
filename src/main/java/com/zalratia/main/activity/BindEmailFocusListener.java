/*
 * Checks the email field when it gains or loses focus and warns when the address does not fit the
 * activity's mode. Leaving the field gives toasts for an empty or malformed address, and entering
 * it stays silent. For a valid address the error text is cleared. It is then set again in bind
 * mode if the address equals the email stored in settings.summary, and in any other mode if it
 * differs from it.
 */
package com.zalratia.main.activity;

import android.view.View;
import android.widget.Toast;

import com.zalratia.main.MyApp;
import com.zalratia.main.util.StorageUtils;

final class BindEmailFocusListener implements View.OnFocusChangeListener {
    private BindEmailActivity activity;

    BindEmailFocusListener(BindEmailActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v, boolean f) {
        String email = this.activity.emailEdit.getText().toString();
        // Focus lost means typing is done, so empty and malformed input are reported with toasts.
        if(!f) {
            if(email != null && email.length() > 0) {
                if(!StorageUtils.isValidEmail(email)) {
                    Toast.makeText(this.activity, "邮箱地址不正确！",
                            Toast.LENGTH_SHORT).show();
                } else {
                    this.activity.errorText.setText("");
                    // In bind mode the stored email is the one already bound, so entering it again
                    // is rejected; other modes need that same address.
                    if(this.activity.bindType.equals("bind")) {
                        if(email
                                .equals(MyApp.getInstance().settings.summary)) {
                            this.activity.errorText
                                    .setText("该邮箱已注册，请重新输入。");
                        }
                    } else {
                        if(!email
                                .equals(MyApp.getInstance().settings.summary)) {
                            this.activity.errorText
                                    .setText("该邮箱未注册，请重新输入。");
                        }
                    }
                }
            } else {
                Toast.makeText(this.activity, "请输入邮箱地址！",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Focus gained: only a valid address is rechecked, so an empty field gives no toast
            // here.
            if(StorageUtils.isValidEmail(email)) {
                this.activity.errorText.setText("");

                if(this.activity.bindType.equals("bind")) {
                    if(email
                            .equals(MyApp.getInstance().settings.summary)) {
                        this.activity.errorText
                                .setText("该邮箱已注册，请重新输入。");
                    }
                } else {
                    if(!email
                            .equals(MyApp.getInstance().settings.summary)) {
                        this.activity.errorText
                                .setText("该邮箱未注册，请重新输入。");
                    }
                }
            }
        }
    }
}
